/*
 * Sends the registration request with the password encrypted by RSAUtils and keeps the
 * subscription in mCompositeSubscription. It then reports a fixed success text, or the failure
 * message, to the view.
 */
package com.ui.login;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.utils.RSAUtils;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void register(Context context, String username, String pwd) {
        mCompositeSubscription.add(ApiFactory.register(username, RSAUtils.encryptPassword(pwd))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.showMsg(true, "注册成功!");
                    }

                    @Override
                    public void onFailure(final int code, String msg) {
                        mView.showMsg(false, msg);
                        // The view is told first, and then the base observer's own failure
                        // handling runs.
                        super.onFailure(code, msg);
                    }
                }));
    }

}
