/*
 * Sends a click on the checkout sheet's confirm button through SingleClickAspect's around advice.
 * onClick builds a join point from the static part made once in the class initializer, packs it
 * with this listener and the view into GotoInputPwdClickClosure, and passes the linked proceeding
 * join point to the advice. If the advice proceeds, onClickBody calls the sheet's gotoInputPwd
 * callback.
 */
package com.ui.maker;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GotoInputPwdClickListener implements android.view.View.OnClickListener {

    final ZPTCheckoutDialogFragment outer;
    GotoInputPwdClickListener(ZPTCheckoutDialogFragment outer){
        this.outer = outer;
    }

    /**
     * With no registered listener the click does nothing. Unlike the close button, this path does
     * not dismiss the sheet.
     */
    static final void onClickBody(final GotoInputPwdClickListener outer, View v, JoinPoint joinPoint) {
        if(outer.outer.mListener!=null){
            outer.outer.mListener.gotoInputPwd();
        }
    }


    static {
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("ZPTCheckoutDialogFragment.java", GotoInputPwdClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTCheckoutDialogFragment$1", "android.view.View", "v", "", "void"), 84);
    }

    /**
     * Declared without an initializer so the value set by preClinit in the earlier static block is
     * not overwritten.
     */
    private static JoinPoint.StaticPart joinPoint;

    /**
     * Invoked when a view is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(GotoInputPwdClickListener.joinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state order (this, v, joinPoint) must match the casts in
            // GotoInputPwdClickClosure.run.
            ProceedingJoinPoint linkClosureAndJoinPoint = new GotoInputPwdClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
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
