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
class ZPTCashPrizeAdapter$1 implements View.OnClickListener{
    /**
     * Built once in the static initializer, before any click; onClick depends on it being
     * non-null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ZPTCashPrizeAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ZPTCashPrizeAdapter.java", ZPTCashPrizeAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCashPrizeAdapter$1", "android.view.View", "v", "",
                "void"), 85);
    }

    ZPTCashPrizeAdapter$1(ZPTCashPrizeAdapter arg1, int arg2) {
        this.adapter = arg1;
        this.position = arg2;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The aspect decides through aroundJoinPoint whether onClick_aroundBody0 runs at all,
            // so a click may be dropped.
            JoinPoint mJp =Factory.makeJP(ajc$tjp_0,this,this,v);
            SingleClickAspect aspectOf =SingleClickAspect.aspectOf();

            aspectOf.aroundJoinPoint(new ZPTCashPrizeAdapter$1$AjcClosure1(new Object[]{this,v,mJp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, so callers see the aspect's original exception
            // type.
            throw rethrow(thrown);
        }
    }

    /**
     * The actual click body; with no listener set the click does nothing.
     */
    static final void onClick_aroundBody0(ZPTCashPrizeAdapter$1 listener, View v, JoinPoint point) {
        if (listener.adapter.mOnItemClickListener != null) {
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
