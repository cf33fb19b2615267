/*
 * Closure that carries the activity, view and join point from ZPTCouponActivity.onClick and passes
 * them to onClickBody when run.
 */
package com.ui.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTCouponActivityClickClosure extends AroundClosure {

    public ZPTCouponActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads its own stored state, not the argument, in the order onClick packed it.
        Object[] array = this.state;
        Object activity = array[0];
        Object view = array[1];
        JoinPoint joinPoint = (JoinPoint) array[2];
        ZPTCouponActivity.onClickBody((ZPTCouponActivity) activity, (View) view, joinPoint);
        return null;
    }
}
