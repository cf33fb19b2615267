/*
 * Loads the reservation commission list in pages of 10 and settles selected commissions, passing
 * each result or error message to the attached view. pageId is kept between calls so that
 * load-more can advance it.
 */
package com.ui.maker;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.maker.ReservationCommission;

import java.util.List;

public class ZPTOrderListPresenter extends ZPTReserveOrderListContract.Presenter {
    private int pageId = 1;

    @Override
    void getOrderList(final boolean isTopLoad, Integer status, String key, String sale_id, String shops ) {
        if (isTopLoad) {
            pageId = 1;
        } else {
            pageId++;
        }
        // Captured so a failure only rolls back its own page: if a load-more for page 3 fails
        // after a refresh has already reset pageId to 1, pageId is no longer 3 and stays at 1.
        final int requestedPage = pageId;
        mCompositeSubscription.add(ApiFactory.reservationZptCommission(key,status, sale_id, shops, pageId,10)
                .subscribe(new BaseObserver<List<ReservationCommission>>(mContext) {
                    @Override
                    public void onSuccess(List<ReservationCommission> coupons) {
                        mView.showOrderListView(coupons,isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (!isTopLoad && pageId == requestedPage) {
                            pageId--;
                        }
                        mView.showErrorMsg(message);
                    }
                }));
    }

    @Override
    void checkoutZptCommission(String ids) {
        mCompositeSubscription.add(ApiFactory.checkoutZptCommission(ids)
                .subscribe(new BaseObserver< Object>(mContext) {
                    @Override
                    public void onSuccess(Object coupons) {
                        // Success is reported with a null message and true; a failure passes the
                        // server message and false.
                        mView.checkoutZptCommissionSuccess(null,true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        mView.checkoutZptCommissionSuccess(message,false);
                    }
                }));
    }

}
