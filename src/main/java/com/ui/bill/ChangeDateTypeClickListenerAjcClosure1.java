package com.ui.bill;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original onClick body of ChangeDateTypeClickListener after the
 * aspect lets it proceed.
 */
@SuppressWarnings("all")
public class ChangeDateTypeClickListenerAjcClosure1 extends AroundClosure {
    public ChangeDateTypeClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point, in the order built in onClick.
        Object[] state = (Object[]) this.state;
        ChangeDateTypeClickListener.onClick_aroundBody0((ChangeDateTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
