package com.ui.union;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AspectJ

public class ZPTCashPrizeListActivity$AjcClosure1 extends AroundClosure {
   public ZPTCashPrizeListActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   /**
    * Ignores the args parameter and calls the click body with the state captured when the closure
    * was created.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      ZPTCashPrizeListActivity.onClick_aroundBody0((ZPTCashPrizeListActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
