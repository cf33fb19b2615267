/*
 * Turns the contract's requests into ApiFactory calls, subscribing to each and adding the
 * subscription to the shared mCompositeSubscription. Successful results go to the matching View
 * callback. Every failure runs the observer's default handling before passing the message to
 * showError. Reply loading keeps a page counter between calls, so a first-page load has to come
 * before any load-more request.
 */
package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReplyResult;

import java.util.List;

public class ZPTFollowPresenter extends ZPTFollowContract.Presenter {

    /**
     * Page of replies last requested: reset to 1 by a top load and advanced by one for each
     * load-more.
     */
    int page = 1;

    @Override
    void getReservationFollowList(String id) {
        mCompositeSubscription.add(ApiFactory.zptReservationFollowLists(id, 1, Integer.MAX_VALUE)
                .subscribe(new BaseObserver<List<CustomerReservationFollow>>(null) {
                    @Override
                    public void onSuccess(List<CustomerReservationFollow> list) {
                        mView.showFollowList(list);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mView.showError(errorMsg);
                    }
                }));
    }

    @Override
    void getReply(boolean isTop, String id) {
        // Example: after a top load (page 1), two load-mores request pages 2 and 3, and a new top
        // load goes back to 1.
        if (isTop) {
            page = 1;
        } else {
            page ++;
        }

        mCompositeSubscription.add(ApiFactory.zptGetComments(id, page)
                .subscribe(new BaseObserver<List<FollowReplyResult>>(mContext) {
                    @Override
                    public void onSuccess(List<FollowReplyResult> results) {
                        // Only the first result element is shown. An empty or null list produces
                        // no View callback at all.
                        if (results != null && !results.isEmpty()) {
                            mView.showComments(isTop, results.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        // A failed load-more undoes its increment, so the next one asks for the
                        // same page again. For example, if page 3 fails, page drops back to 2 and
                        // the retry requests 3.
                        if (!isTop) {
                            page --;
                        }
                        mView.showError(errorMsg);
                    }
                }));
    }

    @Override
    void zptAddComment(String reservation_id, String content, String reply_id) {
        mCompositeSubscription.add(ApiFactory.zptAddComment(reservation_id, content, reply_id)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.zptAddCommentSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mView.showError(errorMsg);
                    }
                }));
    }

    @Override
    void zptDelComment(String replyId) {
        mCompositeSubscription.add(ApiFactory.zptDelComment(replyId)
                .subscribe(new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.zptDelCommentSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        mView.showError(errorMsg);
                    }
                }));
    }
}
