/*
 * Declares the refund screen's two view callbacks and the presenter's single refund action, which
 * is package-private, plus an empty attach hook.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface OrderRefundContract {

    interface View extends BaseView {

        void refundSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {}

        abstract void refund(Context context, String id, String reason);
    }
}
