/*
 * Runs the three customer-pool requests and turns each response into a single view callback. Every
 * subscription is added to mCompositeSubscription, and each failure handler notifies the view
 * before calling the base observer's onFailure. A successful delete and a successful conversion
 * both post event 71 through OkBus before the view reacts.
 */
package com.ui.customer.pool;

import android.content.Context;

import com.Constants;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;

import java.util.List;

public class CustomerPoolDetailPresenter extends CustomerPoolDetailContract.Presenter{
    @Override
    public void getCustomerPoolDetail(String customer_id, Context context) {
        mCompositeSubscription.add(ApiFactory.getCustomerPoolDetail(customer_id).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
            public void onSuccess(List<Customer> customers) {

                // Only the first customer in the returned list is shown; a null or empty list is
                // treated as an error and reported through showMsg.
                if (customers != null && customers.size() > 0) {
                    mView.getCustomerPoolDetailSuccess(customers.get(0));
                } else {
                    mView.showMsg("\u670d\u52a1\u5668\u8fd4\u56de\u4fe1\u606f\u5f02\u5e38");
                }
            }

            // The deleted-customer code gets its own dialog through customerHasBeenDel; any other
            // code becomes an error toast.
            @Override
            public void onFailure(int code, String message) {
                // 5584: 客户已被删除
                if (Constants.CUSTOMER_HAS_BEEN_DELETED == code) {
                    mView.customerHasBeenDel(message);
                } else {
                    mView.showMsg(message);
                }
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void delCustomerPool(String customer_id, Context context) {
        mCompositeSubscription.add(ApiFactory.delCustomerPool(customer_id).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                // Posted before delSuccess, so any OkBus subscriber is notified before the screen
                // closes.
                OkBus.getInstance().onEvent(71);
                mView.delSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void turnToFormalCustomer(String id, String flag, Context context) {
        mCompositeSubscription.add(ApiFactory.turnToFormalCustomer(id, flag).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                // Same event as after a delete, posted before turnSuccess finishes the screen.
                OkBus.getInstance().onEvent(71);
                mView.turnSuccess();
            }

            // Code 5583 routes to customerExit, which offers to resend with flag "1"; other codes
            // are shown as toasts.
            @Override
            public void onFailure(int code, String message) {
                // 5583: 该导购客户列表中已存在该客户
                if (5583 == code) {
                    mView.customerExit();
                } else {
                    mView.showMsg(message);
                }
                super.onFailure(code, message);
            }
        }));
    }
}
