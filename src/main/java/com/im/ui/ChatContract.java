/*
 * Contract between the chat screen and its presenter. The view exposes send actions, shows single
 * messages or message lists, and handles voice recording stages. It also shows drafts and revoked
 * messages and receives send results. The presenter saves draft text and loads user info.
 */
package com.im.ui;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.im.model.ImUserInfo;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

public interface ChatContract {
    interface View extends BaseView {

        void sendPhoto();

        void sendImage();

        void videoAction();

        void sendFile();

        void sendCusTomerText();

        void showMessage(TIMMessage message);

        void showMessage(List<TIMMessage> lastMessage);

        /**
         * These three calls mark the start, finish and cancellation of one voice recording.
         */
        void startSendVoice();

        void endSendVoice();

        void cancelSendVoice();

        void sending();

        void updateUserInfo(ImUserInfo userInfo);

        void sendText();

        void showDraft(TIMMessageDraft draft);

        void clearAllMessage();

        void sendVideo(String path);

        void userIsBanned();

        void showToast(String msg);

        void showRevokeMessage(TIMMessageLocator timMessageLocator);

        void onSendMessageSuccess(TIMMessage timMessage);

        /**
         * Receives the SDK error code and text together with the message that failed to send.
         */
        void onSendMessageFail(int errorCode, String errorInfo, TIMMessage message);
    }

    abstract class Presenter extends BasePresenter<ChatContract.View> {

        /**
         * Empty attach hook, so subclasses need not override it.
         */
        @Override
        public void onAttached() {

        }

        public abstract void backupMessage(String identify, String text);

        public abstract void getImInfo(String identify,Context context);
    }
}
