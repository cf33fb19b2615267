/*
 * Holds the state captured when AddReserveActivity was clicked; run, which the around advice calls
 * to proceed, casts entries 0 to 2 back to activity, view and join point and returns null.
 */
package com.ui.reserve;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs AddReserveActivity's click body with the saved state.
 */
public class AddReserveActivityClickClosure extends AroundClosure {
    public AddReserveActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element order must match the array built in onClick.
        AddReserveActivity.handleClick((AddReserveActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
