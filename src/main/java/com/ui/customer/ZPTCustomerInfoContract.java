/*
 * Links the customer info view and its presenter. The presenter loads a customer by id and reports
 * back through freshDetailInfo or showMsg, and doGetCustomerInfo lets the presenter ask the view
 * to reload.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface ZPTCustomerInfoContract {
    interface View extends BaseView {

        void showMsg(String message);

        void freshDetailInfo(Customer data);

        void doGetCustomerInfo();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getZptCustomerInfo(String id, Context context);
    }
}
