package com.ui.maker;

import android.content.Intent;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forget-password listener; its click is passed through SingleClickAspect before the body runs.
 */
class ForgetPwdClickListener implements View.OnClickListener {
   final ZPTCheckoutValidateDialogFragment fragment;
   private static JoinPoint.StaticPart onClickJoinPoint;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZPTCheckoutValidateDialogFragment.java", ForgetPwdClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ForgetPwdClickListener", "android.view.View", "v", "", "void"), 122);
   }

   ForgetPwdClickListener(ZPTCheckoutValidateDialogFragment fragment) {
      this.fragment = fragment;
   }

   // Click body run by SingleClickAspect: opens the password reset screen
   static final void handleClick(ForgetPwdClickListener listener, View v, JoinPoint point) {
      // SETTING_TYPE 2 is the value this screen sends to the password setting activity.
      listener.fragment.startActivity((new Intent(listener.fragment.getActivity(), ZPTSettlementPasswordSettingActivity.class)).putExtra("SETTING_TYPE", 2));
   }

   @Override
   @SingleClick
   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, v, point};
         // The aspect decides whether the closure runs, so a suppressed click starts no activity.
         aspect.aroundJoinPoint((new ForgetPwdClickClosure(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked so it propagates out of onClick.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
