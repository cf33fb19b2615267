/*
 * Declares the detail screen's MVP pair: a view with two callbacks that both close the wait
 * dialog, and a presenter with one abstract read method.
 */
package com.ui.msg;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTMessageDetailContract {
    interface View extends BaseView {

        void readMessagesSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<ZPTMessageDetailContract.View> {

        @Override
        public void onAttached() {
        }

        public abstract void readZptMessagesById(String parms, Context context);
    }

}
