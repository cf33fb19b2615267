/*
 * Drops repeated calls of @SingleClick methods. aroundJoinPoint builds a key from the method
 * signature and any View arguments, then compares the elapsed-realtime clock with the last handled
 * time stored for that key. It only proceeds once MIN_CLICK_DELAY_TIME has passed. Every advised
 * method shares one time map through the singleton, and the map is emptied whenever
 * App.getAppContext() returns a different object than before.
 */
package com.aop;

import android.os.SystemClock;
import android.view.View;

import com.App;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击: a method annotated @SingleClick runs at most once per interval for the same
 * method and view; a second click within the interval is dropped.
 */
@Aspect
public class SingleClickAspect {
    /**
     * Minimum time between two handled clicks, in ms (SystemClock.elapsedRealtime).
     */
    static final int MIN_CLICK_DELAY_TIME = 600;

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Maps a clickKey to the elapsed-realtime ms of the last click that was let through; dropped
     * clicks never update it.
     */
    private final Map<String, Long> lastClickTimes = new HashMap<>();
    /**
     * The Application the click times belong to; a new one (new process or test) starts afresh.
     */
    private App owner;

    /**
     * The woven code reaches the aspect through this singleton.
     */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    @Pointcut("execution(@com.app.annotation.aspect.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (owner != App.getAppContext()) {
            owner = App.getAppContext();
            lastClickTimes.clear();
        }
        String key = clickKey(joinPoint);
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(key);
        // With 600 ms: a click at 1000 runs, one at 1400 is dropped (400 < 600) and leaves 1000
        // stored, so one at 1700 runs (700 >= 600). A first click has no entry and always runs.
        if (last != null && now - last < MIN_CLICK_DELAY_TIME) {
            return;
        }
        // The time is stored before proceeding, so a body that throws still blocks the next click
        // for the interval.
        lastClickTimes.put(key, now);
        joinPoint.proceed();
    }

    /**
     * The clicked method plus the clicked view's id, so clicks on different views do not block
     * each other.
     */
    private static String clickKey(ProceedingJoinPoint joinPoint) {
        StringBuilder key = new StringBuilder(String.valueOf(joinPoint.getSignature()));
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    View view = (View) arg;
                    // A view without an id falls back to its identity hash, so id-less views are
                    // still told apart per instance.
                    key.append('#').append(view.getId() != View.NO_ID ? view.getId() : System.identityHashCode(view));
                }
            }
        }
        return key.toString();
    }
}
