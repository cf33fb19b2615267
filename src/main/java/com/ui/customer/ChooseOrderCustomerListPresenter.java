/*
 * Loads the customers for the pick-customer list, and the type decides the endpoint: "0" uses
 * getCustomerList, and any other value uses getShareCustomerList with the same page and key
 * parameters. Each subscription is added to mCompositeSubscription. Results go back through the
 * view's getDataSuccess, and failures through showMsg.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseOrderCustomerListPresenter extends ChooseOrderCustomerListContract.Presenter {
    @Override
    public void getChooseOrderCustomerList(Map<String, String> param,String type, Context context) {
        if ("0".equals(type)){
            mCompositeSubscription.add(ApiFactory.getCustomerList(param).subscribe(new BaseObserver<List<Customer>>(context) {
                @Override
                public void onSuccess(List<Customer> customers) {
                    // A null result is passed on as an empty list. The view then still clears page
                    // 1, completes the refresh and shows its no-data image.
                    if (customers == null) {
                        mView.getDataSuccess(new ArrayList<Customer>());
                    }else {
                        mView.getDataSuccess(customers);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // The view is called first so it can step back its page counter, and then the
                    // base observer does its own failure handling.
                    mView.showMsg(message);
                    super.onFailure(code, message);
                }
            }));
        }else {
            mCompositeSubscription.add(ApiFactory.getShareCustomerList(param).subscribe(new BaseObserver<List<Customer>>(context) {
                @Override
                public void onSuccess(List<Customer> customers) {
                    if (customers == null) {
                        mView.getDataSuccess(new ArrayList<Customer>());
                    }else {
                        mView.getDataSuccess(customers);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Same failure order as the personal branch, so load-more rollback works for
                    // shared customers too.
                    mView.showMsg(message);
                    super.onFailure(code, message);
                }
            }));
        }

    }
}
