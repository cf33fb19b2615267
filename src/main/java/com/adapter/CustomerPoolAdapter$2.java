package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// "Turn to formal" click handler whose onClick is routed through SingleClickAspect.
class CustomerPoolAdapter$2 implements View.OnClickListener {
    /**
     * Static join-point description for onClick, filled once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  CustomerPoolAdapter adapter;
    final  int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomerPoolAdapter.java", CustomerPoolAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.CustomerPoolAdapter$2", "android.view.View", "v", "", "void"), 61);
    }

    CustomerPoolAdapter$2(CustomerPoolAdapter customerPoolAdapter, int i) {
        this.adapter = customerPoolAdapter;
        this.position = i;
    }

    /**
     * The original click body: reports the captured position as a convert-to-formal request when a
     * listener is set.
     */
    static final void onClick_aroundBody0(CustomerPoolAdapter$2 customerPoolAdapter$2, View view, JoinPoint joinPoint) {
        if (customerPoolAdapter$2.adapter.mOnSwipeListener != null) {
            customerPoolAdapter$2.adapter.mOnSwipeListener.onTurnToFormalClick(customerPoolAdapter$2.position);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Wraps the body in a join point and hands it to SingleClickAspect, which decides whether
        // the body runs, typically dropping rapid repeat taps.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            aspectOf.aroundJoinPoint(new CustomerPoolAdapter$2$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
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
