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
class ZPTCheckoutValidateDialogFragment$1 implements View.OnClickListener {
   final ZPTCheckoutValidateDialogFragment this$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ZPTCheckoutValidateDialogFragment.java", ZPTCheckoutValidateDialogFragment$1.class);
      // Describes the onClick signature for the join point handed to the aspect.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTCheckoutValidateDialogFragment$1", "android.view.View", "v", "", "void"), 105);
   }

   ZPTCheckoutValidateDialogFragment$1(ZPTCheckoutValidateDialogFragment fragment) {
      this.this$0 = fragment;
   }

   // Click body run by SingleClickAspect: confirms only once six digits are entered
   static final void onClick_aroundBody0(ZPTCheckoutValidateDialogFragment$1 listener, View v, JoinPoint point) {
      // Fewer than six digits shows a "please enter password" error toast and never calls the
      // listener.
      if(listener.this$0.mPassword.toString().length() < 6) {
         Toasty.error(listener.this$0.getActivity(), "请输入密码").show();
      } else {
         // With no listener set, a complete password is dropped without feedback.
         if(listener.this$0.mListener != null) {
            listener.this$0.mListener.confirm(listener.this$0.mPassword.toString());
         }

      }
   }

   @Override
   @SingleClick
   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, v, point};
         // The aspect decides whether the closure runs, so a click it suppresses never reaches
         // onClick_aroundBody0.
         aspect.aroundJoinPoint((new ZPTCheckoutValidateDialogFragment$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked, so checked exceptions from the aspect still propagate out
    * of onClick.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
