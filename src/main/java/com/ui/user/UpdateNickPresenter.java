package com.ui.user;

import android.content.Context;

import com.base.observer.BaseObserver;
import com.lanlaza.ApiFactory;

public class UpdateNickPresenter extends UpdateNickContract.Presenter {

    @Override
    public void updateNick(String nick, Context context) {
        mCompositeSubscription.add(ApiFactory.updateNickName(nick).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                mView.updateNickSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // showMsg shows the message and closes the wait dialog; the base toast is not repeated.
                mView.showMsg(msg);
            }
        }));
    }
}
