/*
 * Fetches the order detail through ApiFactory and hands the first element of the returned list to
 * the view. A null or empty list is reported to the view as a server-data error message instead.
 * The subscription is added to mCompositeSubscription. On failure the message reaches the view
 * first, then the base observer's own failure handling runs.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.groupbooking.GroupBookingOrder;

import java.util.List;

public class GroupBookingOrderDetailPresenter extends GroupBookingOrderDetailContract.Presenter {


    @Override
    public void getGroupBookingOrder(Context context, String orderId, String groupId) {

        mCompositeSubscription.add(ApiFactory.getGroupBookingDetail(orderId, groupId).subscribe(new BaseObserver<List<GroupBookingOrder>>(context) {
            @Override
            public void onSuccess(List<GroupBookingOrder> groupBookingOrderList) {
                if (groupBookingOrderList != null && groupBookingOrderList.size() > 0) {
                    mView.getGroupBookingOrderSuccess(groupBookingOrderList.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常！");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
