/*
 * Requests one page of orders for a status. The status string is parsed as an integer and mapped
 * through ManagerOrder.getStatusAlias before the call. The presenter remembers the last page that
 * loaded successfully so that load-more can ask for the next one.
 */
package com.ui.ordermanager;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.ordermanager.ManagerOrder;

import java.util.List;

public class OrderManagerListPresenter extends OrderManagerListContract.Presenter {

    /**
     * Shared by refresh and load-more; a successful refresh resets it to 1, and each successful
     * load-more moves it forward by one page.
     */
    private long pageId = 0;

    @Override
    void getOrderList(Context context, String status, boolean isTopLoad) {
        // Example: after a refresh pageId is 1, so load-more asks for page 2; if that fails,
        // pageId stays 1 and the next load-more asks for 2 again.
        final long requestPage = isTopLoad ? 1 : pageId + 1;
        // Integer.valueOf throws on non-numeric input; the tab statuses "-1" to "3" all parse.
        mCompositeSubscription.add(ApiFactory.orderManagerLists(requestPage + "", ManagerOrder.getStatusAlias(Integer.valueOf(status)))
                .subscribe(new BaseObserver<List<ManagerOrder>>(context) {
                    @Override
                    public void onSuccess(List<ManagerOrder> groupBookingOrders) {
                        // An empty list still counts as success and advances pageId; only null is
                        // reported as an error.
                        if (groupBookingOrders != null) {
                            pageId = requestPage;
                            mView.getOrderListSuccess(groupBookingOrders, isTopLoad);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
