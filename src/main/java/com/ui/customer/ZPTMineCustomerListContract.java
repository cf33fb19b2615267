/*
 * Contract for the "my customers" list. The presenter loads filter options, the customer list for
 * a parameter map, and search suggestions, and it deletes a customer by customer id and saler id.
 * The View receives each result or error.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.Saler;
import com.model.SearchKey;
import com.model.customer.Customer;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

/**
 * zpt 我的客户
 */
public interface ZPTMineCustomerListContract {

    interface View extends BaseView {
        void getFilterSuccess(List<ScreenItem> filters);

        void getDataSuccess(List<Customer> customers);

        void getZptSearchKeyListSuccess(List<SearchKey> searchKeys);

        /**
         * Gets back the position that was passed to delZptCustomerById, so the view knows which
         * row the delete was for.
         */
        void delZptCustomerSuccess(int position);

        void delZptCustomerFail(String msg);

        void showMsg(String msg);

        /**
         * Called by the presenter when a refresh bus event arrives, so the view re-requests its
         * list.
         */
        void getData();

        /**
         * Receives the Saler carried by a bus event, unchanged.
         */
        void refreshItemData(Saler saler);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getFilterInfo(Context view);

        public abstract void getMineCustomerList(Map<String, String> param, Context view);

        public abstract void getZptSearchKeyList(String key, Context view);

        /**
         * position is not sent to the server; it is only handed back through
         * delZptCustomerSuccess.
         */
        public abstract void delZptCustomerById(String id, String salerId, int position, Context view);

        @Override
        public void onAttached() {}
    }
}
