/*
 * Sends the nickname to the server and reports back to the view: updateNickSuccess on success, or
 * showMsg followed by BaseObserver's default failure handling. The subscription is kept in the
 * inherited mCompositeSubscription.
 */
package com.ui.user;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

public class ZPTUpdateNickPresenter extends ZPTUpdateNickContract.Presenter {

    @Override
    public void updateNick(String nick, Context context) {
        mCompositeSubscription.add(ApiFactory.zptUpdateNickName(nick).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                mView.updateNickSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
