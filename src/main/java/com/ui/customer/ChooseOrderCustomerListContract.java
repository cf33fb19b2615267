/*
 * Declares the view and presenter contract for one page of the order customer picker. The
 * presenter fetches customers from a given URL with request parameters, and the view receives
 * either the customer list or a message string and can be asked to load its data.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

import java.util.List;
import java.util.Map;

/**
 * 类名   ChooseOrderCustomerListContract
 */

public interface ChooseOrderCustomerListContract {

    interface View extends BaseView {

        void showMsg(String message);

        void getDataSuccess(List<Customer> customers);

        void getData();
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void getChooseOrderCustomerList(Map<String, String> params, String url, Context context);
    }
}
