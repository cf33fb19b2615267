/*
 * Declares both sides of the pool-customer detail screen: the presenter's three id-keyed requests
 * and the view callbacks they report to, with each request taking a Context for its observer.
 */
package com.ui.customer.pool;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

public interface CustomerPoolDetailContract {

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        public abstract void getCustomerPoolDetail(String customerId, Context context);

        public abstract void delCustomerPool(String customerId, Context context);

        /**
         * The activity passes "0" on the first attempt and "1" when resending after customerExit.
         */
        public abstract void turnToFormalCustomer(String id, String flag, Context context);

    }

    interface View extends BaseView {

        void getCustomerPoolDetailSuccess(Customer customer);

        void delSuccess();

        void turnSuccess();

        void customerHasBeenDel(String msg);

        void customerExit();

        void showMsg(String msg);

    }

}
