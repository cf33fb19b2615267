/*
 * Drives the login screen's network calls: WeChat login by openId, image-captcha checks and
 * fetching app update info. Each call is an ApiFactory request whose BaseObserver is added to
 * mCompositeSubscription and reports back through LoginContract.View. When the server marks a
 * WeChat account as unbound, the openId and avatar URL are saved and BindMobileActivity opens.
 * Otherwise the returned user is stored in AppContext and OkBus events are posted. The two methods
 * annotated @Bus take OkBus events 19 and 6 and forward them to the view.
 */
package com.ui.login;

import android.content.Context;
import android.content.Intent;

import com.App;
import com.AppContext;
import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.db.base.GreenDaoManager;
import com.model.AppVersionInfo;
import com.model.User;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.utils.PreferHelper;

import java.util.List;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }

    @Override
    @BusRegister
    public void onAttached() {
    }
    @Override
    public void weixinLogin(String openId, String iconurl, Context context) {
        // Sends the openId together with the currently stored item type.
        mCompositeSubscription.add(ApiFactory.weixinLogin(openId, AppContext.getItemType())
                .subscribe(new BaseObserver<List<User>>(context) {
                    @Override
                    public void onSuccess(List<User> users) {
                        // A null or empty list is shown as a server error message, not handled as
                        // a login failure.
                        if (users != null && users.size() > 0) {
                            // The server marks a WeChat account with no bound mobile by putting
                            // the sentinel "wechat_not_bind" in the first user's access_token.
                            if ("wechat_not_bind".equals(users.get(0).access_token)) {
                                // The openId and avatar URL go to shared preferences because the
                                // Intent below carries no extras.
                                PreferHelper.setSharedParam("openId", openId);
                                PreferHelper.setSharedParam("iconurl", iconurl);
                                LoginPresenter.this.mContext.startActivity(new Intent(LoginPresenter.this.mContext, BindMobileActivity.class));
                                ((LoginContract.View) mView).gotoBindPage();
                            } else {
                                // Caches are wiped only when a previous login name exists and
                                // differs from the returned mobile: stored "A" against returned
                                // "B" clears both DAOs, while a first login with an empty name
                                // keeps them.
                                if (!AbStrUtil.isEmpty(AppContext.getLoginName())) {
                                    if (!AppContext.getLoginName().equals(users.get(0).getUser_info().mobile)) {
                                        GreenDaoManager.getInstance().getSession().getMessageDao().deleteAll();
                                        GreenDaoManager.getInstance().getSession().getSearchKeyDao().deleteAll();
                                    }
                                }
                                // The login name is overwritten only after the comparison above,
                                // so that comparison still sees the previous account.
                                AppContext.setLocalUser(users.get(0));
                                AppContext.setItemType(users.get(0).item_type);
                                AppContext.setLoginName(users.get(0).getUser_info().mobile);
                                PreferHelper.setSharedParam("FACTORYCODE", users.get(0).getUser_info().app_type);
                                // The two app variants are sent different OkBus event ids, because
                                // each listener is selected by its number, as in @Bus(19) below.
                                if (MyUtils.isJudanbaoApp()) {
                                    OkBus.getInstance().onEvent(49);
                                    OkBus.getInstance().onEvent(0, users.get(0));
                                    OkBus.getInstance().onEvent(8);
                                    OkBus.getInstance().onEvent(4, false);
                                    OkBus.getInstance().onEvent(5);
                                    OkBus.getInstance().onEvent(9);
                                    OkBus.getInstance().onEvent(53);
                                } else {
                                    OkBus.getInstance().onEvent(256, users.get(0));
                                    OkBus.getInstance().onEvent(307);
                                    OkBus.getInstance().onEvent(260, false);
                                    OkBus.getInstance().onEvent(264);
                                }
                                App.getAppContext().setTag();
                                ((LoginContract.View) mView).weixinLoginSuccess();
                            }
                        } else {
                            ((LoginContract.View) mView).showMsg("服务器返回异常");
                        }
                    }

                    // Shows the server's message on the view, then lets BaseObserver's default
                    // failure handling run.
                    @Override
                    public void onFailure(int errod_code, String msg) {
                        ((LoginContract.View) mView).showMsg(msg);
                        super.onFailure(errod_code, msg);
                    }
                }));
    }

    @Override
    public void checkImgCaptcha(String captcha, Context context) {
        mCompositeSubscription.add(ApiFactory.checkCaptcha(captcha)
                .subscribe(new BaseObserver<Object>(context) {
                    // The success payload is ignored; reaching onSuccess alone counts as a passed
                    // captcha.
                    @Override
                    public void onSuccess(Object user) {
                        ((LoginContract.View) mView).verificationSuccess();
                    }

                    @Override
                    public void onFailure(int errod_code, String msg) {
                        ((LoginContract.View) mView).showMsg(msg);
                        super.onFailure(errod_code, msg);
                    }
                }));
    }

    @Override
    public void getAppupdateInfo() {
        // BaseObserver gets a null context here, unlike the login and captcha calls.
        mCompositeSubscription.add(ApiFactory.getAppupdateInfo()
                .subscribe(new BaseObserver<List<AppVersionInfo>>(null) {
                    @Override
                    public void onSuccess(List<AppVersionInfo> versionInfo) {
                        // Only the first version entry is passed on; an empty or null list does
                        // nothing.
                        if (versionInfo != null && versionInfo.size() > 0) {
                            ((LoginContract.View) mView).getAppupdateInfoSuccess(versionInfo.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int errod_code, String msg) {
                        // Failures go only to BaseObserver's default handling, and no message
                        // reaches the view.
                        super.onFailure(errod_code, msg);
                    }
                }));
    }

    /**
     * Receives event 19, which PwdLoginFragment posts for WeChat login once the agreement box is
     * ticked, and asks the view to start it.
     */
    @Bus(19)
    public void WeixinLogin(){
        mView.doWeixinLogin();
    }

    /**
     * Receives event 6 and asks the view to show the image verification.
     */
    @Bus(6)
    public void showImgVerification(){
        mView.showImgVerification();
    }
}
