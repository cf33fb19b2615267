/*
 * Runs the customer-list and keyword-suggestion requests through ApiFactory and forwards results
 * to the attached view. Each subscription is added to mCompositeSubscription from the base
 * presenter. Both list requests turn a null result into an empty list, and they route failures to
 * showMsg before the base observer's own failure handling. The keyword request forwards only
 * non-empty results and reports failures to no view method.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;
import com.model.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择客户列表
 */

public class ZPTChooseCustomerPresenter extends ZPTChooseCustomerContract.Presenter {
    //选择客户列表
    @Override
    public void getZptCustomerList(Map<String, String> params, Context context) {
        // Used for every fromPage except createTagPage; the map carries key and page.
        mCompositeSubscription.add(ApiFactory.getZptCustomerList(params)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> userList) {
                        // A null body becomes an empty list so the view's size checks and paging
                        // still run.
                        if (userList == null) {
                            ((ZPTChooseCustomerContract.View) mView).getZptCustomerListSuccess(new ArrayList<>());
                        } else {
                            ((ZPTChooseCustomerContract.View) mView).getZptCustomerListSuccess(userList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ((ZPTChooseCustomerContract.View) mView).showMsg(message);
                        // The view is told first, so it rolls back the page and stops the dialog
                        // before the base class handles the failure.
                        super.onFailure(code, message);
                    }
                }));
    }

    //选择客户列表
    @Override
    public void getZptCustomerList(String page, String key, String signId, Context context) {
        // createTagPage variant: signId is passed along with the page and keyword.
        mCompositeSubscription.add(ApiFactory.getZptCustomerList(page, key, signId)
                .subscribe(new BaseObserver<List<Customer>>(context) {
                    @Override
                    public void onSuccess(List<Customer> userList) {
                        if (userList == null) {
                            ((ZPTChooseCustomerContract.View) mView).getZptCustomerListSuccess(new ArrayList<>());
                        } else {
                            ((ZPTChooseCustomerContract.View) mView).getZptCustomerListSuccess(userList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ((ZPTChooseCustomerContract.View) mView).showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    //  关键字列表
    @Override
    public void getZptSearchKeyList(String key, Context context) {
        mCompositeSubscription.add(ApiFactory.getZptSearchKeyList(key)
                .subscribe(new BaseObserver<List<SearchKey>>(context) {
                    @Override
                    public void onSuccess(List<SearchKey> searchKeys) {
                        // Null or empty suggestion lists are dropped, so the view keeps showing
                        // its previous list.
                        if ((searchKeys != null) && (searchKeys.size() > 0))
                            ((ZPTChooseCustomerContract.View) mView).getZptSearchKeyListSuccess(searchKeys);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                }));
    }

}
