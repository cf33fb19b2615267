package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the around advice call TagCustomerAdapter$1.handleClick; state must be {listener, view,
 * joinPoint}.
 */
public class TagCustomerAdapter$1$AjcClosure1 extends AroundClosure {
       public TagCustomerAdapter$1$AjcClosure1(Object[] args) {
           super(args);
       }

       @Override
        public Object run(Object[] args) {
            Object[] state = (Object[]) this.state;
            TagCustomerAdapter$1.handleClick((TagCustomerAdapter$1) state[0],(View) state[1],(JoinPoint) state[2]);
            return null;
        }
    }
