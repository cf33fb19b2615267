package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one mall item, bound to the position at bind time.
 */
class MallAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MallAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MallAdapter.java", MallAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.MallAdapter$1", "android.view.View", "v", "", "void"),
                61);
    }

    MallAdapter$1(MallAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Does nothing when no exchange listener has been set.
     */
    static final void onClick_aroundBody0(MallAdapter$1 listener, View v, JoinPoint point) {
        if (listener.adapter.mOnExchangeClickListener != null) {
            listener.adapter.mOnExchangeClickListener.onExchangeClick(listener.position);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The single-click advice decides whether the closure, and so the exchange callback,
            // runs at all.
            aspect.aroundJoinPoint(new MallAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Passes any throwable on unchecked so the listener signature stays unchanged.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
