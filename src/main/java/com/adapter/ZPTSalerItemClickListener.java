/*
 * Handles a tap on a ZPTSalerAdapter row by passing the stored position to the adapter's
 * mOnSwipeListener, always through SingleClickAspect. onClick builds a join point from the static
 * part prepared at class load. It then packs this listener, the view and the join point into a
 * ZPTSalerItemClickListenerClosure and gives it to the aspect's aroundJoinPoint, and the closure
 * calls handleClick if the aspect lets it run. Any throwable from that chain leaves onClick
 * unchanged through rethrow.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener that remembers the adapter and the position it was bound with.
 */
class ZPTSalerItemClickListener implements View.OnClickListener {
    /**
     * Created once per class load and reused to build each click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Both fields are fixed at construction. A listener keeps reporting this position for as long
     * as it stays attached to a view.
     */
    final ZPTSalerAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    /**
     * Called from the static initializer, so onClickJoinPoint is set before any click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTSalerAdapter.java", ZPTSalerItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTSalerItemClickListener", "android.view.View", "v", "", "void"), 51);
    }

    ZPTSalerItemClickListener(ZPTSalerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Runs handleClick through SingleClickAspect.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // This listener is passed as both the executing object and the target, and the clicked
            // view is the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure, not this method, calls handleClick. If the aspect does not proceed,
            // nothing is reported for this click.
            aspect.aroundJoinPoint(new ZPTSalerItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports the stored position, not the row's current one. Nothing happens when no listener is
     * set.
     */
    static final void handleClick(ZPTSalerItemClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.mOnSwipeListener != null) {
            listener.adapter.mOnSwipeListener.onItemClick(listener.position);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
