package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the first listener's click body when SingleClickAspect lets the click through.
 */
public class ZPTCheckoutValidateDialogFragment$1$AjcClosure1 extends AroundClosure {
   public ZPTCheckoutValidateDialogFragment$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // state holds the listener, the view and the join point in that order, matching the array
      // built in onClick.
      Object[] state = this.state;
      ZPTCheckoutValidateDialogFragment$1.onClick_aroundBody0((ZPTCheckoutValidateDialogFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
