/*
 * Pairs the screen callbacks for a reservation's follow records and their comment replies with the
 * presenter operations that load, add and delete them. Results and errors come back to the screen
 * through the View methods.
 */
package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReplyResult;

import java.util.List;

public interface ZPTFollowContract {

    interface View extends BaseView {

        void showError(String msg);

        void showFollowList(List<CustomerReservationFollow> list);

        void showComments(Boolean isTop, FollowReplyResult replyResult);

        void zptAddCommentSuccess();

        void zptDelCommentSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getReservationFollowList(String id);

        abstract void getReply(boolean isTop, String id);

        abstract void zptAddComment(String reservation_id, String content, String reply_id);

        abstract void zptDelComment(String replyId);

        /**
         * Attaching needs no setup here, so subclasses only implement the request methods.
         */
        @Override
        public void onAttached() {

        }
    }
}
