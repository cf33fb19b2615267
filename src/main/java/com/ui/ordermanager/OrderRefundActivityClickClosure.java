/*
 * Lets the aspect's around advice proceed into OrderRefundActivity.onClickAround, using the
 * activity, view and join point stored at construction.
 */
package com.ui.ordermanager;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Bridges the aspect's proceed call back to OrderRefundActivity.onClickAround.
 */
public class OrderRefundActivityClickClosure extends AroundClosure {
    public OrderRefundActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the activity, the view and the join point in that order, as built
        // in onClick.
        Object[] state = this.state;
        OrderRefundActivity.onClickAround((OrderRefundActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so the advice always gets null back from run.
        return null;
    }
}
