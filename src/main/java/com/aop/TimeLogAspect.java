/*
 * Wraps every @TimeLog method execution, measures wall-clock time around proceed and logs the
 * short signature with the elapsed milliseconds under tag "TimeLog", returning the method's own
 * result.
 */
package com.aop;

import com.base.util.LogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 方法耗时: runs a method annotated @TimeLog and logs how long it took.
 */
@Aspect
public class TimeLogAspect {
    private static final TimeLogAspect INSTANCE = new TimeLogAspect();

    /**
     * The woven code reaches the aspect through this singleton.
     */
    public static TimeLogAspect aspectOf() {
        return INSTANCE;
    }

    @Pointcut("execution(@com.app.annotation.aspect.TimeLog * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        long start = System.currentTimeMillis();
        // If the method throws, the exception passes straight through and no time is logged.
        Object result = joinPoint.proceed();
        LogUtils.d("TimeLog", joinPoint.getSignature().toShortString() + " took "
                + (System.currentTimeMillis() - start) + "ms");
        return result;
    }
}
