/*
 * Runs the forgot-password flow through ApiFactory. sendCode requests an SMS, and checkCaptcha
 * checks the mobile and code and hands the server's ticket to the view. setPwd then sends the
 * mobile, that ticket and the encrypted new password. checkImgCaptcha verifies an image captcha.
 * Each request sends success to one view callback and sends failure text to showMsg before
 * BaseObserver's own handling. Bus event 7 opens the image captcha, and bus registration is tied
 * to onAttached and onDetached through annotations.
 */
package com.ui.login;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.login.Ticket;
import com.utils.RSAUtils;

import java.util.List;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {

    @Override
    public void sendCode(String mobile, Context context) {
        mCompositeSubscription.add(ApiFactory.forgetPsdSendSMS(mobile).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }

    @Override
    public void checkCaptcha(String mobile, String captcha, Context context) {
        mCompositeSubscription.add(ApiFactory.checkMobile(mobile, captcha).subscribe(new BaseObserver<List<Ticket>>(context) {
            @Override
            public void onSuccess(List<Ticket> list) {
                // Only the first ticket in the list is passed on; a null or empty list shows an
                // error instead.
                if (list != null && list.size() > 0) {
                    mView.checkCaptchaSuccess(list.get(0).ticket);
                } else {
                    mView.showMsg("服务器返回异常");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }

    @Override
    public void checkImgCaptcha(String captcha, Context context) {
        mCompositeSubscription.add(ApiFactory.checkCaptcha(captcha).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                mView.verificationSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }

    @Override
    public void setPwd(String mobile, String ticket, String pwd, Context context) {
        // The password goes through RSAUtils.encryptPassword first, and only that result is passed
        // to resetPassword.
        mCompositeSubscription.add(ApiFactory.resetPassword(mobile, ticket, RSAUtils.encryptPassword(pwd)).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                mView.setPwdSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }

    /**
     * Called for bus event 7 and forwards straight to the view, which decides whether to show the
     * dialog.
     */
    @Bus(7)
    public void showImgVerification() {
        mView.showImgVerification();
    }

    /**
     * The annotation ties bus registration to attach, so event 7 reaches this presenter once it is
     * attached.
     */
    @BusRegister
    @Override
    public void onAttached() {
    }

    /**
     * The matching unregister annotation pairs with onAttached; super still runs the base detach
     * steps.
     */
    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }
}
