package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure run by the single-click advice; it invokes the real click body with the captured
 * listener and view.
 */
public class MallAdapter$1$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state order is listener, view, join point, as built in onClick.
        MallAdapter$1.onClick_aroundBody0((MallAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public MallAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }
}
