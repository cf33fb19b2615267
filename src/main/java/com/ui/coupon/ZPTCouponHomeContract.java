/*
 * Pairs the coupon home view callbacks with the presenter's two requests: home data goes to
 * showView and the coupon setting to showCoupon.
 */
package com.ui.coupon;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.coupon.CouponHome;
import com.model.msg.Message;

public interface ZPTCouponHomeContract {

    interface View extends BaseView {

        void showView(CouponHome couponHome);

        void showCoupon(Message message);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Each presenter method reports its result to the attached view, on failure too.
         */
        abstract void home(Context context);

        abstract void getCouponSetting(Context context);

        @Override
        public void onAttached() {
        }
    }
}
