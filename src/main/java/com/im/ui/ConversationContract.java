/*
 * Contract between the conversation list screen and its presenter. The view shows and updates
 * conversations, group and friendship changes, unread counts, read state and logout. The presenter
 * fetches the message list and forwards message ids.
 */
package com.im.ui;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.msg.UnReadMsg;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationContract {
    interface View extends BaseView {

        void initView(List<TIMConversation> conversationList);

        void updateMessage(TIMMessage message);

        void refresh();

        void updateGroupInfo(TIMGroupCacheInfo groupInfo);

        void doGetData();

        void updateFriendshipMessage(boolean refresh);

        void removeConversation(String peer);

        void logoutIm();

        void getUnReadNum(UnReadMsg unReadMsg);

        void userReadMsg(String conversationId);
    }


    abstract class Presenter extends BasePresenter<ConversationContract.View> {

        public abstract void sendMsgId(String msgId);

        /**
         * Empty attach hook that subclasses may override; loading the list is left to
         * getMessageList.
         */
        @Override
        public void onAttached() {

        }

        public abstract void getMessageList();
    }
}
