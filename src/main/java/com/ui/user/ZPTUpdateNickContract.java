/*
 * Pairs the nickname screen's view callbacks with an abstract presenter: the view gets
 * updateNickSuccess or showMsg once the presenter's updateNick request finishes, and attaching the
 * presenter does nothing extra.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTUpdateNickContract {
    interface View extends BaseView {
        /**
         * 更新nick
         */
        void updateNickSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        /**
         * 更新nick
         */
        public abstract void updateNick(String nick, Context context);
    }
}
