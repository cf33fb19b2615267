/*
 * Sends a tap on a cash-prize row's record button through the single-click aspect and then reports
 * that row's qrcode_id and interactive_id to the adapter's item listener. The static initializer
 * builds the join-point static part. Each tap wraps it in a join point, packs this listener, the
 * view and the join point into a ZPTCashPrizeRecordClickListenerClosure, and hands that to
 * SingleClickAspect.aroundJoinPoint. Running the closure leads to handleClick.
 */
package com.adapter;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.model.union.CashPrizeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>描述：互动记录按钮点击，经 SingleClickAspect 处理</p>
 */
class ZPTCashPrizeRecordClickListener implements View.OnClickListener{
    /**
     * Built once in the static initializer, before any click; onClick depends on it being
     * non-null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Both the listener and the data list are read from this adapter at tap time, not when the row
     * was bound.
     */
    final ZPTCashPrizeAdapter adapter;
    /**
     * The position is fixed when the listener is created and is used as an index into the
     * adapter's data list.
     */
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The static part records a file name, the onClick signature and a source line for the
        // join point that the aspect receives.
        Factory factory = new Factory("ZPTCashPrizeAdapter.java", ZPTCashPrizeRecordClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCashPrizeRecordClickListener", "android.view.View", "v", "",
                "void"), 85);
    }

    ZPTCashPrizeRecordClickListener(ZPTCashPrizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The aspect decides through aroundJoinPoint whether handleClick runs at all,
            // so a click may be dropped.
            JoinPoint mJp =Factory.makeJP(onClickJoinPoint,this,this,v);
            SingleClickAspect aspectOf =SingleClickAspect.aspectOf();

            // The array order this, view, join point is the order the closure reads back.
            aspectOf.aroundJoinPoint(new ZPTCashPrizeRecordClickListenerClosure(new Object[]{this,v,mJp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, so callers see the aspect's original exception
            // type.
            throw rethrow(thrown);
        }
    }

    /**
     * The actual click body; with no listener set the click does nothing.
     */
    static final void handleClick(ZPTCashPrizeRecordClickListener listener, View v, JoinPoint point) {
        if (listener.adapter.mOnItemClickListener != null) {
            // The item is looked up by the stored position when the tap happens. Both ids come
            // from the same list entry, so the position must still be inside the list.
            listener.adapter.mOnItemClickListener.onItemClick(((CashPrizeInfo) listener.adapter.mDataList.get(listener.position)).qrcode_id,
                    ((CashPrizeInfo) listener.adapter.mDataList.get(listener.position)).interactive_id);
        }
    }

    // 将受检异常原样抛出，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
