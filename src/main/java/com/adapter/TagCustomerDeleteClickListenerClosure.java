/*
 * Carries the listener, view and join point of one delete tap, so that the single-click advice can
 * pass them back to TagCustomerDeleteClickListener.handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the around advice call TagCustomerDeleteClickListener.handleClick; state must be {listener, view,
 * joinPoint}.
 */
public class TagCustomerDeleteClickListenerClosure extends AroundClosure {
       public TagCustomerDeleteClickListenerClosure(Object[] args) {
           super(args);
       }

       @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // The casts assume the array order built in onClick; any other order fails with a
            // ClassCastException.
            TagCustomerDeleteClickListener.handleClick((TagCustomerDeleteClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
            // The click body is void, so run always returns null.
            return null;
        }
    }
