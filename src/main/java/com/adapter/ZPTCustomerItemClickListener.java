/*
 * Routes a tap on a row's content through SingleClickAspect before calling onItemClick on the
 * adapter's mOnSwipeListener. onClick stores this listener, the view and a new runtime join point
 * in ZPTCustomerItemClickListenerClosure and passes it to the aspect's around advice; if the
 * aspect proceeds, handleClick runs with those values. One static join point part, built at class
 * load, serves all instances.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row-content click listener; it holds the adapter and the position bound at creation time.
 */
class ZPTCustomerItemClickListener implements View.OnClickListener {
    /**
     * The null initializer precedes the static block in source order, which is why the block's
     * assignment survives; swapping their order would leave it null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final ZPTCustomerAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    /**
     * A listener captures one position for good, so each bound row needs its own instance.
     */
    ZPTCustomerItemClickListener(ZPTCustomerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void initJoinPoints() {
        // The signature strings describe this class's void onClick with one View parameter.
        Factory factory = new Factory("ZPTCustomerAdapter.java", ZPTCustomerItemClickListener.class);
        // The join point static part is built once when the class loads and reused on every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCustomerItemClickListener", "android.view.View", "v", "", "void"), 124);
    }

    /**
     * The original click body: it forwards to onItemClick only when a listener is set.
     */
    static final void handleClick(ZPTCustomerItemClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.mOnSwipeListener != null) {
            // The index reported is the constructor's position, not one derived from the tapped
            // view.
            listener.adapter.mOnSwipeListener.onItemClick(listener.position);
        }
    }

    @SingleClick
    public void onClick(View view) {
        try {
            // Every tap creates a runtime join point pairing the shared static part with this
            // listener as this and target and the view as the only argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's run casts slots 0, 1 and 2 to this listener, View and JoinPoint, so
            // this order is part of the contract.
            Object[] args = new Object[]{this, view, point};
            // SingleClickAspect decides whether the closure runs, so rapid repeated taps may be
            // dropped before reaching the listener.
            aspect.aroundJoinPoint(new ZPTCustomerItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // The throw keyword lets the compiler treat this branch as ending, since rethrow is
            // typed to return a RuntimeException it never actually returns.
            throw rethrow(t);
        }
    }

    /**
     * Lets a checked Throwable from the aspect pass through onClick unchanged without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, and T inferred as RuntimeException at the call site is
        // what spares onClick a throws clause.
        throw (T) thrown;
    }
}
