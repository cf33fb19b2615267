/*
 * Runs the three protect-time requests through ApiFactory, holds each subscription in
 * mCompositeSubscription and forwards the results to the view. After it reads or changes the day
 * count, it copies the value into the shared user info's dealer info and posts that user on OkBus
 * under event 294, so other listeners get the new value. On failure it calls showMsg before the
 * BaseObserver's own failure handling.
 */
package com.ui.user;

import android.content.Context;

import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.ProtectTime;
import com.model.User;

import java.util.List;

public class ZPTSetProtectPresenter extends ZPTSetProtectContract.Presenter {

    @Override
    public void getZptProtectTime(Context context) {
        mCompositeSubscription.add(ApiFactory.getZptProtectTime()
                .subscribe(new BaseObserver<List<ProtectTime>>(context) {
                    @Override
                    public void onSuccess(List<ProtectTime> protectTime) {
                        // Only the first list entry is used. A null or empty list is reported
                        // through showMsg, which closes the view's wait dialog.
                        if (protectTime != null && protectTime.size() > 0) {
                            mView.getProtectSuccess(protectTime.get(0));
                            User user = AppContext.getInstance().getUserInfo();
                            user.getDealer_info().protect_time = protectTime.get(0).protect_time;
                            OkBus.getInstance().onEvent(294, user);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void setProtect(String day, Context context) {
        // The server gets the bare number, so "15天" becomes "15". The view's success callback
        // still gets the label with its suffix.
        mCompositeSubscription.add(ApiFactory.editZptProtectTime(day.replace("天",""))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.setProtectSuccess(day);
                        User user = AppContext.getInstance().getUserInfo();
                        // Cached without the suffix, the same form the request sent.
                        user.getDealer_info().protect_time = day.replace("天","");
                        OkBus.getInstance().onEvent(294, user);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    @Override
    public void editZptManagerEdit(String manager_edit, Context context) {
        mCompositeSubscription.add(ApiFactory.editZptManagerEdit(manager_edit)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // No new value is passed back. The view flips its own cached flag.
                        mView.editZptManagerEditSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
