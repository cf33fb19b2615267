/*
 * Runs the requests that list and delete a customer's events through ApiFactory. Each subscription
 * is added to mCompositeSubscription. After a load, it counts the events with status "1" and posts
 * that count on OkBus before handing the list to the view. A delete passes the row position back
 * unchanged. In both requests, a failure reports through showMsg and then defers to BaseObserver's
 * own handling.
 */
package com.ui.customer.event;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.customer.CustomerEvent;

import java.util.List;

public class CustomerEventListPresenter extends CustomerEventListContract.Presenter {

    @Override
    public void getCustomerEventList(Context context, boolean isShareCustomer, String customerId) {
        // The subscription is kept in the presenter's composite together with its other requests.
        mCompositeSubscription.add(
                ApiFactory.getCustomerEventList(customerId)
                        .subscribe(new BaseObserver<List<CustomerEvent>>(context) {
                            @Override
                            public void onSuccess(List<CustomerEvent> customerEvents) {
                                // A null list ends in a fixed error message; an empty list still
                                // proceeds, with a count of 0.
                                if (customerEvents != null) {
                                    //获取提醒的条数
                                    int count = 0;
                                    for (CustomerEvent mEvent : customerEvents) {
                                        if ("1".equals(mEvent.status)) {
                                            count = count + 1;
                                        }
                                    }
                                    // Shared customers report on 4199 and others on 103, and 104
                                    // always receives the count. For example, a shared customer
                                    // with two status "1" events sends "2" on 4199 and 104.
                                    if (isShareCustomer) {
                                        OkBus.getInstance().onEvent(4199, String.valueOf(count));
                                    } else {
                                        OkBus.getInstance().onEvent(103, String.valueOf(count));
                                    }
                                    OkBus.getInstance().onEvent(104, String.valueOf(count));
                                    // The view gets the list only after the counts have been
                                    // posted.
                                    mView.getCustomerEventSuccess(customerEvents);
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
    public void delCustomerEvent(String note_tag_id, final int pos, Context context) {
        mCompositeSubscription.add(
                ApiFactory.delCustomerEvent(note_tag_id)
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object baseResult) {
                                mView.delCustomerEventSuccess(pos);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // The view is told first, then BaseObserver's default failure
                                // handling still runs.
                                mView.showMsg(msg);
                                super.onFailure(code, msg);
                            }
                        })
        );
    }


}
