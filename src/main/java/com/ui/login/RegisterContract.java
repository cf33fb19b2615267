/*
 * Pairs a register view that gets one success-or-failure message with a presenter that has a
 * register call and an empty attach hook.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void showMsg(boolean isSuccess, String msg);
    }

    abstract class Presenter extends BasePresenter<RegisterContract.View> {

        @Override
        public void onAttached(){

        }

        public abstract void register(Context context, String username, String pwd);
    }

}
