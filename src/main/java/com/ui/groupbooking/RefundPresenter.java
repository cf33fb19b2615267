/*
 * Sends the refund request and reports its outcome to the attached view. The subscription is added
 * to mCompositeSubscription held by the base presenter.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;

public class RefundPresenter extends RefundContract.Presenter {
    @Override
    public void refund(Context context, String groupBookingId, String backReason, String groupsId) {
        mCompositeSubscription.add(ApiFactory.refund(groupBookingId, backReason, groupsId).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                // Two bus events are posted before the view is told, so their listeners run before
                // the refund screen finishes.
                OkBus.getInstance().onEvent(98);
                OkBus.getInstance().onEvent(97);
                mView.refundSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The view shows the message first; the base observer's own failure handling runs
                // afterwards.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
