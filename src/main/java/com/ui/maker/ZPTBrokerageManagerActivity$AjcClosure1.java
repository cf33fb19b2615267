package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the aspect proceeds through to run the real click handling.
 */
public class ZPTBrokerageManagerActivity$AjcClosure1 extends AroundClosure {
    public ZPTBrokerageManagerActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the activity, the view and the join point in the order the wrapper built
        // them.
        Object[] state = this.state;
        ZPTBrokerageManagerActivity.onClick_aroundBody0((ZPTBrokerageManagerActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
