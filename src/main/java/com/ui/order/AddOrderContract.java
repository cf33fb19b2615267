/*
 * Defines how the add-order screen and its presenter talk to each other. Presenter declares the
 * server actions: adding an order, loading cards, checking a customer, checking a QR code and
 * checking distribution. View declares the callbacks the presenter calls with each result or error
 * message.
 */
package com.ui.order;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.order.Order;

public interface AddOrderContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Nothing starts when the presenter is attached, so the screen must call each action
         * itself.
         */
        @Override
        public void onAttached() {
        }

        abstract void addOrder(String customerId, String reserveId, Double amount, Double deposit, String products, String content, String real_name, String mobile,
                               String pay_type, String flag, String cash_coupon_id, String card_coupon_id, String is_gave_coin, Context context);

        abstract void getCardList(String reserveId, Context context);

        public abstract void checkCustomer(String customerId, Context context);

        public abstract void checkQrcode(String reserve_id,Context context);

        public abstract void checkIsDistribute(String mobile,Context context);
    }

    interface View extends BaseView {

        void successAdd(Order order);

        void existed();

        void getCardListSuccess();

        void getCardListFail();

        void checkCustomerSuccess();

        void showMsg(boolean newReserve,String msg);

        void showCustomerExistDialog(String msg);

        void showCheckQrcodeDialog(String msg);

        /**
         * The presenter passes 0 and null on success, or the server's failure code and any
         * "qrcode" value it returned.
         */
        void checkIsDistribute(int code,String qrcode);
    }

}
