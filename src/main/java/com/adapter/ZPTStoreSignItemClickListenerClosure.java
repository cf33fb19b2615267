/*
 * Stores the listener, view and join point array as closure state, and run unpacks it into
 * ZPTStoreSignItemClickListener.handleClick. The args handed to run are ignored. A slot of the
 * wrong type throws ClassCastException, and null is returned since handleClick is void.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes the listener, view and join point to handleClick so that SingleClickAspect controls
 * whether it runs.
 */
public class ZPTStoreSignItemClickListenerClosure extends AroundClosure {
    public ZPTStoreSignItemClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is fixed by onClick: listener, view, join point.
        ZPTStoreSignItemClickListener.handleClick((ZPTStoreSignItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
