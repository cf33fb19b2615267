/*
 * Declares the forgot-password contract. The view gets a callback for each finished step (code
 * sent, SMS code checked with a ticket, image captcha verified, password set) plus ways to show
 * messages and the image captcha. The presenter exposes one request per step.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ForgetPwdContract {

    interface View extends BaseView {

        void sendCodeSuccess();

        void checkCaptchaSuccess(String ticket);

        void verificationSuccess();

        void setPwdSuccess();

        void showImgVerification();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkImgCaptcha(String captcha, Context context);

        public abstract void sendCode(String mobile, Context context);

        public abstract void checkCaptcha(String mobile, String captcha, Context context);

        /**
         * The ticket here is the value the view receives in checkCaptchaSuccess.
         */
        public abstract void setPwd(String mobile, String ticket, String pwd, Context context);

        /**
         * Empty default so a concrete presenter need not override it.
         */
        @Override
        public void onAttached() {

        }
    }
}
