/*
 * Pairs the scan write-off screen with its presenter. The view gets one success callback and one
 * message callback, and the presenter must supply checkQrOrder.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

/**
 * Description：扫码核销详情
 */

public interface ScanOrderDetailContract {

    interface View extends BaseView {

        void checkQrOrderSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Nothing is needed when the view attaches; the request starts only from the confirm
         * dialog.
         */
        @Override
        public void onAttached() {
        }

        abstract void checkQrOrder(String qrcode_id, Context context);
    }
}
