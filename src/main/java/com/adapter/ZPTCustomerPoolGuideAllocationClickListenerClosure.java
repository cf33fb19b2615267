/*
 * Lets SingleClickAspect complete an allocation tap: proceeding on the linked join point runs this
 * closure, which forwards its stored listener, view and join point to handleClick.
 */
package com.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the single-click aspect runs to perform the allocation click.
 */
public class ZPTCustomerPoolGuideAllocationClickListenerClosure extends AroundClosure {
   public ZPTCustomerPoolGuideAllocationClickListenerClosure(Object[] args) {
      // The array becomes the inherited state, read by index, so it must hold the listener, View
      // and JoinPoint in order.
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is listener, view, join point, as built in onClick.
      ZPTCustomerPoolGuideAllocationClickListener.handleClick((ZPTCustomerPoolGuideAllocationClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      // Returns null since the allocation body is void; the args passed to run are not read.
      return null;
   }
}
