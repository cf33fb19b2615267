/*
 * Binds the coupon screen to its presenter. The view shows pages and messages and can disable its
 * buttons, while the presenter loads pages, opens other screens and reports shares.
 */
package com.ui.coupon;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.coupon.Coupon;

import java.util.List;

public interface CouponContract {
    interface View extends BaseView {

        /**
         * isTopLoad is true for a fresh first page and false for a following page.
         */
        void showCouponList(List<Coupon> couponList, boolean isTopLoad);

        /**
         * Called by the presenter after a failed page load.
         */
        void cancelBtn();

        void showMsg(boolean isError, String msg);
    }

    abstract class Presenter extends BasePresenter<CouponContract.View> {

        @Override
        public void onAttached() {

        }

        abstract void searchRebate();

        abstract void verificationCoupon();

        abstract void getCouponList(boolean isTopLoad);

        public abstract void setShareCount(String share_id, String type, String openId);

        abstract void sendCoupon(long couponid);
    }
}
