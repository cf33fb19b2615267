/*
 * Runs the main screen's network calls, adds each one to mCompositeSubscription, and hands results
 * to the view or to AppContext. Token refresh decides which main screen continues. When
 * MyUtils.isJudanbaoApp is false it starts ZPTMainActivity and has this view finish; otherwise it
 * keeps the view and logs in to IM again. Bus registration follows the attach and detach
 * lifecycle.
 */
package com.ui.main;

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
import com.model.AppVersionInfo;
import com.model.User;
import com.utils.MyUtils;
import com.utils.PreferHelper;
import com.view.screenlay.model.ScreenItem;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void getAppupdateInfo() {
//获取版本信息
        mCompositeSubscription.add(ApiFactory.getAppupdateInfo().subscribe(new BaseObserver<List<AppVersionInfo>>(null) {
            @Override
            public void onSuccess(List<AppVersionInfo> appInfos) {
                // Only the first entry is used; a null or empty list leaves the view untouched.
                if (appInfos != null && appInfos.size() > 0) {
                    mView.getAppupdateInfoSuccess(appInfos.get(0));
                }
            }


            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void refreshToken(Context context,String item_type) {
//token 刷新 重新登录
        mCompositeSubscription.add(ApiFactory.refreshToken(item_type).subscribe(new BaseObserver<List<User>>(context) {
            @Override
            public void onSuccess(List<User> ts) {
                // A null or empty result changes nothing. The first user and its item type are
                // stored, so later refreshes derive their item type from the new value.
                if (ts != null&&ts.size()>0) {
                    AppContext.setLocalUser(ts.get(0));
                    AppContext.setItemType(ts.get(0).item_type);
                    // When not the judanbao app, the login name and FACTORYCODE are saved from the
                    // new user before event 49 is posted and the other main screen opens.
                    if (!MyUtils.isJudanbaoApp()) {
                        AppContext.setLoginName(ts.get(0).getUser_info().mobile);
                        PreferHelper.setSharedParam("FACTORYCODE", ts.get(0).getUser_info().app_type);
                        OkBus.getInstance().onEvent(49);
                        Intent intent = new Intent(context, ZPTMainActivity.class);
                        context.startActivity(intent);
                        // The tag is set before refreshTokenSuccess(false), which finishes
                        // MainActivity.
                        App.getAppContext().setTag();
                        mView.refreshTokenSuccess(false);
                    } else {
                        // refreshTokenSuccess(true) keeps MainActivity open. The IM login then
                        // reruns with the new user, and event 4 is posted with true.
                        mView.refreshTokenSuccess(true);
                        mView.loginIm();
                        OkBus.getInstance().onEvent(4, true);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure marks hasChangeToken through showMsg before the default failure
                // handling.
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    @Override
    public void getCommonInfo() {
        mCompositeSubscription.add(ApiFactory.getCommonInfo().subscribe(new BaseObserver<List<ScreenItem>>(null) {
            @Override
            public void onSuccess(List<ScreenItem> ts) {
                // The list is stored as received, with no null or empty check.
                AppContext.setCommonInfo(ts);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        }));
    }

    @BusRegister
    @Override
    public void onAttached() {
    }

    @Bus(53)
    public void loginIm(){
        mView.loginIm();
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }
}
