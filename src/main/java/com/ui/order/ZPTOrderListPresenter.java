/*
 * Fetches one page of orders for the list view and keeps the page number between calls. A top load
 * resets it to page 1, a load-more advances it, and a failed load-more steps it back so the same
 * page is asked for again. With a non-empty customer id the request uses only the page and
 * customer id; otherwise it sends status, search text, shop, seller and maker id. Results and
 * errors go to the view with the isTopLoad flag so it knows whether to clear the list.
 */
package com.ui.order;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.order.Order;
import com.utils.AbStrUtil;

import java.util.List;

public class ZPTOrderListPresenter extends ZPTOrderListContract.Presenter {

    /**
     * Shared by both request branches; e.g. page 1 loads, a load-more asks for 2, and if that
     * fails pageId returns to 1.
     */
    private long pageId = 1;

    @Override
    void getOrderList(boolean isTopLoad, Integer status, final String user_info, String line_shop_id, String saler_id, String customerId, String makerId) {
        if (isTopLoad) {
            pageId = 1;
        } else {
            // The counter moves forward before the request and steps back if the load-more fails.
            pageId++;
        }
        // A maker id that AbStrUtil.isEmpty reports empty is sent as null.
        if (AbStrUtil.isEmpty(makerId)) {
            makerId = null;
        }

        // The branch depends only on the customer id; the maker id and other filters matter only
        // in the first branch.
        if(AbStrUtil.isEmpty(customerId)){
            mCompositeSubscription.add(ApiFactory.zptOrderList(status, pageId, user_info, line_shop_id, saler_id, makerId)
                    .subscribe(new BaseObserver<List<Order>>(mContext) {
                        @Override
                        public void onSuccess(List<Order> customerReservations) {
                            mView.showOrderListView(customerReservations, isTopLoad);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            // Only a load-more is undone; after a failed top load pageId stays at
                            // 1.
                            if (!isTopLoad) {
                                pageId--;
                            }
                            mView.showErrorMsg(message);
                        }
                    })
            );
        }else{
            // Status, search, shop, seller and maker id are not sent in this branch.
            mCompositeSubscription.add(ApiFactory.zptGetListByCustomerId(pageId, customerId)
                    .subscribe(new BaseObserver<List<Order>>(mContext) {
                        @Override
                        public void onSuccess(List<Order> customerReservations) {
                            mView.showOrderListView(customerReservations, isTopLoad);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            if (!isTopLoad) {
                                pageId--;
                            }
                            mView.showErrorMsg(message);
                        }
                    })
            );
        }
    }
}
