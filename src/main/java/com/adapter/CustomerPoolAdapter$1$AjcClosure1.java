package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets SingleClickAspect run the original item-click body; state holds listener, view
 * and join point in that order.
 */
public class CustomerPoolAdapter$1$AjcClosure1 extends AroundClosure {
    public CustomerPoolAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerPoolAdapter$1.onClick_aroundBody0((CustomerPoolAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
