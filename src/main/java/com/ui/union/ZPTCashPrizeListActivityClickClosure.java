/*
 * Keeps ZPTCashPrizeListActivity, the clicked view and the join point in the inherited state
 * array, so the click advice can resume handleClick through run.
 */
package com.ui.union;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AspectJ

public class ZPTCashPrizeListActivityClickClosure extends AroundClosure {
   public ZPTCashPrizeListActivityClickClosure(Object[] args) {
      super(args);
   }

   /**
    * Ignores the args parameter and calls the click body with the state captured when the closure
    * was created.
    */
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The casts throw ClassCastException if the array order differs from activity, view, join
      // point.
      ZPTCashPrizeListActivity.handleClick((ZPTCashPrizeListActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
