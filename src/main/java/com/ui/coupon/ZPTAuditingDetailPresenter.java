/*
 * Presenter for one coupon audit record: getAuditing loads the record by id and passes the first
 * result to the view, and dochecked submits an approve or reject decision and reports how it went.
 * Both requests subscribe with BaseObserver callbacks and are added to the inherited
 * mCompositeSubscription, and results reach the screen only through mView.
 */
package com.ui.coupon;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.coupon.Coupon;

import java.util.List;

public class ZPTAuditingDetailPresenter extends ZPTAuditingDetailContract.Presenter {
    @Override
    void getAuditing(String id) {
        mCompositeSubscription.add(ApiFactory.zptViewList(id)
                .subscribe(new BaseObserver<List<Coupon>>(mContext) {
                    @Override
                    public void onSuccess(List<Coupon> rebates) {
                        // Only the first element is shown; an empty result list switches the
                        // screen to its load-error state.
                        if (rebates.isEmpty()) {
                            mView.loadError();
                            return;
                        }
                        mView.showAuditing(rebates.get(0));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showMsg(true, message);
                        mView.loadError();
                    }
                }));
    }

    @Override
    void dochecked(String id, boolean isPass) {
        int status;
        // isPass true sends status 1 to zptDocheckCoupon and false sends status 2.
        if (isPass) {
            status = 1;
        } else {
            status = 2;
        }
        mCompositeSubscription.add(ApiFactory.zptDocheckCoupon(id, status)
                .subscribe(new BaseObserver<List<Coupon>>(mContext) {
                    @Override
                    public void onSuccess(List<Coupon> coupons) {
                        // The returned list is ignored; the view only learns which decision
                        // succeeded.
                        mView.successOpt(isPass);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Unlike getAuditing, a failed decision only shows the message and does
                        // not switch the screen to its load-error state.
                        super.onFailure(code, message);
                        mView.showMsg(true, message);
                    }
                }));
    }
}
