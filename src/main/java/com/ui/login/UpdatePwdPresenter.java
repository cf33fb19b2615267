/*
 * Encrypts both the old and new passwords with RSAUtils and sends them in one request. Success
 * calls updatePwdSuccess, and failure passes the message to showMsg before the base observer's
 * handling.
 */
package com.ui.login;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.utils.RSAUtils;

public class UpdatePwdPresenter extends UpdatePwdContract.Presenter {


    @Override
    public void updatePwd(String oldPwd, String newPwd, Context context) {
        // An exception thrown while building or subscribing the request, for example during
        // encryption, is caught and printed. In that case the view receives no callback.
        try {
            mCompositeSubscription.add(ApiFactory.updatePwd(RSAUtils.encryptPassword(oldPwd),
                    RSAUtils.encryptPassword(newPwd))
                    .subscribe(new BaseObserver<Object>(context) {
                        @Override
                        public void onSuccess(Object object) {
                            mView.updatePwdSuccess();
                        }

                        @Override
                        public void onFailure(final int code, String msg) {
                            mView.showMsg(msg);
                            super.onFailure(code, msg);
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
