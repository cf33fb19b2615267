/*
 * Sends a close-button click through SingleClickAspect's around advice. onClick builds a join
 * point, packs it with this listener and the view into CloseClickClosure, and passes the linked
 * proceeding join point to the advice. If the advice proceeds, onClickBody dismisses the owning
 * checkout sheet.
 */
package com.ui.maker;

import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements android.view.View.OnClickListener {

    final ZPTCheckoutDialogFragment outer;
    CloseClickListener(ZPTCheckoutDialogFragment outer){
        this.outer = outer;
    }

    /**
     * The first parameter is the listener, so outer.outer is the dialog fragment; the view and
     * join point are not used.
     */
    static final void onClickBody(final CloseClickListener outer, View v, JoinPoint joinPoint) {
       outer.outer.dismiss();
    }


    static {
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("ZPTCheckoutDialogFragment.java", CloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTCheckoutDialogFragment$2", "android.view.View", "v", "", "void"), 93);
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
            JoinPoint joinPoint = Factory.makeJP(CloseClickListener.joinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state order (this, v, joinPoint) must match the casts in CloseClickClosure.run.
            ProceedingJoinPoint linkClosureAndJoinPoint = new CloseClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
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
