/*
 * Runs each request through ApiFactory, adds its subscription to mCompositeSubscription and
 * forwards the outcome to mView. Both customer-list methods turn a null result into an empty list,
 * so the view always gets a list it can size, and on failure they call showMsg before the
 * BaseObserver failure handling. Suggestions reach the view only when non-empty, and their
 * failures are not passed to the view.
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

public class ChooseCustomerPresenter extends ChooseCustomerContract.Presenter {


    @Override
    public void getCustomerList(Map<String, String> param, final Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerList(param).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
                public void onSuccess(List<Customer> customers) {
                    // A null body becomes an empty list so the view still clears page 1, shows its
                    // empty state and ends loading.
                    if (customers == null) {
                        mView.getCustomerListSuccess(new ArrayList<Customer>());
                    } else {
                        mView.getCustomerListSuccess(customers);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Notifying the view first lets it stop the wait dialog and step back the page
                    // number.
                    mView.showMsg(message);
                    super.onFailure(code, message);
                }
            }));
    }

    @Override
    public void getCustomerList(String page, String key, String id, final Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerList(page, key, id).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
            public void onSuccess(List<Customer> customers) {
                if (customers == null) {
                    mView.getCustomerListSuccess(new ArrayList<Customer>());
                } else {
                    mView.getCustomerListSuccess(customers);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void getSearchKeyList(String key, final Context context) {
        mCompositeSubscription.add(ApiFactory.getSearchKeyList(key).subscribe(new BaseObserver<List<SearchKey>>(context) {
            @Override
            public void onSuccess(List<SearchKey> searchKeys) {
                // A null or empty suggestion result is dropped, leaving whatever list the search
                // panel already shows.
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
