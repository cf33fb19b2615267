/*
 * Asks the server for search keywords matching the typed text within one group. The view is called
 * only when the returned list is non-empty. A null or empty result, or a failure, produces no view
 * callback. The observer is built with a null context, and the subscription is added to
 * mCompositeSubscription.
 */
package com.ui.groupbooking;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.SearchKey;

import java.util.List;

public class GroupBookingOrderPresenter extends GroupBookingOrderContract.Presenter {


    @Override
    void getSearchKeyList(String keys, String groupId) {

        mCompositeSubscription.add(ApiFactory.getGroupBookingKeyList(keys, groupId).subscribe(new BaseObserver<List<SearchKey>>(null) {
            @Override
            public void onSuccess(List<SearchKey> searchKeyList) {
                if (searchKeyList != null && searchKeyList.size() > 0) {
                    mView.getSearchKeyListSuccess(searchKeyList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                super.onFailure(code, msg);
            }
        }));
    }
}
