/*
 * Packs the arguments of an advised click into an AroundClosure, so that when the around advice
 * calls proceed, run hands them to CancelClickListener.handleClick.
 */
package com.ui.bill;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original onClick body of CancelClickListener after the aspect lets
 * it proceed.
 */
@SuppressWarnings("all")
public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point, in the order built in onClick.
        Object[] state = this.state;
        // Returns null because the click body is void.
        CancelClickListener.handleClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
