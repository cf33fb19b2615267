/*
 * Each method sends one ApiFactory request, adds the subscription to mCompositeSubscription and
 * routes the outcome to the view. Failures first run BaseObserver's own handling, then show the
 * message. After a successful payment, cancellation or update, a partial Order holding the id and
 * a new status is published on OkBus event 55 for any subscriber.
 */
package com.ui.order;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.order.Order;
import com.utils.ArithUtil;

import java.util.List;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    void orderDetail(String id) {
        mCompositeSubscription.add(ApiFactory.orderDetail(id)
                .subscribe(new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> orders) {
                        // Only the first order is used. An empty list shows "no such order" and
                        // calls cancelSuccess, which closes the detail screen.
                        if (orders.isEmpty()) {
                            mView.showMsg(true, "无此订单");
                            mView.cancelSuccess(id);
                        } else {
                            mView.showOrder(orders.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(false, message);
                    }
                }));
    }

    @Override
    void paymentOrder(String orderId) {
        mCompositeSubscription.add(ApiFactory.orderPayment(orderId)
                .subscribe(new BaseObserver<List<Order>>(mContext) {
                    @Override
                    public void onSuccess(List<Order> orders) {
                        // The server may return no order; null makes paymentSuccess show a plain
                        // success toast and close.
                        if (orders.size() > 0){
                            mView.paymentSuccess(orders.get(0));
                        } else {
                            mView.paymentSuccess(null);
                        }
                        // Published with status "1" after payment.
                        Order order = new Order();
                        order.id = orderId;
                        order.status = "1";
                        OkBus.getInstance().onEvent(55, order);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(true, message);
                    }
                }));
    }

    @Override
    void cancelOrder(String orderId) {
        mCompositeSubscription.add(ApiFactory.orderDel(orderId)
                .subscribe(new BaseObserver<List<Order>>(mContext) {

                    @Override
                    public void onSuccess(List<Order> orders) {
                        mView.showMsg(false, "取消成功！");
                        mView.cancelSuccess(orderId);
                        Order order = new Order();
                        order.id = orderId;
                        // Published with status "2" after cancellation.
                        order.status = "2";
                        OkBus.getInstance().onEvent(55, order);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(true, message);
                    }
                }));
    }

    @Override
    void updateOrder(String orderId, Double amount, Double deposit, String products, String note) {
        mCompositeSubscription.add(ApiFactory.orderUpdate(orderId, amount, deposit, products, note)
                .subscribe(new BaseObserver<List<Order>>(mContext) {

                    @Override
                    public void onSuccess(List<Order> orders) {
                        // updateSuccess finishes the screen before the toast. The toast uses the
                        // application context, so it still shows.
                        mView.updateSuccess(orderId);
                        mView.showMsg(false, "编辑成功！");
                        Order order = new Order();
                        order.id = orderId;
                        // Status "-1" is sent with the new amounts. The rest is amount minus
                        // deposit, so amount 100 and deposit 30 give rest_money from
                        // ArithUtil.format(70).
                        order.status = "-1";
                        order.amount = ArithUtil.format(amount);
                        order.deposit = ArithUtil.format(deposit);
                        order.rest_money = ArithUtil.format(ArithUtil.sub(amount, deposit));
                        OkBus.getInstance().onEvent(55, order);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(true, message);
                    }
                }));
    }
}
