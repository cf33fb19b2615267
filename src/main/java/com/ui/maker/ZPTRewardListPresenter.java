/*
 * Fetches reward pages and settles commissions for the reward list view, keeping the page number
 * between calls. A top load restarts at page one and a load-more advances the counter before
 * requesting. Results and errors are handed back to the view, and settlement reports through
 * checkoutZptCommissionSuccess.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Reward;

import java.util.List;

public class ZPTRewardListPresenter extends ZPTRewardListContract.Presenter {

    private int pageId = 1;

    @Override
    void getRewardList(boolean isTopLoad, Integer status, String searchKey, String makerId, String shopId) {
        if (isTopLoad) {
            pageId = 1;
        } else {
            pageId++;
        }
        // Remembers which page this request asked for, so a failure can be matched against later
        // calls.
        final int requestedPageId = pageId;
        mCompositeSubscription.add(ApiFactory.catchZptCustomerCommissionManagement(status, searchKey, makerId, shopId, pageId)
                .subscribe(new BaseObserver<List<Reward>>(mContext) {
                    @Override
                    public void onSuccess(List<Reward> items) {
                        mView.showRewardListView(items, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Rolls back a failed load-more only if no newer call moved pageId. For
                        // example, page 3 fails and pageId returns to 2, so the next scroll
                        // retries page 3. If a refresh reset pageId to 1 first, it is left alone.
                        if (!isTopLoad && pageId == requestedPageId) {
                            pageId--;
                        }
                        mView.showErrorMsg(msg);
                    }
                }));
    }

    @Override
    void checkoutZptCommission(String ids) {
        mCompositeSubscription.add(ApiFactory.checkoutZptCommission(ids)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object items) {
                        mView.checkoutZptCommissionSuccess(null, true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.checkoutZptCommissionSuccess(msg, false);
                    }
                }));
    }

}
