/*
 * Loads coupon pages of ten through ApiFactory, keeps the current page number, opens the rebate
 * and verification screens, and reports coupon shares. Each request's subscription is added to
 * mCompositeSubscription. Results go back to the view through showCouponList, or through showMsg
 * and then cancelBtn on failure.
 */
package com.ui.coupon;

import android.content.Intent;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.coupon.Coupon;

import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {
    /**
     * Set to 1 on a top load and incremented before each bottom load. After a refresh, two
     * load-mores request pages 2 and then 3.
     */
    private int currentPage = 1;

    @Override
    void searchRebate() {
        mContext.startActivity(new Intent(mContext, RebateActivity.class));
    }

    @Override
    void verificationCoupon() {
        mContext.startActivity(new Intent(mContext, VerificationActivity.class));
    }

    @Override
    void getCouponList(final boolean isTopLoad) {
        if (isTopLoad) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // The page size 10 here must match the 10 the activity passes to refreshComplete.
        mCompositeSubscription.add(ApiFactory.couponList(currentPage, 10).subscribe(new BaseObserver<List<Coupon>>(mContext) {
            @Override
            public void onSuccess(List<Coupon> coupons) {
                mView.showCouponList(coupons, isTopLoad);
            }

            @Override
            public void onFailure(int code, String message) {
                // The base observer's failure handling runs first, then the view gets the message
                // and ends its refresh.
                super.onFailure(code, message);
                mView.showMsg(true, message);
                mView.cancelBtn();
            }
        }));
    }

    @Override
    public void setShareCount(String share_id, String type, String openId) {
        // The observer gets no context and the success result is ignored, so the user sees nothing
        // whether the report succeeds or fails.
        mCompositeSubscription.add(ApiFactory.setShareCount(share_id, type, openId).subscribe(new BaseObserver<Object>(null) {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    void sendCoupon(long couponid) {
    }
}
