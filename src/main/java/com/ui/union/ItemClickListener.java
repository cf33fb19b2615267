/*
 * Selects a chained-order rule when one of its enabled item views in ZPTVerificationLDActivity is
 * clicked. Like the confirm listeners, onClick sends the click through SingleClickAspect in an
 * ItemClickClosure, and onClickBody does the work once the aspect proceeds. onClickBody maps the
 * view id back to a position in mQrCode.give_gift_rule. It then updates the activity's shared
 * selection fields mCurrentRuleBean and mCurrentItemTv and swaps the highlight from the old item
 * to the new one.
 */
package com.ui.union;

import android.view.View;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final ZPTVerificationLDActivity activity;
    /**
     * Base view id that initItemView added to each item's position; subtracting it from a view id
     * gives the rule index.
     */
    final int idIndex;

    ItemClickListener(ZPTVerificationLDActivity activity, int idIndex) {
        this.activity = activity;
        this.idIndex = idIndex;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // routes the click through SingleClickAspect before onClickBody runs
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("ZPTVerificationLDActivity.java", ItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ui.union.ZPTVerificationLDActivity$4", "android.view.View", "v", "", "void"), 132);
    }

    static final void onClickBody(ItemClickListener listener, View v, JoinPoint point) {
        // Clicking the item that is already selected does nothing. initItemView attaches this
        // listener only to enabled items and selects the first of them, so mCurrentItemTv is set
        // whenever a listener exists.
        if (v.getId() != listener.activity.mCurrentItemTv.getId()) {
            // With idIndex 253, the view with id 255 maps to give_gift_rule index 2.
            listener.activity.mCurrentRuleBean = listener.activity.mQrCode.give_gift_rule.get(v.getId() - listener.idIndex);
            listener.activity.refreshItem(listener.activity.mQrCode.give_gift_rule.get(v.getId() - listener.idIndex));
            // The previous selection goes back to the grey enabled style before the clicked view
            // gets the primary style.
            listener.activity.mCurrentItemTv.setTextColor(listener.activity.getResources().getColor(R.color.black_99));
            listener.activity.mCurrentItemTv.setBackgroundResource(R.drawable.circle_blackd2_bg);
            v.setBackgroundResource(R.drawable.circle_primary_bg);
            ((TextView) v).setTextColor(listener.activity.getResources().getColor(R.color.colorWhite));
            // The clicked view becomes the new selection, so the next click compares against it
            // and later restyles it.
            listener.activity.mCurrentItemTv = (TextView) v;
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
