package com.ui.reserve;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.reserve.CustomerReservationFollow;
import com.model.reserve.FollowReplyResult;

import java.util.List;

/**
 * @ClassName : FollowContract
 * @Description : 预约单跟进记录合同类
 */
public interface FollowContract {

    /**
     * Actions on a reservation's follow-up records and the comments under them. onAttached does
     * nothing, so the view must call these itself.
     */
    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }


        /**
         * 跟进记录
         *
         * @param reserveId 预约单Id
         */
        abstract void getReservationFollowList(String reserveId);

        /**
         * 删除跟进记录
         *
         * @param reserveFollowId 跟进记录Id
         */
        abstract void delReservationFollow(String reserveFollowId);


        /**
         * 获取留言信息
         *
         * @param reserveFollowId 跟进记录ID
         */
        abstract void getReply(boolean isTop, String reserveFollowId);

        /**
         * 添加留言
         *
         * @param followId 跟进记录Id
         * @param content 留言内容
         * @param reply_id 回复id
         */
        abstract void addComment(String followId, String content, String reply_id);

        /**
         * 删除留言
         *
         * @param replyId 留言ID
         */
        abstract void delComment(String replyId);
    }

    /**
     * Callbacks for the follow-up screen. Both delete callbacks and addCommentSuccess carry no
     * data, so the view must reload to see the change. showComments gets isTop so it knows whether
     * to replace or append.
     */
    interface View extends BaseView {

        /**
         * 显示跟进记录信息
         *
         * @param data 跟进记录数据
         */
        void showFollowList(List<CustomerReservationFollow> data);

        /**
         * 显示留言信息
         *
         * @param comments 留言
         */
        void showComments(Boolean isTop, FollowReplyResult comments);

        /**
         * 删除跟进记录成功
         */
        void delReserveFollowSuccess();

        /*
         * 添加留言成功
         */
        void addCommentSuccess();

        /**
         * 删除留言成功
         */
        void delCommentSuccess();

        /**
         * 展示错误信息
         *
         * @param errorMsg 错误信息
         */
        void showError(String errorMsg);


    }
}
