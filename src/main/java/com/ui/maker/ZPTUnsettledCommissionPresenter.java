/*
 * Loads unsettled commissions page by page through ApiFactory.commissionZptList and settles a set
 * of ids through ApiFactory.checkoutZptCommission. Each subscription is added to
 * mCompositeSubscription. pageId is the only state: a top load resets it to 1, a load-more
 * advances it, and a failed load-more steps it back so the same page is asked for again next time.
 * Results and errors go back to the view through the contract methods.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.Commission;

import java.util.List;

public class ZPTUnsettledCommissionPresenter extends ZPTUnsettledCommissionContract.Presenter {

    /**
     * Page counter, 1-based. It goes up before the request and is rolled back if a load-more fails.
     */
    private int pageId = 1;

    @Override
    public void getCommission(boolean isTop, String id) {
        if (isTop) pageId = 1;
        else pageId++;
        // Captures the page this request asked for, so the failure handler can tell whether a
        // later refresh or load-more has already moved pageId.
        final int requestedPage = pageId;
        mCompositeSubscription.add(ApiFactory.commissionZptList(id, pageId)
                .subscribe(new BaseObserver<List<Commission>>(mContext) {
                    @Override
                    public void onSuccess(List<Commission> lists) {
                        mView.showListView(lists, isTop);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Example: pageId is 3, load-more sets it to 4 and the request fails;
                        // pageId still equals 4, so it returns to 3. If a refresh had reset it to
                        // 1 first, nothing is rolled back.
                        if (!isTop && pageId == requestedPage) {
                            pageId--;
                        }
                        mView.showErrorMsg(message);
                    }

                }));
    }

    @Override
    public void checkoutZptCommission(String id) {
        mCompositeSubscription.add(ApiFactory.checkoutZptCommission(id)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object lists) {
                        // Passes back the same id string that was sent for settling.
                        mView.clearSaleUserSuccess(id);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.showErrorMsg(message);
                    }

                }));
    }
}
