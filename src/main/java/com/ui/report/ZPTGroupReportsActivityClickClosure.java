/*
 * Lets the aspect's around advice run ZPTGroupReportsActivity.onClickAroundBody with the activity,
 * view and join point stored at construction.
 */
package com.ui.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the activity, view and join point so the aspect can run the click body.
 */
public class ZPTGroupReportsActivityClickClosure extends AroundClosure {
    public ZPTGroupReportsActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Element order must match the array built in onClick.
        Object[] state = this.state;
        ZPTGroupReportsActivity.onClickAroundBody((ZPTGroupReportsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so run always returns null.
        return null;
    }
}
