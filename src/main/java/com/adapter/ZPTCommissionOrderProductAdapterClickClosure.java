/*
 * Lets SingleClickAspect resume a click on ZPTCommissionOrderProductAdapter: proceeding on the
 * join point linked to this closure calls run, which passes the stored adapter, view and join
 * point to the adapter's static handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the adapter, the view and the join point from onClick so the aspect can call the
 * original click body.
 */
public class ZPTCommissionOrderProductAdapterClickClosure extends AroundClosure
{
    public ZPTCommissionOrderProductAdapterClickClosure(Object[] args)
    {
        // The array is kept as the inherited state and read by index in run, so it must hold three
        // entries castable to the adapter, View and JoinPoint.
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // The state order must match the array built in onClick: adapter, view, join point.
        ZPTCommissionOrderProductAdapter.handleClick((ZPTCommissionOrderProductAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        // Null is returned because the click body has no result; the args passed to run are not
        // used.
        return null;
    }

}
