package com.ui.maker;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.view.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener; the click body is passed through SingleClickAspect before it runs.
 */
class CheckoutConfirmClickListener implements View.OnClickListener {
   final ZPTCheckoutValidateDialogFragment fragment;
   private static JoinPoint.StaticPart onClickJoinPoint;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZPTCheckoutValidateDialogFragment.java", CheckoutConfirmClickListener.class);
      // Describes the onClick signature for the join point handed to the aspect.
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.CheckoutConfirmClickListener", "android.view.View", "v", "", "void"), 105);
   }

   CheckoutConfirmClickListener(ZPTCheckoutValidateDialogFragment fragment) {
      this.fragment = fragment;
   }

   // Click body run by SingleClickAspect: confirms only once six digits are entered
   static final void handleClick(CheckoutConfirmClickListener listener, View v, JoinPoint point) {
      // Fewer than six digits shows a "please enter password" error toast and never calls the
      // listener.
      if(listener.fragment.mPassword.toString().length() < 6) {
         Toasty.error(listener.fragment.getActivity(), "请输入密码").show();
      } else {
         // With no listener set, a complete password is dropped without feedback.
         if(listener.fragment.mListener != null) {
            listener.fragment.mListener.confirm(listener.fragment.mPassword.toString());
         }

      }
   }

   @Override
   @SingleClick
   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, v, point};
         // The aspect decides whether the closure runs, so a click it suppresses never reaches
         // handleClick.
         aspect.aroundJoinPoint((new CheckoutConfirmClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked, so checked exceptions from the aspect still propagate out
    * of onClick.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
