package com.ui.groupbooking;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.groupbooking.GroupBooking;

import java.util.List;

/**
 * Keeps the current page number across calls and builds the list request from it.
 */
public class GroupBookingListPresenter extends GroupBookingListContract.Presenter {

    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private long pageId = 0;

    @Override
    void getGroupBookingList(Context context, String groupsStatus, boolean loadTop) {
        // Refresh resets to page 1, and load-more advances by one. The page number is changed
        // before the request, and a failed request restores the previous value, so a retry asks
        // for the same page again.
        final long previousPageId = pageId;
        if (loadTop) {
            pageId = 1;
        } else {
            pageId += 1;
        }
        mCompositeSubscription.add(ApiFactory.getGroupList(String.valueOf(pageId), groupsStatus)
                .subscribe(new BaseObserver<List<GroupBooking>>(context) {
                    @Override
                    public void onSuccess(List<GroupBooking> groupBookings) {
                        // An empty list is still passed on as success, so the view can show its
                        // empty state. Only null counts as an error.
                        if (groupBookings != null) {
                            mView.getGroupBookingListSuccess(groupBookings, loadTop);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        pageId = previousPageId;
                        mView.showMsg(errorMessage);
                        super.onFailure(errorCode, errorMessage);
                    }
                }));
    }
}
