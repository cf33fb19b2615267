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
class ZPTCheckoutValidateDialogFragment$2 implements View.OnClickListener {
   final ZPTCheckoutValidateDialogFragment this$0;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ZPTCheckoutValidateDialogFragment.java", ZPTCheckoutValidateDialogFragment$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTCheckoutValidateDialogFragment$2", "android.view.View", "v", "", "void"), 122);
   }

   ZPTCheckoutValidateDialogFragment$2(ZPTCheckoutValidateDialogFragment fragment) {
      this.this$0 = fragment;
   }

   // Click body run by SingleClickAspect: opens the password reset screen
   static final void onClick_aroundBody0(ZPTCheckoutValidateDialogFragment$2 listener, View v, JoinPoint point) {
      // SETTING_TYPE 2 is the value this screen sends to the password setting activity.
      listener.this$0.startActivity((new Intent(listener.this$0.getActivity(), ZPTSettlementPasswordSettingActivity.class)).putExtra("SETTING_TYPE", 2));
   }

   @Override
   @SingleClick
   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] args = new Object[]{this, v, point};
         // The aspect decides whether the closure runs, so a suppressed click starts no activity.
         aspect.aroundJoinPoint((new ZPTCheckoutValidateDialogFragment$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchecked so it propagates out of onClick.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
