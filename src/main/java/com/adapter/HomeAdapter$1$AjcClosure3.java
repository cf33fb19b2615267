package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the single-click advice; running it proceeds into the login-check step for the
 * captured listener and view.
 */
public class HomeAdapter$1$AjcClosure3 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, view and join point in that order, matching the args array built
        // in onClick.
        HomeAdapter$1.onClick_aroundBody2((HomeAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public HomeAdapter$1$AjcClosure3(Object[] args) {
        super(args);
    }
}
