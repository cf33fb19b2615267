/*
 * Carries the listener, the clicked view and the join point in its state array; when the aspect
 * runs it, it forwards them to ScoreRecordClickListener.onClickAround and returns null.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScoreRecordClickClosure extends AroundClosure {
    public ScoreRecordClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ScoreRecordClickListener.onClickAround((ScoreRecordClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
