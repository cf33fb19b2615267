/*
 * Carries the listener, clicked view and join point as closure state; run ignores its own
 * arguments, casts the three state slots in that order and calls ConfirmClickListener.onClickBody.
 */
package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        ConfirmClickListener.onClickBody(
                (ConfirmClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
