/*
 * Carries the adapter, the clicked view and the join point in its state array; when the aspect
 * runs it, it forwards them to ReserveFollowAdapter.onClickAround and returns null.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReserveFollowClickClosure extends AroundClosure {
    public ReserveFollowClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ReserveFollowAdapter.onClickAround((ReserveFollowAdapter)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
