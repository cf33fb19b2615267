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
         * withName and lastId are the add_time and id of the last row shown.
         */
        abstract public void getMessagesByType(String type, String withName, String lastId, Context context);
    }
}
