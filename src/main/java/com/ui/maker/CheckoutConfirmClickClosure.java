package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the confirm listener's click body when SingleClickAspect lets the click through.
 */
public class CheckoutConfirmClickClosure extends AroundClosure {
   public CheckoutConfirmClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // state holds the listener, the view and the join point in that order, matching the array
      // built in onClick.
      Object[] state = this.state;
      CheckoutConfirmClickListener.handleClick((CheckoutConfirmClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
