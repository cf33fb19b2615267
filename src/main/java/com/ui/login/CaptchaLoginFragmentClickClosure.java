package com.ui.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the fragment, view and join point so the aspect can run the original click body.
 */
public class CaptchaLoginFragmentClickClosure extends AroundClosure {
    public CaptchaLoginFragmentClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Uses the state captured at construction, not the args passed in; the order must match
        // onClick's array of fragment, view, point.
        Object[] state = this.state;
        CaptchaLoginFragment.handleClick((CaptchaLoginFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
