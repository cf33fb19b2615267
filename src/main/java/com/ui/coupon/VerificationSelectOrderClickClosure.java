/*
 * AroundClosure for the select-order screen's advised click: the captured arguments sit in state,
 * and run passes them to the static VerificationSelectOrderActivity.onClickBody.
 */
package com.ui.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the activity, view and join point so the aspect can run the click body later.
 */
public class VerificationSelectOrderClickClosure extends AroundClosure {
    public VerificationSelectOrderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of state must match the array built in onClick: activity, view, join point.
        VerificationSelectOrderActivity.onClickBody((VerificationSelectOrderActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null since the click body produces no value; the args parameter is not used.
        return null;
    }
}
