/*
 * Lets SingleClickAspect complete a guide-allocation tap: proceeding on the linked join point
 * calls run, which hands the stored listener, view and join point to handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the single-click aspect run the original guide-allocation click body.
 */
public class ZPTCustomerGuideAllocationClickListenerClosure extends AroundClosure {
    public ZPTCustomerGuideAllocationClickListenerClosure(Object[] args) {
        // The array is stored as inherited state and read by index in run, so it must hold the
        // listener, View and JoinPoint in that order.
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, view, join point, matching the args array built in onClick.
        ZPTCustomerGuideAllocationClickListener.handleClick((ZPTCustomerGuideAllocationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null since the click body is void; the args given to run are not read.
        return null;
    }
}
