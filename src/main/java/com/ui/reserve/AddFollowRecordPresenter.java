/*
 * Sends the follow-up add and edit requests through ApiFactory and reports the result to the view.
 * Each call subscribes to its request and keeps the subscription in mCompositeSubscription. On
 * success it calls addFollowSuccess or editFollowSuccess without reading the returned list. On
 * failure BaseObserver's own handling runs first, then the message goes to showErrorMsg.
 */
package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservationFollow;

import java.util.List;

public class AddFollowRecordPresenter extends AddFollowRecordContract.Presenter {

    @Override
    void addFollow(String id,int status,Long reserveDate,String followSituation) {
        // Keeping the subscription in the composite lets it be unsubscribed together with the
        // presenter's others.
        mCompositeSubscription.add(
                ApiFactory.addReservationFollow(id,status,reserveDate,followSituation)
                        .subscribe(new BaseObserver<List<CustomerReservationFollow>>(mContext) {
                            @Override
                            public void onSuccess(List<CustomerReservationFollow> customerReservationFollows) {
                                mView.addFollowSuccess();
                            }
                            @Override
                            public void onFailure(int code, String message) {
                                // The shared error handling runs before the view hides its wait
                                // dialog and shows the message.
                                super.onFailure(code, message);
                                mView.showErrorMsg(message);
                            }
                        }));
    }

    @Override
    void updateFollow(String id,int status,Long reserveDate,String followSituation) {
        mCompositeSubscription.add(
                ApiFactory.updateReservationFollow(id,status,reserveDate,followSituation)
                        .subscribe(new BaseObserver<List<CustomerReservationFollow>>(mContext) {
                            @Override
                            public void onSuccess(List<CustomerReservationFollow> customerReservationFollows) {
                                mView.editFollowSuccess();
                            }
                            @Override
                            public void onFailure(int code, String message) {
                                super.onFailure(code, message);
                                mView.showErrorMsg(message);
                            }
                        }));
    }
}
