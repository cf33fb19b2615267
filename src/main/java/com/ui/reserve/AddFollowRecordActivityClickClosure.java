/*
 * Lets the click advice resume AddFollowRecordActivity's click handling: the constructor stores
 * the state array, and run casts its three entries back and calls handleClick, returning null
 * because there is no result.
 */
package com.ui.reserve;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that calls the static click body with the state array built in onClick.
 */
public class AddFollowRecordActivityClickClosure extends AroundClosure {
    public AddFollowRecordActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes 0, 1 and 2 must match the order of the array built in onClick.
        AddFollowRecordActivity.handleClick((AddFollowRecordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
