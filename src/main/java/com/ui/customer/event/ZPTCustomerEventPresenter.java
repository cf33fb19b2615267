/*
 * Requests one customer event's detail from ApiFactory, which answers with a list. Only the first
 * element goes to the view through getCustomerEventSuccess. A null or empty list is reported as
 * "服务器返回信息异常", and a request failure is reported with the failure message.
 */
package com.ui.customer.event;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.CustomerEvent;

import java.util.List;

public class ZPTCustomerEventPresenter extends ZPTCustomerEventContract.Presenter {

    @Override
    public void getCustomerEventDetail(final Context context, String customerEventId) {
        mCompositeSubscription.add(ApiFactory.getZptDetailCustomerEvent(customerEventId)
                .subscribe(new BaseObserver<List<CustomerEvent>>(context) {
                    @Override
                    public void onSuccess(List<CustomerEvent> customerEvents) {
                        // For a response of two events, only the first is shown and the second is
                        // ignored. A size check guards get(0) against an empty list.
                        if (customerEvents != null && customerEvents.size() > 0) {
                            ((ZPTCustomerEventContract.View)mView).getCustomerEventSuccess(customerEvents.get(0));
                        } else {
                            ((ZPTCustomerEventContract.View)mView).showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ((ZPTCustomerEventContract.View)mView).showMsg(message);
                        // The view's message is shown before the base observer's own failure
                        // handling runs.
                        super.onFailure(code, message);
                    }
                }));
    }
}
