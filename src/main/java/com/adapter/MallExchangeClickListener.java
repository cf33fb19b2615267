/*
 * Routes a mall item's click through the single-click aspect before reporting the bound position
 * to the adapter's exchange listener. The static initializer builds one join-point static part for
 * onClick. Each click wraps that static part in a join point and packs the listener, view and join
 * point into a MallExchangeClickListenerClosure. It then hands the closure to
 * SingleClickAspect.aroundJoinPoint, and handleClick runs only if the advice runs the closure.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one mall item, bound to the position at bind time.
 */
class MallExchangeClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once when the class loads; onClick reads it on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MallAdapter adapter;
    /**
     * Fixed when the listener is created, so a later move of the row does not update it.
     */
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The static part records a file name, the onClick signature and a source line for the
        // join point that the aspect receives.
        Factory factory = new Factory("MallAdapter.java", MallExchangeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.MallExchangeClickListener", "android.view.View", "v", "", "void"),
                61);
    }

    MallExchangeClickListener(MallAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Does nothing when no exchange listener has been set.
     */
    static final void handleClick(MallExchangeClickListener listener, View v, JoinPoint point) {
        // The adapter's listener is read at click time, so one set after binding still receives
        // clicks.
        if (listener.adapter.mOnExchangeClickListener != null) {
            listener.adapter.mOnExchangeClickListener.onExchangeClick(listener.position);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The single-click advice decides whether the closure, and so the exchange callback,
            // runs at all.
            aspect.aroundJoinPoint(new MallExchangeClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Passes any throwable on unchecked so the listener signature stays unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Declared to return RuntimeException so the caller can write throw rethrow(...), but it never
     * returns. The unchecked cast lets a checked throwable leave without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
