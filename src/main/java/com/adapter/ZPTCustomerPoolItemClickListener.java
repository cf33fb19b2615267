/*
 * Routes a row tap for ZPTCustomerPoolAdapter through SingleClickAspect. onClick makes a runtime
 * join point from the class-wide static part, stores it with this listener and the view in
 * ZPTCustomerPoolItemClickListenerClosure, and gives the linked closure to aroundJoinPoint; when
 * the aspect proceeds, handleClick passes the constructor's position to onItemClick on
 * mOnSwipeListener.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener whose onClick goes through SingleClickAspect before reporting an item click.
 */
class ZPTCustomerPoolItemClickListener implements View.OnClickListener {
   /**
    * The null initializer comes before the static block in source order, so the block's assignment
    * is the one that remains; moving the block up would leave it null.
    */
   private static JoinPoint.StaticPart joinPoint = null;
   final ZPTCustomerPoolAdapter adapter;
   final int position;

   static {
      // The static join point must be ready before the first onClick.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("ZPTCustomerPoolAdapter.java", ZPTCustomerPoolItemClickListener.class);
      // The signature strings describe a void onClick taking one View on this listener class.
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCustomerPoolItemClickListener", "android.view.View", "v", "", "void"), 58);
   }

   /**
    * The position never changes after this, so each bound row needs its own listener.
    */
   ZPTCustomerPoolItemClickListener(ZPTCustomerPoolAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * Real click body; it reports the captured position and skips when no listener is set.
    */
   static final void handleClick(ZPTCustomerPoolItemClickListener listener, View view, JoinPoint point) {
      if (listener.adapter.mOnSwipeListener != null) {
         // Only the captured position is forwarded; nothing is read from the view or join point.
         listener.adapter.mOnSwipeListener.onItemClick(listener.position);
      }

   }

   @SingleClick
   public void onClick(View view) {
      try {
         // The runtime join point records this listener as this and target and the tapped view as
         // its only argument.
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Slot order must match the casts in the closure's run: listener, View, JoinPoint.
         Object[] state = new Object[]{this, view, point};
         ZPTCustomerPoolItemClickListenerClosure closure = new ZPTCustomerPoolItemClickListenerClosure(state);
         // The aspect decides whether the closure runs, so repeated clicks may never reach
         // onItemClick.
         aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Checked throwables are rethrown unchanged without being declared.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns the cast into a no-op, and T inferred as RuntimeException is what lets
      // onClick omit a throws clause.
      throw (T) thrown;
   }
}
