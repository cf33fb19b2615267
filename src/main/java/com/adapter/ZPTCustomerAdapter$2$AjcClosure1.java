package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the single-click aspect run the original listener body for the row-content
 * click.
 */
public class ZPTCustomerAdapter$2$AjcClosure1 extends AroundClosure {
    public ZPTCustomerAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, view, join point, matching the args array built in onClick.
        ZPTCustomerAdapter$2.onClick_aroundBody0((ZPTCustomerAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
