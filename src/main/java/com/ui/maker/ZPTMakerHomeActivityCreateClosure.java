/*
 * Lets the aspect's around advice run the real onCreate body later: the constructor stores the
 * captured arguments, and run unpacks them and calls ZPTMakerHomeActivity.onCreateBody.
 */
package com.ui.maker;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZPTMakerHomeActivityCreateClosure extends AroundClosure {
   public ZPTMakerHomeActivityCreateClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] os) {
      // State order is fixed by onCreate: activity, bundle, join point.
      Object[] temp = this.state;
      ZPTMakerHomeActivity.onCreateBody((ZPTMakerHomeActivity)temp[0], (Bundle)temp[1], (JoinPoint)temp[2]);
      return null;
   }
}
