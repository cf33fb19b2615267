package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the aspect proceeds through to run the real click handling.
 */
public class ZPTBrokerageManagerActivityClickClosure extends AroundClosure {
    public ZPTBrokerageManagerActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the activity, the view and the join point in the order the wrapper built
        // them.
        Object[] state = this.state;
        ZPTBrokerageManagerActivity.handleClick((ZPTBrokerageManagerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
