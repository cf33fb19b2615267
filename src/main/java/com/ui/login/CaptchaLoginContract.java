/*
 * Pairs the captcha-login screen with its presenter: the view reports an SMS sent, a login done or
 * an error message, and the presenter sends codes and logs in by mobile and code.
 */
package com.ui.login;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface CaptchaLoginContract {
    interface View extends BaseView{
        void sendSMSSuccess();  //短信发送成功
        void loginSuccess();
        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        @Override
        public void onAttached() {
        }

        public abstract void mobileLogin(String mobile, String sms, Context context); //手机验证码登录

        public abstract void sendSMS(String phone,Context context); //发送短信
    }
}
