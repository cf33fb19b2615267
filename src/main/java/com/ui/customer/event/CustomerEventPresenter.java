/*
 * Implements the single-event presenter. Each method issues one ApiFactory request, adds the
 * subscription to mCompositeSubscription and, on success, calls the matching view callback. Result
 * bodies are ignored except for the detail lookup, whose list yields its first element. Each
 * failure goes to showMsg and then to BaseObserver's default handling.
 */
package com.ui.customer.event;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.CustomerEvent;

import java.util.List;

public class CustomerEventPresenter extends CustomerEventContract.Presenter {

    @Override
    public void getCustomerEventDetail(Context context, String note_tag_id) {
        mCompositeSubscription.add(
                ApiFactory.getDetailCustomerEvent(note_tag_id)
                        .subscribe(new BaseObserver<List<CustomerEvent>>(context) {
                            @Override
                            public void onSuccess(List<CustomerEvent> customerEvents) {
                                // The detail arrives as a list. Null or empty gives a fixed error
                                // message; with several entries, only the first reaches the view.
                                if (customerEvents != null && customerEvents.size() > 0) {
                                    mView.getCustomerEventSuccess(customerEvents.get(0));
                                } else {
                                    mView.showMsg("服务器返回信息异常");
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                mView.showMsg(msg);
                                super.onFailure(code, msg);
                            }
                        })
        );
    }


    @Override
    public void delCustomerEvent(String customerId, Context context) {
        mCompositeSubscription.add(
                ApiFactory.delCustomerEvent(customerId)
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object baseResult) {
                                // The response body is not read; reaching onSuccess is itself the
                                // signal.
                                mView.delCustomerEventSuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                mView.showMsg(msg);
                                super.onFailure(code, msg);
                            }
                        })
        );
    }

    @Override
    public void updateCustomerEvent(String event_id, String title, String start_time, String end_time, String first_tick, String scond_tick, String remark, Context context) {
        mCompositeSubscription.add(
                ApiFactory.updateCustomerEvent(event_id, title, start_time, end_time, first_tick, scond_tick, remark)
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object baseResult) {
                                mView.updateCustomerEventSuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                mView.showMsg(msg);
                                super.onFailure(code, msg);
                            }
                        })
        );
    }

    @Override
    public void createCustomerEvent(String customer_id, String customer_name, String customer_mobile, String title, String start_time, String end_time, String first_tick, String scond_tick, String remark, Context context) {
        mCompositeSubscription.add(
                ApiFactory.addCustomerEvent(customer_id, customer_name, customer_mobile, title, start_time, end_time, first_tick, scond_tick, remark)
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object baseResult) {
                                mView.createCustomerEventSuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // As in the other requests, the view's message comes before
                                // BaseObserver's own failure handling.
                                mView.showMsg(msg);
                                super.onFailure(code, msg);
                            }
                        })
        );
    }

}
