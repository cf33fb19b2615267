/*
 * Pairs the bind screen with its presenter: the view gets a success callback or an error message,
 * and the presenter exposes one bind request.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface BindMobileContract {
    interface View extends BaseView {

        void bindMobileSuccess();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {
        }

        public abstract void bindMobile(String openId, String iconurl, String mobile, String password, Context context);
    }
}
