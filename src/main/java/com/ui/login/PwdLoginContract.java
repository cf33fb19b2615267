/*
 * Declares the password-login contract: the view gets loginSuccess or showMsg, and the presenter
 * supplies pwsLogin.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface PwdLoginContract {
    interface View extends BaseView {
        void loginSuccess();
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void pwsLogin(String username, String password, Context context);
    }
}
