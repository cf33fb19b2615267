/*
 * Binds the customer-picking screen to its presenter: the View receives customer lists, search
 * suggestions and failure messages, while the Presenter offers two customer-list requests, one
 * taking a parameter map and one taking page, key and signId strings, plus a suggestion lookup.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;
import com.model.customer.Customer;

import java.util.List;
import java.util.Map;

public interface ChooseCustomerContract {
    interface View extends BaseView {
        void getCustomerListSuccess(List<Customer> responseBody);

        void getSearchKeyListSuccess(List<SearchKey> searchKeys);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void getCustomerList(Map<String, String> param, Context context);

        public abstract void getCustomerList(String page, String key, String signId, Context context);

        public abstract void getSearchKeyList(String key, Context context);
    }
}
