package com.ui.groupbooking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls back into handleClick when the aspect lets the click go ahead.
 */
public class GroupBookingOrderActivityClickClosure extends AroundClosure {
    public GroupBookingOrderActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] is the activity. The rest of the array is copied so that state[0] holds the
        // View and state[1] holds the JoinPoint.
        Object[] state = new Object[this.state.length - 1];
        System.arraycopy(this.state, 1, state, 0, state.length);
        GroupBookingOrderActivity.handleClick((GroupBookingOrderActivity) this.state[0], (View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
