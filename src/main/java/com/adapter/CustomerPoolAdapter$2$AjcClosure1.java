package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect run the original convert-to-formal body; state holds
 * listener, view and join point in that order.
 */
public class CustomerPoolAdapter$2$AjcClosure1 extends AroundClosure {
    public CustomerPoolAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerPoolAdapter$2.onClick_aroundBody0((CustomerPoolAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
