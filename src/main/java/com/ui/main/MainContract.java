/*
 * Contract between the main screen and its presenter: the presenter fetches update info, refreshes
 * the token and loads common config, then reports back through View.
 */
package com.ui.main;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.AppVersionInfo;

public interface MainContract {
    interface View extends BaseView {
        void getAppupdateInfoSuccess(AppVersionInfo appInfo);

        void showMsg(String msg);

        void refreshTokenSuccess(boolean isCacheLogin);

        void loginIm();

    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getAppupdateInfo();

        /**
         * item_type is sent with the refresh request; MainActivity passes "4" or "5".
         */
        public abstract void refreshToken(Context context,String item_type);

        public abstract void getCommonInfo();
    }
}
