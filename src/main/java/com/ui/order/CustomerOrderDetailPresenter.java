/*
 * Presenter for the customer order detail screen: it fetches one order, changes its status and
 * records shipping details through ApiFactory calls, adding each subscription to
 * mCompositeSubscription. Results go to mView. Failures first pass through BaseObserver's own
 * onFailure and then show the message. Both updating calls post event 16502 on OkBus with the
 * order id.
 */
package com.ui.order;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.order.CustomerOrder;

import java.util.List;

public class CustomerOrderDetailPresenter extends CustomerOrderDetailContract.Presenter {
    @Override
    public void getOrderDetail(Context context, String order_id) {
        mCompositeSubscription.add(ApiFactory.customerOrderDetail(order_id).subscribe(new BaseObserver<List<CustomerOrder>>(mContext) {
            @Override
            public void onSuccess(List<CustomerOrder> customerOrders) {
                // Only the first element of the returned list is used. A null or empty list
                // triggers no view callback, so the screen gets neither data nor a message.
                if(customerOrders!=null && customerOrders.size()>0)
                mView.getOrderDetailSuccess(customerOrders.get(0));

            }

            @Override
            public void onFailure(int code, String msg) {
                // BaseObserver's default failure handling runs before the message is shown.
                super.onFailure(code, msg);
                mView.showMsg(msg);
            }
        }));
    }

    @Override
    void setOrderStatus(String status, final String order_id) {
        mCompositeSubscription.add(ApiFactory.setOrderStatus(status,order_id).subscribe(new BaseObserver<List<Object>>(mContext) {
            @Override
            public void onSuccess(List<Object> list) {
                // Success is reported through setOrderCancelSuccess whatever status was sent.
                mView.setOrderCancelSuccess();
                //通知订单已变更
                OkBus.getInstance().onEvent(16502, order_id);
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Update failures go to showErrorMsg, while a failed detail fetch uses showMsg.
                mView.showErrorMsg(msg);
            }
        }));
    }

    @Override
    void setExpress(String express_company,String express_number,final String order_number,
                    String shop_id,final String order_id) {
        mCompositeSubscription.add(ApiFactory.setExpress(express_company,express_number,order_number,shop_id,order_id).subscribe(new BaseObserver<List<Object>>(mContext) {
            @Override
            public void onSuccess(List<Object> list) {
                mView.setExpressSuccess();
                //通知订单已变更
                OkBus.getInstance().onEvent(16502, order_id);
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.showErrorMsg(msg);
            }
        }));
    }
}
