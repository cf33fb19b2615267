/*
 * Loads pages of reservations for the list view and keeps the current page number between calls. A
 * top load restarts at page 1 and a load-more moves to the next page. An empty maker id is sent as
 * null. When a customer id is present, only the page and that id are sent; otherwise the status,
 * shop, saler, search text and maker are used. Each result goes back to the view with the same
 * top-load flag, and each failure goes to showErrorMsg.
 */
package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservation;
import com.utils.AbStrUtil;

import java.util.List;

public class ZPTReserveListPresenter extends ZPTReserveListContract.Presenter {
    /**
     * A 1-based page number shared by both request kinds.
     */
    private int mPage = 1;

    @Override
    void getReserveList(boolean isTopLoad, Integer status, String line_shop_id,
                        String saler_id, String user_info, String customerId, String makerId) {
        if (isTopLoad) {
            mPage = 1;
        } else {
            // The page is raised before the request and lowered again if that request fails,
            // so a retry asks for the same page.
            mPage++;
        }

        // For example, an empty maker id is sent as null rather than as an empty string.
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = null;
        }
        // Without a customer id, the filtered list request is used; the customer branch below
        // ignores status, shop, saler, search and maker.
        if (AbStrUtil.isEmpty(customerId)) {
            mCompositeSubscription.add(ApiFactory.zptReservationLists(status, mPage,
                    line_shop_id, saler_id, user_info, makerId)
                    .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                        @Override
                        public void onSuccess(List<CustomerReservation> appointmentInfos) {
                            mView.showReserveListView(appointmentInfos, isTopLoad);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // For example, a load-more moves from page 2 to 3, and a failure sets
                            // the page back to 2. A top load stays at 1.
                            if (!isTopLoad) {
                                mPage--;
                            }
                            mView.showErrorMsg(errorMsg);
                        }
                    }));

        } else {
            mCompositeSubscription.add(ApiFactory.zptGetReservationListByCustomerId(
                    mPage, customerId)
                    .subscribe(new BaseObserver<List<CustomerReservation>>(mContext) {
                        @Override
                        public void onSuccess(List<CustomerReservation> appointmentInfos) {
                            mView.showReserveListView(appointmentInfos, isTopLoad);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // Same rollback as in the filtered branch, so both request kinds keep
                            // the page count consistent.
                            if (!isTopLoad) {
                                mPage--;
                            }
                            mView.showErrorMsg(errorMsg);
                        }
                    }));
        }

    }
}
