/*
 * Pairs a view that shows search-key suggestions with an abstract presenter that offers one
 * suggestion fetch for the user's own customers and one for shared customers.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;

import java.util.List;

public interface MineCustomerListContract {
    interface View extends BaseView {
        void getSearchKeyListSuccess(List<SearchKey> searchKeys);
    }

    abstract class Presenter extends BasePresenter<MineCustomerListContract.View> {
        @Override
        public void onAttached() {

        }

        public abstract void getSearchKeyList(String key, Context context);

        public abstract void getShareSearchKeyList(String key, Context context);
    }
}
