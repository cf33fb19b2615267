/*
 * Fetches an order detail by id through ApiFactory and forwards only the first element of the
 * returned list to the view. The subscription is added to mCompositeSubscription.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ordermanager.ManagerOrder;

import java.util.List;

public class OrderManagerDetailPresenter extends OrderManagerDetailContract.Presenter {
    @Override
    public void getOrder(Context context, String id) {
        mCompositeSubscription.add(ApiFactory.orderManagerDetail(id)
                .subscribe(new BaseObserver<List<ManagerOrder>>(context) {
                    @Override
                    public void onSuccess(List<ManagerOrder> groupBookingOrders) {
                        // A null or empty list is reported as an error message, so the view's wait
                        // dialog is still dismissed.
                        if (groupBookingOrders != null && groupBookingOrders.size() > 0) {
                            mView.getOrderSuccess(groupBookingOrders.get(0));
                        } else {
                            mView.showMsg("服务器返回信息异常！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        // The view is told first, then the base observer's own failure handling
                        // runs.
                        super.onFailure(code, message);
                    }
                }));
    }
}
