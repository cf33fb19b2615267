/*
 * Pairs the pool-detail screen with its presenter. The presenter takes a customer id and a Context
 * for each request, and answers through the View's success or message callbacks.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface ZPTCustomerPoolDetailContract {

    interface View extends BaseView {

        public void getZptCustomerPoolDetailSuccess(Customer customer);

        public void delSuccess();

        public void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<ZPTCustomerPoolDetailContract.View> {

        public abstract void getZptCustomerPoolDetail(String customer_id, Context view);

        public abstract void delZptCustomerPool(String customer_id, Context view);


        /**
         * No setup is needed when the view attaches.
         */
        @Override
        public void onAttached() {

        }
    }
}
