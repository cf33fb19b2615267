/*
 * Holds the listener, view and join point for the aspect and, when the advice proceeds, replays
 * the delete body with them. run ignores its own args in favour of the saved state, and it returns
 * null because onClick is void.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect run the original delete-click body; state holds listener,
 * view and join point in that order.
 */
public class CustomerPoolDeleteClickListenerClosure extends AroundClosure {
    public CustomerPoolDeleteClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerPoolDeleteClickListener.handleClick((CustomerPoolDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
