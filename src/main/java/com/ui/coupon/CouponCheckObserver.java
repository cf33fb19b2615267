/*
 * Receives the coupon-check result through BaseObserver. On success it shows a one-button
 * confirmation dialog, and only that button posts event 64 and closes the screen. On failure it
 * keeps the base handling and adds an error toast with the server message.
 */
package com.ui.coupon;

import android.content.Context;
import android.widget.Toast;

import com.App;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.model.coupon.Coupon;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

import java.util.List;

/**
 * Handles the coupon check response for the select-order screen; the list content is never read.
 */
class CouponCheckObserver extends BaseObserver<List<Coupon>> {
    /**
     * Kept so the callbacks can reach the screen's context and finish the screen after the user
     * confirms.
     */
    final VerificationSelectOrderActivity activity;

    CouponCheckObserver(VerificationSelectOrderActivity verificationSelectOrderActivity, Context context) {
        super(context);
        this.activity = verificationSelectOrderActivity;
    }

    @Override
    public void onSuccess(List<Coupon> couponList) {
        // Uses the activity context because a dialog needs a window; the application context is
        // only for toasts.
        final NormalDialog dialog = new NormalDialog(this.activity.mContext);
        dialog.title("核销提示").btnNum(1).content("该优惠券已核销成功!").titleTextColor(this.activity.mContext.getResources().getColor(R.color.black_33)).contentTextColor(this.activity.mContext.getResources().getColor(R.color.black_66)).btnText("确定").btnTextColor(this.activity.mContext.getResources().getColor(R.color.colorPrimary)).style(1).titleTextSize(19.0f).show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Dismissing before finish avoids leaking the dialog's window when the activity is
                // destroyed.
                dialog.dismiss();
                // 事件 64：优惠券已核销
                OkBus.getInstance().onEvent(64);
                activity.finish();
            }
        });
    }

    @Override
    public void onFailure(int AppErrCode, String message) {
        // BaseObserver's own failure handling runs first, and the toast is shown on top of it.
        super.onFailure(AppErrCode, message);
        // 1 is the long toast duration, matching Toast.LENGTH_LONG used elsewhere.
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG, true).show();
    }
}
