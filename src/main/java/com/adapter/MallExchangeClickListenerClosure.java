/*
 * Holds the listener, view and join point from one click, so that the single-click advice can run
 * MallExchangeClickListener.handleClick with them or skip it.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure run by the single-click advice; it invokes the real click body with the captured
 * listener and view.
 */
public class MallExchangeClickListenerClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state order is listener, view, join point, as built in onClick.
        MallExchangeClickListener.handleClick((MallExchangeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // handleClick is void, so the advice always gets null back.
        return null;
    }

    /**
     * The array built in onClick becomes the state as it is.
     */
    public MallExchangeClickListenerClosure(Object[] args) {
        super(args);
    }
}
