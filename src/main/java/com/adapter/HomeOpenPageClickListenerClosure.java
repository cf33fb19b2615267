/*
 * Holds the listener, view and join point captured by a click, so that the single-click around
 * advice can later resume that click by passing them to
 * HomeOpenPageClickListener.checkLoginThenClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the single-click advice; running it proceeds into the login-check step for the
 * captured listener and view.
 */
public class HomeOpenPageClickListenerClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, view and join point in that order, matching the args array built
        // in onClick.
        HomeOpenPageClickListener.checkLoginThenClick((HomeOpenPageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The login-check step returns nothing, so run always hands null back to the advice.
        return null;
    }

    /**
     * The args array becomes the closure's state as it is, so its order must match the indexes
     * read in run.
     */
    public HomeOpenPageClickListenerClosure(Object[] args) {
        super(args);
    }
}
