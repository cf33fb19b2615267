/*
 * Routes a tap on a row through SingleClickAspect before reporting the row's position to the
 * adapter's mOnItemClickListener. onClick builds a runtime join point from the shared static part,
 * stores it with this listener and the view in ZPTCustomerEventItemClickListenerClosure, and
 * passes the linked closure to the aspect's aroundJoinPoint; proceeding runs handleClick. Each
 * instance holds one adapter and one position for its whole life.
 */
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
class ZPTCustomerEventItemClickListener implements View.OnClickListener {
   /**
    * The null initializer runs before the static block because it comes first in the class; the
    * block must stay below this declaration or the static part would be reset to null.
    */
   private static JoinPoint.StaticPart joinPoint = null;
   final ZPTCustomerEventAdapter adapter;
   final int position;

   static {
      // The static join point must exist before any onClick builds a runtime join point from it.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZPTCustomerEventAdapter.java", ZPTCustomerEventItemClickListener.class);
      // The signature strings name this listener's onClick with one View parameter and a void
      // return, which is what the aspect sees through the join point.
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCustomerEventItemClickListener", "android.view.View", "v", "", "void"), 71);
   }

   /**
    * The position is captured here and never updated, so every tap on this listener reports the
    * same index.
    */
   ZPTCustomerEventItemClickListener(ZPTCustomerEventAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * Real click body; it reports the captured position and does nothing when no item listener is
    * set.
    */
   static final void handleClick(ZPTCustomerEventItemClickListener listener, View view, JoinPoint point) {
      if (listener.adapter.mOnItemClickListener != null) {
         // Only the stored position is passed on; the view and join point parameters are not
         // consulted.
         listener.adapter.mOnItemClickListener.onItemClick(listener.position);
      }

   }

   @SingleClick
   public void onClick(View view) {
      try {
         // The join point records this listener as both this and target, with the clicked view as
         // its argument.
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         // Fetches the aspect's singleton instance through the standard AspectJ accessor.
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // run in the closure casts index 0, 1 and 2 to this listener, View and JoinPoint, so both
         // sides must keep this order.
         Object[] state = new Object[]{this, view, point};
         ZPTCustomerEventItemClickListenerClosure closure = new ZPTCustomerEventItemClickListenerClosure(state);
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
      // With T erased, the cast performs no check; inference of RuntimeException at the call site
      // is what lets onClick throw a checked Throwable without declaring it.
      throw (T) thrown;
   }
}
