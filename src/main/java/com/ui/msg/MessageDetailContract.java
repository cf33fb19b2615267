/*
 * Pairs the message detail screen with its presenter: the activity calls getCustomerPoolDetail,
 * and the presenter replies through one of the success, deleted-customer or error callbacks.
 */
package com.ui.msg;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface MessageDetailContract {
    interface View extends BaseView {


        void readMessagesSuccess();

        void getCustomerPoolDetailSuccess(Customer data);

        void customerHasBeenDel(String msg);

        /**
         * Toast 提示传递来的字符串信息
         */
        void showMsg(String msg);
    }


    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        abstract public void getCustomerPoolDetail(String customer_id, Context context);
    }
}
