/*
 * Backs the user info screen: it uploads an avatar and binds or unbinds WeChat, writes each change
 * into the stored user from AppContext and reports it to the view. It also reacts to bus events
 * raised by other screens, 292 after a mobile change and 293 after a nickname change, which its
 * annotated handlers pass on to the view. The annotations on onAttached and onDetached tie those
 * handlers to the presenter's attach and detach.
 */
package com.ui.user;

import android.content.Context;

import com.AppContext;
import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.entity.CreatedResult;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.User;

import java.util.List;

import okhttp3.RequestBody;

public class ZPTUserInfoPresenter extends ZPTUserInfoContract.Presenter {
    @BusRegister
    @Override
    public void onAttached() {

    }

    @Bus(292)
    public void doLoginOff() {
        // Event 292 is posted by ZPTUpdateMobilePresenter once the new number is confirmed.
        mView.doLogOff();
    }

    @Bus(293)
    public void doRefreshUserInfo(User user) {
        // Receives the user that ZPTUpdateNickActivity posts with event 293 after saving the new
        // nickname.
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
                        // An empty or null result changes nothing and shows no message. Otherwise
                        // the view gets the new avatar first, then the stored user is updated,
                        // saved, and posted with event 294.
                        if (uriInfos != null && uriInfos.size() > 0) {
                            mView.uploadImgSuccess(uriInfos.get(0).avatar);
                            //更新本地数据
                            User user = AppContext.getInstance().getUserInfo();
                            user.getUser_info().avatar = uriInfos.get(0).avatar;
                            AppContext.getInstance().setLocalUser(user);
                            OkBus.getInstance().onEvent(294, user);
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
    public void zptBindWeachat(String openId, Context context) {
        mCompositeSubscription.add(ApiFactory.zptBindWeachat(openId).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                //本地保存
                User user = AppContext.getInstance().getUserInfo();
                // The flag is saved locally before the view is told, so anything reading the
                // stored user from zptBindWeachatSuccess sees "1"; unbinding does the same with
                // "0".
                user.getUser_info().bind_weachat = "1";
                AppContext.setLocalUser(user);
                mView.zptBindWeachatSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void zptUnBindWeachat(Context context) {
        mCompositeSubscription.add(ApiFactory.zptUnBindWeachat().subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                //本地保存
                User user = AppContext.getInstance().getUserInfo();
                user.getUser_info().bind_weachat = "0";
                AppContext.setLocalUser(user);
                mView.zptUnBindWeachatSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }
}
