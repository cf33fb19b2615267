/*
 * Fetches the dashboard list and turns every outcome into one showView call: the first element on
 * success, and null for a null or empty list or after the base observer handles a failure.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.MakerHome;

import java.util.List;

public class ZPTMakerHomePresenter extends ZPTMakerHomeContract.Presenter {
    @Override
   void home() {
        mCompositeSubscription.add(ApiFactory
                .getZptMakerHome()
                .subscribe(new BaseObserver<List<MakerHome>>(mContext) {
                    @Override
                    public void onSuccess(List<MakerHome> coupons) {
                        // For example, a list of three entries shows only the first; the other two
                        // are dropped.
                        mView.showView(coupons == null || coupons.isEmpty() ? null : coupons.get(0));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showView(null);
                    }
                }));
    }
}
