package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the single-click aspect; running it calls the real click body with the
 * listener, view and join point stored in state.
 */
public class ZPTCustomerEventAdapter$1$AjcClosure1 extends AroundClosure {
   public ZPTCustomerEventAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is listener, view, join point, matching the array built in onClick.
      ZPTCustomerEventAdapter$1.onClick_aroundBody0((ZPTCustomerEventAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
