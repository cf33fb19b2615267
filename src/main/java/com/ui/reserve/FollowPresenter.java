/*
 * Carries out the follow-record and comment requests for the view: each method subscribes to one
 * ApiFactory call, adds the subscription to mCompositeSubscription and reports back through one
 * view callback or showError. Only the comment listing is paged, and it keeps its page number in a
 * field shared by all getReply calls, so top loads and load-mores for different follow records
 * move the same counter. Every failure callback runs the base observer's handling before passing
 * the message to the view.
 */
package com.ui.reserve;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReplyResult;

import java.util.List;

/**
 * @ClassName : FollowPresenter
 * @Description : 跟进记录实现
 */

public class FollowPresenter extends FollowContract.Presenter {

    /**
     * Last comment page requested. It starts at 0, becomes 1 on a top load and rises by one on
     * each load-more, so a first load-more without a top load asks for page 1.
     */
    int page = 0;


    @Override
    void getReservationFollowList(String reserveId) {
        // The follow list is fetched whole, with no page number, and handed to the view as
        // received.
        mCompositeSubscription.add(
                ApiFactory.reservationFollowLists(reserveId)
                        .subscribe(new BaseObserver<List<CustomerReservationFollow>>(mContext) {
                            @Override
                            public void onSuccess(List<CustomerReservationFollow> data) {
                                mView.showFollowList(data);
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                // The base observer's own failure handling runs before the message
                                // reaches the view.
                                super.onFailure(code, errorMsg);
                                mView.showError(errorMsg);
                            }
                        })
        );
    }

    /**
     * 删除跟进记录
     *
     * @param reserveFollowId 跟进记录Id
     */
    @Override
    void delReservationFollow(String reserveFollowId) {
        // The response is typed as a follow list but its content is not used; the view is told
        // only that the delete succeeded and is not given a new list.
        mCompositeSubscription.add(
                ApiFactory.delReservationFollow(reserveFollowId)
                        .subscribe(new BaseObserver<List<CustomerReservationFollow>>(mContext) {
                            @Override
                            public void onSuccess(List<CustomerReservationFollow> data) {
                                mView.delReserveFollowSuccess();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                mView.showError(errorMsg);
                            }
                        })
        );
    }

    /**
     * 获取留言信息
     *
     * @param isTop           刷新
     * @param reserveFollowId 跟进Id
     */
    @Override
    void getReply(boolean isTop, String reserveFollowId) {

        // The page moves before the request is sent and rolls back if a load-more fails, so the
        // next load-more asks for the same page again.
        if (isTop) {
            page = 1;
        } else {
            // For example, after a top load to page 1, two load-mores request pages 2 and 3.
            page++;
        }
        mCompositeSubscription.add(
                ApiFactory.getComments(reserveFollowId, page)
                        .subscribe(new BaseObserver<List<FollowReplyResult>>(mContext) {
                            @Override
                            public void onSuccess(List<FollowReplyResult> data) {
                                // Only the first result is passed on. An empty or null response
                                // calls neither view method, and the page number stays advanced.
                                if (data != null && !data.isEmpty()) {
                                    mView.showComments(isTop, data.get(0));
                                }
                            }

                            // A failed load-more rolls the page back, and the view is told
                            // through showError.
                            @Override
                            public void onFailure(int code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                if (!isTop) {
                                    // For example, a failed request for page 3 sets the page back
                                    // to 2.
                                    page--;
                                }
                                mView.showError(errorMsg);
                            }
                        })
        );
    }

    /**
     * 添加留言
     *
     * @param followId 跟进记录Id
     * @param content  留言内容
     * @param reply_id 回复id
     */
    @Override
    void addComment(String followId, String content, String reply_id) {
        // Content and reply id go to the server unchanged; the response body is ignored and the
        // view only hears of success.
        mCompositeSubscription.add(
                ApiFactory.addComment(followId, content,reply_id)
                        .subscribe(new BaseObserver<Object>(mContext) {
                            @Override
                            public void onSuccess(Object data) {
                                mView.addCommentSuccess();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                mView.showError(errorMsg);
                            }
                        })
        );
    }

    /**
     * 删除留言信息
     *
     * @param replyId 留言ID
     */
    @Override
    void delComment(String replyId) {
        // The response body is ignored; the view only hears that the comment was deleted.
        mCompositeSubscription.add(
                ApiFactory.delComment(replyId)
                        .subscribe(new BaseObserver<Object>(mContext) {
                            @Override
                            public void onSuccess(Object data) {
                                mView.delCommentSuccess();
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                mView.showError(errorMsg);
                            }
                        })
        );
    }
}
