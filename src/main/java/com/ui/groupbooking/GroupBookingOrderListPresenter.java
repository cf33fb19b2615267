/*
 * Loads pages of the order list and keeps the current page number in pageId, shared by refresh and
 * load-more calls on this presenter. A top load resets it to 1, a load-more increments it, and it
 * is sent as a string. Any non-null list, even an empty one, goes to the view with the same
 * isTopLoad flag. A null list becomes an error message.
 */
package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.groupbooking.GroupBookingOrder;

import java.util.List;

public class GroupBookingOrderListPresenter extends GroupBookingOrderListContract.Presenter {
    private long pageId = 0;

    @Override
    void getGroupBookingList(Context context, String status, boolean isTopLoad, String search, String groupsId) {
        // The page advances before the request is made and is rolled back if a load-more request
        // fails.
        if (isTopLoad) pageId = 1;
        else pageId++;
        // Captured so that a failed load-more rolls back only if no later call has moved the page.
        // For example, at page 3 a failing load-more returns to 2, but if a refresh has meanwhile
        // reset pageId to 1, it is left alone.
        final long requestedPageId = pageId;
        mCompositeSubscription.add(ApiFactory.getGroupBookingList(status, String.valueOf(pageId), search, groupsId).subscribe(new BaseObserver<List<GroupBookingOrder>>(context) {
            @Override
            public void onSuccess(List<GroupBookingOrder> groupBookingOrderList) {
                if (groupBookingOrderList != null) {

                    mView.getGroupBookingListSuccess(groupBookingOrderList, isTopLoad);
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isTopLoad && pageId == requestedPageId) pageId--;
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
