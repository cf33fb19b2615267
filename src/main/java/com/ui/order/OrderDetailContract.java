/*
 * Pairs the order-detail screen with its presenter: presenter methods take an order id, and
 * results come back through the view callbacks.
 */
package com.ui.order;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Order;

/**
 * 签单详情
 */
public interface OrderDetailContract {
    interface View extends BaseView {
        void showMsg(boolean isError, String msg);

        void showOrder(Order order);

        void paymentSuccess(Order defaultOrder);

        void cancelSuccess(String orderId);

        void updateSuccess(String orderId);
    }

    /**
     * onAttached does nothing, so the presenter only acts when the view calls it.
     */
    abstract class Presenter extends BasePresenter<View> {

        abstract void orderDetail(String id);
        abstract void paymentOrder(String orderId);
        abstract void cancelOrder(String orderId);
        /**
         * deposit is null when none was entered.
         */
        abstract void updateOrder(String orderId, Double amount, Double deposit, String products, String note);
        @Override
        public void onAttached() {

        }
    }
}
