/*
 * Declares the view callbacks and the abstract presenter for the customer picker. The presenter
 * runs the list and keyword requests and reports back through getZptCustomerListSuccess,
 * getZptSearchKeyListSuccess or showMsg.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;
import com.model.customer.Customer;

import java.util.List;
import java.util.Map;

/**
 * 选择客户列表
 */

public interface ZPTChooseCustomerContract {
    interface View extends BaseView {

        void getZptCustomerListSuccess(List<Customer> userList);

        void getZptSearchKeyListSuccess(List<SearchKey> keyList);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        //  选择客户列表
        public abstract void getZptCustomerList(String page, String key, String signId, Context context);

        //  选择客户列表
        public abstract void getZptCustomerList(Map<String, String> params, Context context);

        //  关键字列表
        public abstract void getZptSearchKeyList(String key, Context context);

        /**
         * Does nothing, so presenters need no setup on attach.
         */
        @Override
        public void onAttached() {

        }
    }
}
