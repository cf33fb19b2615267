/*
 * Defines the presenter and view contract for the group-booking detail screen: the presenter loads
 * a booking by group id, and the view receives it, an error message, or a refund-success notice.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.groupbooking.GroupBooking;

public interface GroupBookingDetailContract {

    abstract class Presenter extends BasePresenter<GroupBookingDetailContract.View> {

        @Override
        public void onAttached() {}

        public abstract void getGroupBookingOrder(Context context, String groupId);
    }

    interface View extends BaseView {

        void getGroupBookingSuccess(GroupBooking groupBookingOrder);

        void refundSuccess();

        void showMsg(String msg);
    }
}
