/*
 * Runs the profile screen's requests and keeps the cached user in step: each success writes the
 * changed field into the AppContext user and saves it, alongside the view callback. The bus
 * annotations on onAttached and onDetached mark the span during which doRefreshUserInfo receives
 * event 41. The avatar upload posts that same event, so a new avatar reaches the screen both
 * through uploadImgSuccess and through initData.
 */
package com.ui.user;

import android.content.Context;

import com.AppContext;
import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.base.entity.CreatedResult;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.lanlaza.ApiFactory;
import com.model.User;

import java.util.List;

import okhttp3.RequestBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    @BusRegister
    @Override
    public void onAttached() {

    }

    /**
     * Event 41 carries the cached User after it changed (new mobile, new avatar).
     */
    @Bus(41)
    public void doRefreshUserInfo(User user) {
        // mView is used without a null check, relying on event 41 arriving only between the
        // register and unregister points.
        mView.initData(user);
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }

    @Override
    public void uploadImg(String businessType, RequestBody body, Context context) {
        mCompositeSubscription.add(ApiFactory.upload(businessType, body)
                .subscribe(new BaseObserver<List<CreatedResult>>(context) {
                    @Override
                    public void onSuccess(List<CreatedResult> uriInfos) {
                        // Only the first result is used; an empty list changes nothing.
                        if (uriInfos != null && uriInfos.size() > 0) {
                            // Here the view is told before the cache is saved, the reverse of the
                            // order in the bind and unbind calls.
                            mView.uploadImgSuccess(uriInfos.get(0).avatar);
                            //更新本地数据
                            User user = AppContext.getInstance().getUserInfo();
                            user.getUser_info().avatar = uriInfos.get(0).avatar;
                            AppContext.setLocalUser(user);
                            // Posting 41 reaches doRefreshUserInfo in this presenter, which runs
                            // initData on the view with the saved user.
                            OkBus.getInstance().onEvent(41, user);
                        } else {
                            mView.showMsg("服务器返回信息异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showMsg(msg);
                        super.onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void bindWeachat(String openId, Context context) {
        mCompositeSubscription.add(ApiFactory.bindWeachat(openId).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                // bind_weachat is "1" when bound and "0" when not; the cache is saved first.
                User user = AppContext.getInstance().getUserInfo();
                // The cache is saved before the view callback, so a row tap right afterwards sees
                // the new flag.
                user.getUser_info().bind_weachat = "1";
                AppContext.setLocalUser(user);
                mView.bindWeachatSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void unBindWeachat(Context context) {
        mCompositeSubscription.add(ApiFactory.unbindWeachat().subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                User user = AppContext.getInstance().getUserInfo();
                // "0" marks the account as unbound for the next onClick.
                user.getUser_info().bind_weachat = "0";
                AppContext.setLocalUser(user);
                mView.unBindWeachatSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
