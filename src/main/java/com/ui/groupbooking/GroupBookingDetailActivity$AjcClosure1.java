package com.ui.groupbooking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets SingleClickAspect call the real click handler.
 */
public class GroupBookingDetailActivity$AjcClosure1 extends AroundClosure {
    public GroupBookingDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is activity, view, join point, matching the array built in onClick.
        GroupBookingDetailActivity.onClick_aroundBody0((GroupBookingDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
