/*
 * Loads a customer's events from ApiFactory and forwards the result to the list view. Each
 * subscription is added to mCompositeSubscription. A null result is reported as "服务器返回信息异常". An
 * empty list counts as success and is passed on unchanged.
 */
package com.ui.customer.event;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.CustomerEvent;

import java.util.List;

public class ZPTCustomerEventListPresenter extends ZPTCustomerEventListContract.Presenter {

    @Override
    public void getZptCustomerEventList(final Context context, String customerId) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerEventList(customerId)
                .subscribe(new BaseObserver<List<CustomerEvent>>(context) {
                    @Override
                    public void onSuccess(List<CustomerEvent> customerEvents) {
                        // Only null is treated as an error here, so an empty list clears the
                        // screen's list.
                        if (customerEvents != null) {
                            ((ZPTCustomerEventListContract.View)mView).getCustomerEventSuccess(customerEvents);
                        } else {
                            ((ZPTCustomerEventListContract.View)mView).showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ((ZPTCustomerEventListContract.View)mView).showMsg(message);
                        // The view's message is shown before the base observer's own failure
                        // handling runs.
                        super.onFailure(code, message);
                    }
                }));
    }
}
