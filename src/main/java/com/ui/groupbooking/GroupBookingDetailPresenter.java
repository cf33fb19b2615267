/*
 * Asks the API for a group booking's detail by order number and hands the first item of the
 * returned list to the view. A null or empty list shows an error message instead. On failure the
 * view shows the server's message, and then the base observer's own failure handling runs. The
 * subscription is kept in the presenter's composite subscription.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.groupbooking.GroupBooking;

import java.util.List;

public class GroupBookingDetailPresenter extends GroupBookingDetailContract.Presenter {
    @Override
    public void getGroupBookingOrder(Context context, String orderNumber) {
        mCompositeSubscription.add(ApiFactory.getGroupsDetail(orderNumber)
                .subscribe(new BaseObserver<List<GroupBooking>>(context) {
                    @Override
                    public void onSuccess(List<GroupBooking> groupBookingOrders) {
                        // Only element 0 is used. A list of three bookings still shows just the
                        // first, and an empty list is treated like a bad response.
                        if (groupBookingOrders != null && groupBookingOrders.size() > 0) {
                            mView.getGroupBookingSuccess(groupBookingOrders.get(0));
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        mView.showMsg(errorMessage);
                        // The view message comes first, and then the BaseObserver failure handling
                        // still runs.
                        super.onFailure(errorCode, errorMessage);
                    }
                }));
    }
}
