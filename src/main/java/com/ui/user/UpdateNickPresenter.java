/*
 * Sends the new nickname through ApiFactory.updateNickName and reports only to the view; the
 * cached user is changed in UpdateNickActivity.updateNickSuccess, not here.
 */
package com.ui.user;

import android.content.Context;

import com.base.observer.BaseObserver;
import com.lanlaza.ApiFactory;

public class UpdateNickPresenter extends UpdateNickContract.Presenter {

    @Override
    public void updateNick(String nick, Context context) {
        // The activity's check means the nickname arrives already trimmed and at least two
        // characters long.
        mCompositeSubscription.add(ApiFactory.updateNickName(nick).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                mView.updateNickSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // showMsg closes the wait dialog opened by UpdateNickActivity; the base handling
                // (the login dialog when the login is gone) runs afterwards.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
