/*
 * Stores the array given to the constructor as closure state and, when run, unpacks it into
 * ZPTRewardAdapter.handleClick. The args passed to run are ignored. Each slot is cast, so an array
 * in any other shape throws ClassCastException. run returns null because handleClick is void.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the adapter, view and join point into handleClick, so SingleClickAspect decides whether
 * the click body runs.
 */
public class ZPTRewardAdapterClickClosure extends AroundClosure {
    public ZPTRewardAdapterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed by onClick: adapter, view, join point.
        ZPTRewardAdapter.handleClick((ZPTRewardAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
