/*
 * Fetches search-key suggestions for the customer picker, from getSearchKeyList or
 * getShareSearchKeyList, and passes them to the view's getSearchKeyListSuccess. Both methods use
 * the same observer logic, and each registers its subscription in mCompositeSubscription.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;

import java.util.List;

public class ChooseOrderCustomerPresenter extends ChooseOrderCustomerContract.Presenter {
    @Override
    public void getSearchKeyList(String key, Context context) {
        mCompositeSubscription.add(ApiFactory.getSearchKeyList(key).subscribe(new BaseObserver<List<SearchKey>>(context) {
            @Override
            public void onSuccess(List<SearchKey> searchKeys) {
                // Null or empty results call nothing on the view, so the suggestions it last
                // showed stay on screen.
                if (searchKeys != null && searchKeys.size() > 0) {
                    mView.getSearchKeyListSuccess(searchKeys);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures only reach the base observer; the view gets no callback.
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void getShareSearchKeyList(String key, Context context) {
        mCompositeSubscription.add(ApiFactory.getShareSearchKeyList(key).subscribe(new BaseObserver<List<SearchKey>>(context) {
            @Override
            public void onSuccess(List<SearchKey> searchKeys) {
                // Same rule as the personal lookup: the view is only called for a non-empty list.
                if (searchKeys != null && searchKeys.size() > 0) {
                    mView.getSearchKeyListSuccess(searchKeys);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }));
    }
}
