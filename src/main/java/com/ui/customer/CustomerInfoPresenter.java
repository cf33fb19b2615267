/*
 * Fetches a customer by id through ApiFactory, and adds the subscription to
 * mCompositeSubscription. The first element of a non-empty result goes to the view's
 * freshDetailInfo, while an empty or null list, or a failure, goes to showMsg.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.List;

public class CustomerInfoPresenter extends CustomerInfoContract.Presenter {
    @Override
    public void getCustomerInfo(String customerId, Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerInfo(customerId).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
            public void onSuccess(List<Customer> t) {
                if (t != null && t.size() > 0) {
                    mView.freshDetailInfo(t.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view shows the message before the base observer's own failure handling runs.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
