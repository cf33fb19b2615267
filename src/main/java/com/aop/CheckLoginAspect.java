package com.aop;

import android.app.Activity;
import android.content.Intent;

import com.App;
import com.AppContext;
import com.ui.login.LoginActivity;
import com.utils.AbStrUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CheckLoginAspect {
    // No weaving in this build: the woven callers reach the aspect through this singleton.
    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    @Pointcut("execution(@com.app.annotation.aspect.CheckLogin * *(..))")
    public void methodAnnotated() {

    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // not logged in (or WeChat account not bound yet): open the login screen instead
        if (AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().access_token)|| "wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token) ){
            Activity ac = App.getAppContext().getCurActivity();
            ac.startActivity(new Intent(ac, LoginActivity.class).putExtra("showHome", false));
            return;
        }
            joinPoint.proceed();



    }


}
