/*
 * Loads one group's customers through ApiFactory and reports them to the view, keeping the
 * subscription in mCompositeSubscription.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.groupbooking.GroupCustomer;

import java.util.List;

public class GroupBookingCustomerPresenter extends GroupBookingCustomerContract.Presenter {

    @Override
    public void getGroupsCustomerList(Context context, String groupId) {
        mCompositeSubscription.add(ApiFactory.getGroupsCustomerList(groupId)
                .subscribe(new BaseObserver<List<GroupCustomer>>(context) {
                    @Override
                    public void onSuccess(List<GroupCustomer> groupBookingOrders) {
                        // A null or empty list is treated as an error and reported with a fixed
                        // message, so getGroupCustomerSuccess only ever receives at least one
                        // customer.
                        if (groupBookingOrders != null && groupBookingOrders.size() > 0){
                            mView.getGroupCustomerSuccess(groupBookingOrders);
                        }else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The message goes to the view before the base observer's own failure
                        // handling.
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
