package com.ui.maker;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener for the validate dialog, guarded by the SingleClick around advice.
 * It also serves the code step of ZPTSettlementPasswordSettingActivity (formerly a second class
 * of this name in ConfirmClickListener.2.java); exactly one of outer and activity is set.
 */
class ConfirmClickListener implements android.view.View.OnClickListener {

    final ZPTCheckoutValidate2DialogFragment outer;
    final ZPTSettlementPasswordSettingActivity activity;
    ConfirmClickListener(ZPTCheckoutValidate2DialogFragment outer){
        this.outer = outer;
        this.activity = null;
    }

    ConfirmClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.outer = null;
        this.activity = activity;
    }

    /**
     * With no listener the click does nothing and the dialog stays open.
     */
    static final void onClickBody(final ConfirmClickListener outer, View v, JoinPoint joinPoint) {
        if(outer.outer.mListener!=null){
            // The dialog dismisses before it notifies, so the listener runs after the dialog is
            // closed.
            outer.outer.dismiss();
            outer.outer.mListener.confirm();
        }
    }


    static {
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("ZPTCheckoutValidate2DialogFragment.java", ConfirmClickListener.class);
        // Signature of ZPTCheckoutValidate2DialogFragment$1, as the aspect expects.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTCheckoutValidate2DialogFragment$1", "android.view.View", "v", "", "void"), 86);
    }

    private static JoinPoint.StaticPart joinPoint;

    @SingleClick
    @Override
    public void onClick(View v) {
        if (activity != null) {
            // Sends the entered SMS code to the presenter for checking; the presenter's reply
            // decides which step is shown next, and closes the wait dialog.
            activity.showWaitDialog(activity, "验证中", true);
            activity.mPresenter.checkCode(activity.mViewBinding.edtVerificationCode.getText().toString());
            return;
        }
        try {
            JoinPoint joinPoint = Factory.makeJP(ConfirmClickListener.joinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The array order must match ConfirmClickClosure.run: this, v, joinPoint.
            ProceedingJoinPoint linkClosureAndJoinPoint = new ConfirmClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            // Any throwable from the advice leaves unchecked through rethrow.
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, since the advice may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
