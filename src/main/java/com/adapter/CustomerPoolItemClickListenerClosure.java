/*
 * Holds the listener, view and join point for the aspect and, when the advice proceeds, replays
 * the item-click body with them. run ignores its args in favour of the saved state and returns
 * null, matching void onClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect run the original item-click body; state holds listener, view
 * and join point in that order.
 */
public class CustomerPoolItemClickListenerClosure extends AroundClosure {
    public CustomerPoolItemClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerPoolItemClickListener.handleClick((CustomerPoolItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
