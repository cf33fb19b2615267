/*
 * Declares the view and presenter contract for the customer info tab: the view can fetch, take a
 * fresh customer through freshDetailInfo and show messages, while the presenter's getCustomerInfo
 * takes an order_type string and a Context.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface CustomerInfoContract {


    interface View extends BaseView {
        void doGetCustomerInfo();

        void freshDetailInfo(Customer customer);

        void showMsg(String msg);
    }


    abstract class Presenter extends BasePresenter<CustomerInfoContract.View> {

        /**
         * 获取客户信息
         *
         * @param order_type
         * @param c
         */
        public abstract void getCustomerInfo(String order_type, Context c);

        @Override
        public void onAttached() {

        }
    }


}
