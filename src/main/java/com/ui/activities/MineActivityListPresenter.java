/*
 * Turns a tab status into the query for the activity list and keeps track of which page to ask
 * for. A top load restarts at page 1, and each load-more asks for the next page. A failed
 * load-more steps the page back so the next attempt asks for the same page again.
 */
package com.ui.activities;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.MineActivity;

import java.util.List;

public class MineActivityListPresenter extends MineActivityListContract.Presenter {
    /**
     * The last page requested. It starts at 0 and is set to 1 by the first top load.
     */
    private long pageId = 0;

    @Override
    void getActivityList(Integer status, boolean isTopLoad) {
        if(isTopLoad) {
            pageId = 1;
        }else{
            pageId++;
        }
        // A status of -1 is sent as null, which means no status filter.
        if (status != null && status == -1) {
            status = null;
        }
        String typeId = "";
        if(status != null){
            // Status 9 is sent as status 9 with typeId "2". Status 10 is also sent as status 9,
            // but with typeId "1". Any other status is sent unchanged with an empty typeId.
            switch (status) {
                case 9:
                    typeId = "2";
                    break;
                case 10:
                    status = 9;
                    typeId = "1";
                    break;
                default:
                    break;
            }
        }

        mCompositeSubscription.add(ApiFactory.activeList(status, pageId, typeId)
                .subscribe(new BaseObserver<List<MineActivity>>(mContext) {
                    @Override
                    public void onSuccess(List<MineActivity> customerReservations) {
                        mView.showActivityListView(customerReservations, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Example: after pages 1 and 2 are loaded, a load-more asks for page 3. If
                        // it fails, pageId goes back to 2, so the retry asks for page 3 again.
                        if (!isTopLoad && pageId > 1) {
                            pageId--;
                        }
                        mView.showErrorMsg(message);
                    }
                }));
    }
}
