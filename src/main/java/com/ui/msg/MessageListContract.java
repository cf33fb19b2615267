package com.ui.msg;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.msg.Message;

import java.util.List;

public interface MessageListContract {
    interface View extends BaseView {

        void showMessageList(List<Message> data);

        void getMessageListFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        /**
         * The result comes back through showMessageList, or through getMessageListFail on error.
         */
        abstract public void getMessagesByType(String type, String withName, Context context);
    }
}
