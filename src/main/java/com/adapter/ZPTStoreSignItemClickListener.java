/*
 * Handles a tap on a ZPTStoreSignAdapter row by sending that row's act_id and store_id to the
 * adapter's mOnItemClickListener, through SingleClickAspect. onClick builds a join point from the
 * static part made at class load. It then wraps this listener, the view and the join point in a
 * ZPTStoreSignItemClickListenerClosure and hands it to aroundJoinPoint. handleClick runs only when
 * the aspect runs that closure. Throwables from the chain leave onClick unchanged through rethrow.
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
class ZPTStoreSignItemClickListener implements View.OnClickListener {
    /**
     * Created once per class load and reused to build each click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Fixed at construction. The row data is looked up through these two fields at click time, not
     * copied at bind.
     */
    final ZPTStoreSignAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    /**
     * Called from the static initializer, so onClickJoinPoint is set before any click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTStoreSignAdapter.java", ZPTStoreSignItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTStoreSignItemClickListener", "android.view.View", "v", "", "void"), 47);
    }

    ZPTStoreSignItemClickListener(ZPTStoreSignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Runs handleClick through SingleClickAspect.
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // This listener is both the executing object and the target, and the view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Only the closure calls handleClick. If the aspect does not proceed, no act_id or
            // store_id is sent.
            aspect.aroundJoinPoint(new ZPTStoreSignItemClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the row from the data list at click time, so the stored position must still be inside
     * getDataList().
     */
    static final void handleClick(ZPTStoreSignItemClickListener listener, View view, JoinPoint joinPoint) {
        // Does nothing when no item listener is set. Otherwise the row is read from getDataList
        // twice, once for act_id and once for store_id.
        if (listener.adapter.mOnItemClickListener != null) {
            // If the list has shrunk since binding, get throws, and the exception is rethrown
            // unchanged by onClick.
            listener.adapter.mOnItemClickListener.onItemClick(listener.adapter.getDataList().get(listener.position).act_id, listener.adapter.getDataList().get(listener.position).store_id);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to T throws the original throwable unchanged. The return type only lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
