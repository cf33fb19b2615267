/*
 * Declares a customer-pool screen's contract. The presenter fetches a list from a parameter map,
 * deletes a customer by id, and loads filter options and search keys. The View declares callbacks
 * for each result, plus showMsg for messages.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;
import com.model.customer.CustomerPool;
import com.view.screenlay.model.ScreenItem;

import java.util.List;
import java.util.Map;

public interface ZPTCustomerPoolContract {
    interface View extends BaseView {
        void showMsg(String message);

        void refreshItemData();

        void getData();

        void getDataSuccess(List<CustomerPool> datas);

        /**
         * Success and failure callbacks for delZptCustomerById.
         */
        void delZptCustomerSuccess();

        void delZptCustomerFail(String msg);

        /**
         * Receives the filter options loaded by getFilterInfo.
         */
        void getFilterSuccess(List<ScreenItem> screenItems);

        /**
         * Receives the keys loaded by getZptSearchKeyList for a given search key.
         */
        void getZptSearchKeyListSuccess(List<SearchKey> searchKeyList);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void getMineCustomerList(Map<String, String> param, Context context);

        public abstract void delZptCustomerById(String id, Context context);

        public abstract void getFilterInfo(Context context);

        public abstract void getZptSearchKeyList(String key, Context context);

    }

}
