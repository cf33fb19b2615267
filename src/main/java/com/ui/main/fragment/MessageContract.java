/*
 * Declares the contract between a message screen view and its presenter for unread counts and read
 * results.
 */
package com.ui.main.fragment;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.msg.UnReadMsg;

public interface MessageContract {
    interface View extends BaseView {
        void getUnReadNum(com.model.msg.UnReadMsg data);

        void userReadMsg(String data);

        void doGetData();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Only getMessageList is abstract; onAttached is empty.
         */
        public abstract void getMessageList();
        @Override
        public void onAttached() {

        }
    }
}
