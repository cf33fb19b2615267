/*
 * Carries ZPTOrderReportsActivity, the clicked view and the join point in the inherited state
 * array, so the around advice can later proceed into handleOnClick; run always returns null.
 */
package com.ui.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTOrderReportsActivityClickClosure extends AroundClosure {
    public ZPTOrderReportsActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // State order matches onClick: activity, view, join point. The args parameter is not used.
        ZPTOrderReportsActivity.handleOnClick((ZPTOrderReportsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
