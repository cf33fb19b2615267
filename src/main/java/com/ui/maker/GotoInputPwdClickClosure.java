/*
 * Carries the listener, clicked view and join point as closure state; run ignores its own
 * arguments, casts the three state slots in that order and calls
 * GotoInputPwdClickListener.onClickBody.
 */
package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoInputPwdClickClosure extends AroundClosure {
    public GotoInputPwdClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        GotoInputPwdClickListener.onClickBody(
                (GotoInputPwdClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }

}
