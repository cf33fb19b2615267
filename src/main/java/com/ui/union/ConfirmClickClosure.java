/*
 * Carries the listener, clicked view and join point into SingleClickAspect's around advice and,
 * when run, hands them to ConfirmClickListener.onClickBody.
 */
package com.ui.union;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 核销
 */

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must match the order in which ConfirmClickListener.onClick fills the
        // state array, or these casts fail.
        ConfirmClickListener.onClickBody((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
