package com.ui.reserve;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs AddReserveActivity's click body with the saved state.
 */
public class AddReserveActivity$AjcClosure1 extends AroundClosure {
    public AddReserveActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Element order must match the array built in onClick.
        AddReserveActivity.onClick_aroundBody0((AddReserveActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
