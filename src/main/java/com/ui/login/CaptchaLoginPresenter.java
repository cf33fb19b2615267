/*
 * Drives the SMS-code login screen. sendSMS asks the server to text a code, and mobileLogin trades
 * the mobile number and code for a user list. Each request's subscription is added to
 * mCompositeSubscription, and results go back to the view through mView. On a good login the first
 * user is stored as the local user, and cached message and search-key rows are wiped if a
 * different mobile had logged in before. A set of OkBus events is then posted, and which ids are
 * posted depends on isJudanbaoApp.
 */
package com.ui.login;

import android.content.Context;

import com.App;
import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.db.base.GreenDaoManager;
import com.model.User;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.utils.PreferHelper;

import java.util.List;

public class CaptchaLoginPresenter extends CaptchaLoginContract.Presenter {

    @Override
    public void mobileLogin(String mobile, String code, Context context) {
        mCompositeSubscription.add(ApiFactory.mobileLogin(mobile, code, AppContext.getItemType()).subscribe(new BaseObserver<List<User>>(context) {
            @Override
            public void onSuccess(List<User> list) {
                // Only the first element is used; a null or empty list counts as a bad server
                // reply and the user sees an error message instead of logging in.
                if (list != null && list.size() > 0) {
                    // Local data is wiped only when a previous login name exists and differs from
                    // the new mobile. For example, stored "A" and new "B" deletes both tables,
                    // while an empty stored name or the same number keeps them.
                    if (!AbStrUtil.isEmpty(AppContext.getLoginName()) && !AppContext.getLoginName().equals(list.get(0).getUser_info().mobile)) {
                        GreenDaoManager.getInstance().getSession().getMessageDao().deleteAll();
                        GreenDaoManager.getInstance().getSession().getSearchKeyDao().deleteAll();
                    }

                    //保存用户信息
                    AppContext.setLocalUser(list.get(0));
                    // The login name is written after the comparison above; writing it first would
                    // make the check always see the same mobile and never clear old data.
                    AppContext.setLoginName(list.get(0).getUser_info().mobile);
                    PreferHelper.setSharedParam("FACTORYCODE", list.get(0).getUser_info().app_type);
                    // Each branch posts its own list of event ids; where a second argument is
                    // given it carries the logged-in user or a false flag.
                    if (MyUtils.isJudanbaoApp()) {
                        OkBus.getInstance().onEvent(49);
                        OkBus.getInstance().onEvent(0, list.get(0));
                        OkBus.getInstance().onEvent(8);
                        OkBus.getInstance().onEvent(4, false);
                        OkBus.getInstance().onEvent(5);
                        OkBus.getInstance().onEvent(9);
                        OkBus.getInstance().onEvent(53);
                    } else {
                        OkBus.getInstance().onEvent(256, list.get(0));
                        OkBus.getInstance().onEvent(307);
                        OkBus.getInstance().onEvent(260, false);
                        OkBus.getInstance().onEvent(264);
                    }
                    // Runs after the user and login name are saved, so setTag already has the new
                    // user stored before loginSuccess is called.
                    App.getAppContext().setTag();
                    mView.loginSuccess();
                } else {
                    mView.showMsg("服务器返回异常");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // The message reaches the view first, then BaseObserver's own failure handling
                // still runs through super.
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }

    @Override
    public void sendSMS(String mobile, Context context) {
        mCompositeSubscription.add(ApiFactory.sendSMS(mobile).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object object) {
                mView.sendSMSSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                mView.showMsg(msg);
                super.onFailure(errCode, msg);
            }
        }));
    }
}
