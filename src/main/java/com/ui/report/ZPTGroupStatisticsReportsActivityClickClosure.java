/*
 * Wraps the activity, clicked view and join point captured at the click, so the click advice can
 * resume ZPTGroupStatisticsReportsActivity.handleOnClick later; run returns null because the click
 * body returns nothing.
 */
package com.ui.report;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTGroupStatisticsReportsActivityClickClosure extends AroundClosure {
    public ZPTGroupStatisticsReportsActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Unpacks state in the order onClick built it: activity, view, join point. The args
        // parameter is not used.
        ZPTGroupStatisticsReportsActivity.handleOnClick((ZPTGroupStatisticsReportsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
