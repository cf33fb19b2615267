/*
 * Holds the listener, view and join point for the aspect and, when the advice proceeds, replays
 * the convert-to-formal body with them. run ignores its args in favour of the saved state and
 * returns null because onClick is void.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect run the original convert-to-formal body; state holds
 * listener, view and join point in that order.
 */
public class CustomerPoolTurnToFormalClickListenerClosure extends AroundClosure {
    public CustomerPoolTurnToFormalClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerPoolTurnToFormalClickListener.handleClick((CustomerPoolTurnToFormalClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
