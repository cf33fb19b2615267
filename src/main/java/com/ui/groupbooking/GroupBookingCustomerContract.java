/*
 * Defines the presenter and view contract for the group-booking customer list: the presenter
 * fetches customers for a group id, and the view receives the list or an error message.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.groupbooking.GroupCustomer;

import java.util.List;

public interface GroupBookingCustomerContract {

    abstract class Presenter extends BasePresenter<GroupBookingCustomerContract.View> {

        @Override
        public void onAttached() {}

        public abstract void getGroupsCustomerList(Context context, String groupId);
    }

    interface View extends BaseView {

        void getGroupCustomerSuccess(List<GroupCustomer> groupCustomers);

        void showMsg(String msg);
    }
}
