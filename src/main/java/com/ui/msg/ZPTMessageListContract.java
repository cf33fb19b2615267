package com.ui.msg;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.msg.Message;

import java.util.List;

/**
 * Contract between the message list screen and its presenter.
 */
public interface ZPTMessageListContract {
    interface View extends BaseView {

        void showMessageList(List<Message> messages);

        void getMessageListFail(String msg);
    }

    abstract class Presenter extends BasePresenter<ZPTMessageListContract.View> {

        @Override
        public void onAttached() {
        }

        /**
         * date and lastId are the add_time and id of the last message shown. Only messages after
         * it are returned.
         */
        public abstract void getMessagesByType(String type, String date, String lastId, Context context);
    }

}
