/*
 * Links the nickname screen to its presenter: the view exposes one success callback and one
 * message callback, and the presenter adds a single request method and does nothing when attached.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

/**
 * Contract for the dealer's nickname screen. The presenter reports back through
 * updateNickSuccess or showMsg.
 */
public interface UpdateNickContract {
    interface View extends BaseView {
        void updateNickSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void updateNick(String nick, Context context);
    }
}
