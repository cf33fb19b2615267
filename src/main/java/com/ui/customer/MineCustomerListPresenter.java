/*
 * Fetches search-key suggestions from ApiFactory and hands them to the view, adding each
 * subscription to mCompositeSubscription.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;

import java.util.List;

public class MineCustomerListPresenter extends MineCustomerListContract.Presenter {
    //获取搜索的key列表
    @Override
    public void getSearchKeyList(String key, Context context) {
        mCompositeSubscription.add(ApiFactory.getSearchKeyList(key)
                .subscribe(new BaseObserver<List<SearchKey>>(context) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        // Null or empty results are dropped, so the view is called only with at
                        // least one key.
                        if (searchKeys != null && searchKeys.size() > 0) {
                            mView.getSearchKeyListSuccess(searchKeys);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures get only BaseObserver's default handling; the view is not told.
                        super.onFailure(code, msg);
                    }
                }));
    }

    //获取搜索的key列表(分享的客户)
    @Override
    public void getShareSearchKeyList(String key, Context context) {
        // Same flow as getSearchKeyList, against the shared-customer endpoint.
        mCompositeSubscription.add(ApiFactory.getShareSearchKeyList(key)
                .subscribe(new BaseObserver<List<SearchKey>>(context) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        if (searchKeys != null && searchKeys.size() > 0) {
                            mView.getSearchKeyListSuccess(searchKeys);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                }));
    }
}
