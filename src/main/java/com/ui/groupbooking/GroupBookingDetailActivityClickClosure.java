package com.ui.groupbooking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that lets SingleClickAspect call the real click handler.
 */
public class GroupBookingDetailActivityClickClosure extends AroundClosure {
    public GroupBookingDetailActivityClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is activity, view, join point, matching the array built in onClick.
        GroupBookingDetailActivity.handleClick((GroupBookingDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
