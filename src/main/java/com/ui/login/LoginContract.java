/*
 * Declares the login contract. View callbacks cover WeChat login start and success, the bind page,
 * image captcha display and verification, update info and error messages. The presenter requests
 * WeChat login, image captcha checks and app update info.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.AppVersionInfo;

public interface LoginContract {

    interface View extends BaseView {

        void doWeixinLogin();

        void weixinLoginSuccess();

        void verificationSuccess();

        void gotoBindPage();

        void showImgVerification();

        void getAppupdateInfoSuccess(AppVersionInfo appInfo);

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void weixinLogin(String openId, String headimgurl, Context context);

        public abstract void checkImgCaptcha(String captcha, Context context);

        public abstract void getAppupdateInfo();

        /**
         * Empty default so a concrete presenter need not override it.
         */
        @Override
        public void onAttached() {

        }
    }
}
