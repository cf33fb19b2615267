/*
 * Fetches a customer by id and hands the first list entry to the view, or an error message when
 * the list is empty or the call fails. The subscription is added to mCompositeSubscription, and
 * bus event 17 triggers a refresh fetch through the view.
 */
package com.ui.customer;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.List;

public class CustomerDetailPresenter extends CustomerDetailContract.Presenter {
    @Override
    public void getCustomerInfo(final String customerId, final boolean needRefresh, Context c) {
        mCompositeSubscription.add(ApiFactory.getCustomerInfo(customerId).subscribe(new BaseObserver<List<Customer>>(c) {
            @Override
            public void onSuccess(List<Customer> customers) {
                // A null or empty list counts as a server error, so the view still closes its wait
                // dialog through showMsg.
                if (customers != null && customers.size() > 0) {
                    mView.getCustomerInfoSuccess(customers.get(0), needRefresh);
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    @BusRegister
    @Override
    public void onAttached() {

    }

    @Bus(17)
    public void refashCustomerInfo() {
        mView.doGetCustomerInfo(true);
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }
}
