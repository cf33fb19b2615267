/*
 * Carries the listener, clicked view and join point as closure state; run ignores its own
 * arguments, casts the three state slots in that order and calls CloseClickListener.onClickBody.
 */
package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickClosure extends AroundClosure {
    public CloseClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        CloseClickListener.onClickBody(
                (CloseClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
