package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the single-click aspect runs to perform the delete click.
 */
public class ZPTCustomerPoolAdapter$3$AjcClosure1 extends AroundClosure {
   public ZPTCustomerPoolAdapter$3$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is listener, view, join point, as built in onClick.
      ZPTCustomerPoolAdapter$3.onClick_aroundBody0((ZPTCustomerPoolAdapter$3)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
