/*
 * Sends the refund request for an order and relays the outcome to the view. On success it posts
 * events 98 and 97 on OkBus and then tells the view the refund went through. On failure it shows
 * the server message to the view first and then runs the base observer's failure handling.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;

public class OrderRefundPresenter extends OrderRefundContract.Presenter {

    @Override
    public void refund(Context context, String id, String reason) {
        mCompositeSubscription.add(ApiFactory.orderManagerRefund(id, reason)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object object) {
                        OkBus.getInstance().onEvent(98);
                        OkBus.getInstance().onEvent(97);

                        mView.refundSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
