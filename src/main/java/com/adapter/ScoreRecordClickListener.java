/*
 * Handles taps on one score row's amount, holding the adapter and the position captured at bind
 * time. onClick builds a join point from the shared static part and passes a
 * ScoreRecordClickClosure to SingleClickAspect. When the closure runs, it calls onClickAround,
 * which reports the stored position to the adapter's onItemClickListener if one is set.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScoreRecordClickListener implements View.OnClickListener {

    final ScoreRecordAdapter adapter;
    /**
     * Fixed when the listener is built; the adapter creates a new listener on each bind, so the
     * value matches the row at that time.
     */
    final int position;

    ScoreRecordClickListener(ScoreRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ScoreRecordAdapter.java", ScoreRecordClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ScoreRecordAdapter$1", "android.view.View", "v", "", "void"), 72);
    }

    // Routes the click through SingleClickAspect so repeated taps are filtered.
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint((new ScoreRecordClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the handler is rethrown as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * The callback receives the stored position, not one read from the view, and is skipped when
     * no listener is registered.
     */
    static final void onClickAround(ScoreRecordClickListener listener, View v, JoinPoint point) {
        if (listener.adapter.mOnItemClickListener != null) {
            listener.adapter.mOnItemClickListener.onItemClick(listener.position);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
