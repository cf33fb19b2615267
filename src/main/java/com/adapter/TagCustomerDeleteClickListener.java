/*
 * Sends a customer row's delete tap through the single-click aspect and then reports the bound
 * position to the adapter's item listener as onDelClick. The static part is built once per class.
 * Each tap makes a join point from it, packs this listener, the view and the join point into a
 * TagCustomerDeleteClickListenerClosure, and passes that to SingleClickAspect.aroundJoinPoint. The
 * aspect runs the closure, which leads to handleClick, only if it lets the tap through.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one row's delete button; it holds the position captured at bind time, not the
 * row's current position.
 */
class TagCustomerDeleteClickListener implements View.OnClickListener {
    // ---------------------------------TagCustomerDeleteClickListener$AspectJ---------------------------------

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        // The static part must exist before any click builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The static part records a file name, the onClick signature and a source line for the
        // join point that the aspect receives.
        Factory factory = new Factory("TagCustomerAdapter.java", TagCustomerDeleteClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.TagCustomerDeleteClickListener", "android.view.View", "v", "", "void"), 54);
    }

    /**
     * The listener is read from this adapter at tap time, so one set after binding still gets the
     * call.
     */
    final TagCustomerAdapter adapter;
    /**
     * The position is reported as stored. After rows are deleted or moved it may no longer match
     * the row that was tapped.
     */
    final int position;

    TagCustomerDeleteClickListener(TagCustomerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void handleClick(TagCustomerDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // Clicks before setOnViewListener is called are ignored.
        if (null != listener.adapter.mOnItemClickListener) {
            listener.adapter.mOnItemClickListener.onDelClick(listener.position);
        }
    }

    /**
     * The body runs through SingleClickAspect's around advice, which decides whether handleClick
     * is reached.
     */
    @SingleClick
    public void onClick(View view) {
        // A new join point is made for every tap, so the advice sees this listener and the tapped
        // view each time.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The closure carries this, the view and the join point in that order; its run()
            // reads them back by those indexes.
            aspect.aroundJoinPoint((new TagCustomerDeleteClickListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the advice through unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns; the declared RuntimeException return type only lets the caller
        // write throw rethrow(...).
        throw (T) thrown;
    }

    // ---------------------------------TagCustomerDeleteClickListener$AspectJ---------------------------------
}
