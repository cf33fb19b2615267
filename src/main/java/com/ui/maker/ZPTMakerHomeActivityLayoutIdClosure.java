/*
 * Lets the aspect's around advice run the real getLayoutId body: run unpacks the stored activity
 * and join point, calls ZPTMakerHomeActivity.getLayoutIdBody and returns the id boxed as an
 * Integer.
 */
package com.ui.maker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ZPTMakerHomeActivityLayoutIdClosure extends AroundClosure {
   public ZPTMakerHomeActivityLayoutIdClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] os) {
      // The int layout id is boxed so it can pass through the aspect's Object return.
      Object[] temp = this.state;
      return Conversions.intObject(ZPTMakerHomeActivity.getLayoutIdBody((ZPTMakerHomeActivity)temp[0], (JoinPoint)temp[1]));
   }
}
