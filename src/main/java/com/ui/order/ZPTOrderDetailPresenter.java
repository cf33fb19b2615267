/*
 * Requests an order's details by id and passes the outcome to the view: the first order of the
 * response if there is one, or otherwise an error message followed by cancelView.
 */
package com.ui.order;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.order.Order;

import java.util.List;

public class ZPTOrderDetailPresenter extends ZPTOrderDetailContract.Presenter {


    @Override
    void zptOrderDetail(String orderId) {
        mCompositeSubscription.add(ApiFactory.zptOrderDetail(orderId).subscribe(new BaseObserver<List<Order>>(mContext) {
            @Override
            public void onSuccess(List<Order> orders) {
                // An empty list means no such order; when there are several, only the first is
                // shown.
                if (orders.isEmpty()){
                    mView.showMsg(true, "无此订单");
                    mView.cancelView();
                } else {
                    mView.showOrder(orders.get(0));
                }

            }

            @Override
            public void onFailure(int code, String message) {
                // The base handler runs first; then the view shows the server message and is told
                // to close.
                super.onFailure(code, message);
                mView.showMsg(true, message);
                mView.cancelView();
            }
        }));



    }
}
