/*
 * Pairs a change-password view, which has separate success and message callbacks, with a presenter
 * that has an updatePwd call and an empty attach hook.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface UpdatePwdContract {

    interface View extends BaseView {
        void updatePwdSuccess();
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void updatePwd(String oldPwd, String newPwd, Context context);
    }

}
