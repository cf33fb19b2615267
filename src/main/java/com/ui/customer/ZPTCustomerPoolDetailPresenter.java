/*
 * Runs the pool-detail fetch and delete requests through ApiFactory. Each subscription is added to
 * mCompositeSubscription, and results are forwarded to the attached View. A successful delete also
 * posts bus event 308 so the pool list reacts.
 */
package com.ui.customer;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.List;

public class ZPTCustomerPoolDetailPresenter extends ZPTCustomerPoolDetailContract.Presenter{

    @Override
    public void getZptCustomerPoolDetail(String customer_id, Context view) {
        mCompositeSubscription.add(ApiFactory.getZptCustomerPoolDetail(customer_id).
                subscribe(new BaseObserver<List<Customer>>(view) {
                    @Override
                    public void onSuccess(List<Customer> customers) {
                        // The server returns a list, but only its first element is shown. A null
                        // or empty list is reported through showMsg, which also closes the view's
                        // wait dialog.
                        if(customers!=null && customers.size()>0){
                            mView.getZptCustomerPoolDetailSuccess(customers.get(0));
                        }else{
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The view is told first, so its wait dialog closes and the message shows;
                        // then the base observer handles the failure.
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));

    }

    @Override
    public void delZptCustomerPool(String customer_id, Context view) {
        mCompositeSubscription.add(ApiFactory.delZptCustomerPool(customer_id).
                subscribe(new BaseObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object object) {
                        // notify listeners that a pool customer was deleted
                        OkBus.getInstance().onEvent(308);
                        // Event 308 is posted before delSuccess finishes the screen;
                        // ZPTCustomerPoolPresenter handles 308 by calling its view's
                        // delZptCustomerSuccess.
                        mView.delSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
