/*
 * Lets SingleClickAspect finish a row tap: proceeding on the join point linked to this closure
 * calls run, which forwards the stored listener, view and join point to handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the single-click aspect; running it calls the real click body with the
 * listener, view and join point stored in state.
 */
public class ZPTCustomerEventItemClickListenerClosure extends AroundClosure {
   public ZPTCustomerEventItemClickListenerClosure(Object[] args) {
      // The array becomes the inherited state; it needs three entries of the cast types or run
      // fails on its casts or indexing.
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is listener, view, join point, matching the array built in onClick.
      ZPTCustomerEventItemClickListener.handleClick((ZPTCustomerEventItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      // Null is returned because handleClick is void; the args passed into run are ignored.
      return null;
   }
}
