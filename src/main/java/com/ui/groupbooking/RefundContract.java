/*
 * Pairs the refund screen with its presenter: the view gets a success callback or an error
 * message, and the presenter exposes one refund request.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface RefundContract {
    interface View extends BaseView {

        void refundSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<RefundContract.View> {

        @Override
        public void onAttached() {
        }

        abstract void refund(Context context, String groupBookingId, String backReason, String groupsId);
    }
}
