/*
 * Declares the view callback and the abstract presenter for search-key suggestions on the order
 * customer picker, with one lookup for own customers and one for shared ones.
 */
package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.SearchKey;

import java.util.List;

/**
 * 类名   ChooseOrderCustomerContract
 */

public interface ChooseOrderCustomerContract {

    interface View extends BaseView {
        void getSearchKeyListSuccess(List<SearchKey> dataList);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * onAttached is overridden as empty, so subclasses only have to supply the two lookups.
         */
        @Override
        public void onAttached() {
        }

        public abstract void getSearchKeyList(String key, Context context);
        public abstract void getShareSearchKeyList(String key, Context context);
    }
}
