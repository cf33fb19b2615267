/*
 * Handles a tap on one customer-pool row; each instance holds the adapter and the row position it
 * was made for. onClick builds an AspectJ join point from the static part prepared when the class
 * loads, and hands a CustomerPoolItemClickListenerClosure to SingleClickAspect's around advice.
 * When the advice proceeds, the closure's run calls handleClick, which passes the position to the
 * adapter's onItemClick.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Item click handler whose onClick is routed through SingleClickAspect.
class CustomerPoolItemClickListener implements View.OnClickListener {
    /**
     * Static join-point description for onClick, filled once when the class loads.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * mOnSwipeListener is read through this adapter when the click runs, not when the row was
     * bound.
     */
    final  CustomerPoolAdapter adapter;
    /**
     * Captured at construction; if rows move afterwards, the stale position is reported.
     */
    final  int position;

    static {
        // Runs once when the class loads, so onClickJoinPoint exists before the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CustomerPoolAdapter.java", CustomerPoolItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.CustomerPoolItemClickListener", "android.view.View", "v", "", "void"), 50);
    }

    CustomerPoolItemClickListener(CustomerPoolAdapter customerPoolAdapter, int i) {
        this.adapter = customerPoolAdapter;
        this.position = i;
    }

    /**
     * The original click body: reports the captured position only when a listener is set.
     */
    static final void handleClick(CustomerPoolItemClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.mOnSwipeListener != null) {
            listener.adapter.mOnSwipeListener.onItemClick(listener.position);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Wraps the body in a join point and hands it to SingleClickAspect, which decides whether
        // the body runs, typically dropping rapid repeat taps.
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The closure state must keep the order this, view, join point, because the closure's
            // run casts by index.
            aspectOf.aroundJoinPoint(new CustomerPoolItemClickListenerClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked, so checked exceptions from the aspect pass through without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
