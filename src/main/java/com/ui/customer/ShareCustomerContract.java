/*
 * Declares the shared-customer screen's view callbacks for loading the list, a single item and
 * filtered data and for showing messages. It also declares an abstract presenter that loads the
 * list from a parameter map and refreshes one customer by id and position.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Customer;

import java.util.List;
import java.util.Map;

public interface ShareCustomerContract {
    interface View extends BaseView {

        void getData();

        void getItemData();

        void getFilterDataList();

        void refreshCustomerItemSuccess(Customer customer);

        void getDataSuccess(List<Customer> customers);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<ShareCustomerContract.View> {
        @Override
        public void onAttached() {

        }

        public abstract void refreshCustomerItem(String customerId, int position);

        public abstract void getMineCustomerList(Map<String, String> param, Context context);
    }
}
