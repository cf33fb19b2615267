/*
 * Fetches home data and the dealer coupon setting, each as a subscription kept in
 * mCompositeSubscription, and turns each response into one view call. Lists are cut to their first
 * item, and failures are mapped to a null or a status "0" Message so the view always gets a
 * callback.
 */
package com.ui.coupon;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.coupon.CouponHome;
import com.model.msg.Message;

import java.util.List;

public class ZPTCouponHomePresenter extends ZPTCouponHomeContract.Presenter {

    @Override
    void home(Context context) {
        mCompositeSubscription.add(ApiFactory.home().subscribe(new BaseObserver<List<CouponHome>>(context) {
            @Override
            public void onSuccess(List<CouponHome> couponHomes) {
                // Only the first CouponHome is used; an empty list reaches the view as null.
                mView.showView(couponHomes.size() > 0 ? couponHomes.get(0) : null);
            }

            @Override
            public void onFailure(int status, String res) {
                super.onFailure(status, res);
                // The view is still called with null so its start-up counter advances after the
                // base failure handling.
                mView.showView(null);
            }
        }));
    }

    @Override
    void getCouponSetting(Context context) {
        mCompositeSubscription.add(ApiFactory.getZptDealerCouponSetting().subscribe(new BaseObserver<List<Message>>(context) {
            @Override
            public void onSuccess(List<Message> data) {
                // An empty list sends an empty Message, which the view treats as no permission.
                mView.showCoupon(data.size() > 0 ? data.get(0) : new Message());
            }

            @Override
            public void onFailure(int status, String res) {
                super.onFailure(status, res);
                // Status "0" is anything other than "1", so a failed request reads as no
                // permission in showCoupon.
                Message message= new Message();
                message.setStatus("0");
                mView.showCoupon(message);
            }
        }));
    }
}
