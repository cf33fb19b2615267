package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that carries this, the view and the join point to the aspect and runs the original click
 * body.
 */
public class ZPTLebiBuyActivityClickClosure extends AroundClosure {
   public ZPTLebiBuyActivityClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] os) {
      // State order is fixed by onClick: activity, view, join point.
      Object[] temp = this.state;
      ZPTLebiBuyActivity.handleClick((ZPTLebiBuyActivity)temp[0], (View)temp[1], (JoinPoint)temp[2]);
      return null;
   }
}
