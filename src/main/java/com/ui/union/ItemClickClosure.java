/*
 * Carries a rule-item listener, the clicked view and a join point into SingleClickAspect's around
 * advice, then passes them on to ItemClickListener.onClickBody.
 */
package com.ui.union;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on ItemClickListener.onClick storing listener, view and join point in
        // that order.
        ItemClickListener.onClickBody((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
