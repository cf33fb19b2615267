/*
 * Turns the detail fragment's two requests into API calls and routes each result back to the view.
 * Each call's subscription is added to mCompositeSubscription, and its BaseObserver is built with
 * mContext. On success the view gets the data or a success callback; on failure the base handling
 * runs first and then the view's error callback with the message.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.CommissionDetail;

import java.util.List;

public class ZPTCommissionDetailPresenter extends ZPTCommissionDetailContract.Presenter {
    @Override
    void distributeZptCommissionDetail(String commissionId, String orderId) {
        mCompositeSubscription.add(ApiFactory.distributeZptCommissionDetail(commissionId, orderId)
                .subscribe(new BaseObserver<List<CommissionDetail>>(mContext) {
                    @Override
                    public void onSuccess(List<CommissionDetail> coupons) {
                        // Only the first detail in the returned list is shown; the list must hold
                        // at least one entry, since get(0) on an empty list throws.
                        mView.showCommission(coupons.get(0));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base observer's failure handling runs before the view is told, so
                        // the view's error callback comes after it.
                        super.onFailure(code, message);
                        mView.getCommissionError(message);
                    }
                }));
    }

    @Override
    void saveZptDistributeCommission(String commissionId, String commission_settle_accounts) {
        mCompositeSubscription.add(ApiFactory.saveZptDistributeCommission(commissionId, commission_settle_accounts)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object coupons) {
                        // The response body is not read; a successful call alone triggers the
                        // view's success callback.
                        mView.editCommisionSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.setCommissionError(message);
                    }
                }));
    }

}
