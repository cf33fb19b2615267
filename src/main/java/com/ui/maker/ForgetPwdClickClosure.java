package com.ui.maker;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the forget-password listener's click body when SingleClickAspect lets the click through.
 */
public class ForgetPwdClickClosure extends AroundClosure {
   public ForgetPwdClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // state holds the listener, the view and the join point in that order, matching the array
      // built in onClick.
      Object[] state = this.state;
      ForgetPwdClickListener.handleClick((ForgetPwdClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
