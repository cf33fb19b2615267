/*
 * Defines the list screen's contract: the presenter fetches one page of group bookings for a
 * status, and the view gets that page along with the flag saying whether it replaces the list.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.groupbooking.GroupBooking;

import java.util.List;

/**
 * @Description : 拼团列表
 */

public interface GroupBookingListContract {

    interface View extends BaseView {

        void getGroupBookingListSuccess(List<GroupBooking> groupBookingList, boolean loadTop);

        void showMsg(String e);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        /**
         * When loadTop is true the list reloads from page 1. When it is false the next page is
         * fetched.
         */
        abstract void getGroupBookingList(Context context, String groupsStatus, boolean loadTop);
    }
}
