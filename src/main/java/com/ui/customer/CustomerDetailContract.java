/*
 * Declares the view and presenter pair for the customer detail screen: the view starts a fetch,
 * and the presenter reports back through getCustomerInfoSuccess or showMsg, passing needRefresh
 * through so the view can tell first load from refresh.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface CustomerDetailContract {


    interface View extends BaseView {
        void doGetCustomerInfo(boolean neeedRefresh);

        void getCustomerInfoSuccess(Customer cust, boolean needRefresh);

        void showMsg(String msg);
    }


    abstract class Presenter extends BasePresenter<CustomerDetailContract.View> {

        /**
         * 获取客户信息
         *
         * @param customerId
         * @param needRefresh
         * @param c
         */
        public abstract void getCustomerInfo(String customerId, boolean needRefresh, Context c);

        @Override
        public void onAttached() {

        }
    }


}
