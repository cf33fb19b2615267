package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener whose onClick goes through SingleClickAspect before reaching the adapter's
 * item listener.
 */
class ZPTCustomerEventAdapter$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final ZPTCustomerEventAdapter this$0;
   final int val$position;

   static {
      // The static join point must exist before any onClick builds a runtime join point from it.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZPTCustomerEventAdapter.java", ZPTCustomerEventAdapter$1.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCustomerEventAdapter$1", "android.view.View", "v", "", "void"), 71);
   }

   ZPTCustomerEventAdapter$1(ZPTCustomerEventAdapter adapter, int position) {
      this.this$0 = adapter;
      this.val$position = position;
   }

   /**
    * Real click body; it reports the captured position and does nothing when no item listener is
    * set.
    */
   static final void onClick_aroundBody0(ZPTCustomerEventAdapter$1 listener, View view, JoinPoint point) {
      if (listener.this$0.mOnItemClickListener != null) {
         listener.this$0.mOnItemClickListener.onItemClick(listener.val$position);
      }

   }

   @SingleClick
   public void onClick(View view) {
      try {
         // The join point records this listener as both this and target, with the clicked view as
         // its argument.
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         ZPTCustomerEventAdapter$1$AjcClosure1 closure = new ZPTCustomerEventAdapter$1$AjcClosure1(state);
         // The aspect decides whether the closure runs, so a suppressed click never reaches the
         // item listener.
         aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Checked throwables from the aspect pass through unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
