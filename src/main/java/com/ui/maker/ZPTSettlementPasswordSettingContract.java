/*
 * Defines the view callbacks and the three presenter steps of the pay password flow, which are
 * called in order: send the code, check it, then set the password.
 */
package com.ui.maker;

import com.base.BasePresenter;
import com.base.BaseView;

/**
 * Contract for opening or changing the settlement (pay) password: SMS code to the stored mobile,
 * check of that code, then the new password.
 */
public interface ZPTSettlementPasswordSettingContract {
    interface View extends BaseView {
        /**
         * The code was sent to the stored mobile.
         */
        void sendSMSSuccess();

        /**
         * The code was accepted; the password step is shown.
         */
        void showSettingPwd();

        /**
         * The password was set while opening online settlement (type "1").
         */
        void showOpenPwdSuccess();

        /**
         * The password was changed (type "2").
         */
        void showSettingPwdSuccess();

        /**
         * Back to the phone step, e.g. when the ticket from the code check was refused.
         */
        void resetInputPhone();

        /**
         * Called on any failure; implementations also close the wait dialog.
         */
        void showErrorMsg(String msg);
    }

    /**
     * Presenter side; the view drives the three steps and gets each outcome through the View
     * callbacks.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Nothing is loaded on attach; each step starts only when the view calls it.
         */
        @Override
        public void onAttached() {
        }

        /**
         * 发送验证码到账号绑定的手机
         */
        public abstract void getVerificationCode();

        /**
         * 校验验证码
         */
        public abstract void checkCode(String code);

        /**
         * 设置支付密码，type "1" 开通，"2" 修改
         */
        public abstract void settingPayPwd(String password, String type);
    }
}
