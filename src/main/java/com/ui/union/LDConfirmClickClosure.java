/*
 * Carries the chained-order confirm listener, the clicked view and a join point into
 * SingleClickAspect's around advice, and on run calls LDConfirmClickListener.onClickBody.
 */
package com.ui.union;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 连单核销
 */

public class LDConfirmClickClosure extends AroundClosure {
    public LDConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in LDConfirmClickListener.onClick.
        LDConfirmClickListener.onClickBody((LDConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
