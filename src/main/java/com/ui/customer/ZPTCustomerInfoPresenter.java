/*
 * Loads a customer's detail by id through ApiFactory and passes the first returned element to the
 * view. A null or empty result, or a failed request, goes to showMsg instead. The subscription is
 * added to mCompositeSubscription. A bus event with id 265 reloads through the view's
 * doGetCustomerInfo, with registration and unregistration tied by annotation to onAttached and
 * onDetached.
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

public class ZPTCustomerInfoPresenter extends ZPTCustomerInfoContract.Presenter {
    @Override
    @BusRegister
    public void onAttached() {
    }

    @Override
    public void getZptCustomerInfo(String id, Context context) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerInfo(id).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
            public void onSuccess(List<Customer> datas) {
                if (datas != null && datas.size() > 0) {
                    // Only the first element is used; any extra entries are ignored.
                    mView.freshDetailInfo(datas.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view closes its dialog first, then the base observer handles the failure.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }

    @Bus(265)
    public void refashCustomerInfo() {
        mView.doGetCustomerInfo();
    }
}
