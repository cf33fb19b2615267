package com.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("unchecked")
public class WebViewActivityClickClosure extends AroundClosure {
    public WebViewActivityClickClosure(Object[] args) {
        super(args);
    }
    /**
     * The state layout is fixed by onClick: index 0 is the activity, 1 is the view, and 2 is the
     * join point.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        org.aspectj.lang.JoinPoint thisJoinPoint = (JoinPoint) state[2];
        WebViewActivity.handleOnClick((WebViewActivity) state[0], (android.view.View) state[1],thisJoinPoint);
        return null;
    }
}
