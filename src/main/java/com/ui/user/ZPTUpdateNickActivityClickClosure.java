/*
 * Carries the activity, the clicked view and the join point. When the single-click advice
 * proceeds, run passes them from state to ZPTUpdateNickActivity.handleClick and returns null
 * because onClick returns nothing.
 */
package com.ui.user;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTUpdateNickActivityClickClosure extends AroundClosure {
    public ZPTUpdateNickActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZPTUpdateNickActivity.handleClick((ZPTUpdateNickActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
