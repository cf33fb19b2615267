/*
 * Handles the confirm button of ZPTVerificationLDActivity. onClick wraps itself, the view and a
 * join point in an LDConfirmClickClosure and gives it to SingleClickAspect's around advice. When
 * the advice proceeds, onClickBody calls the activity's confirm, which validates the selection and
 * sends the request.
 */
package com.ui.union;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 连单核销
 */
class LDConfirmClickListener implements View.OnClickListener {
    /**
     * The activity whose confirm is called; set once in the constructor.
     */
    final ZPTVerificationLDActivity activity;

    LDConfirmClickListener(ZPTVerificationLDActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // routes the click through SingleClickAspect before onClickBody runs
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            // onClickBody is reached only through the closure, when the advice proceeds.
            aspect.aroundJoinPoint(new LDConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The static block below assigns this. It has to stay below this declaration, since static
     * initializers run in text order.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("ZPTVerificationLDActivity.java", LDConfirmClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.union.ZPTVerificationLDActivity$2", "android.view.View", "v", "", "void"), 68);
    }

    static final void onClickBody(LDConfirmClickListener listener, View v, JoinPoint point) {
        // Only the activity is used; v and point are ignored.
        listener.activity.confirm();
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
