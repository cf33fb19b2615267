/*
 * Fetches the account page's home summary and turns bus events into view updates. getZptHomeInfo
 * subscribes to ApiFactory.zptUserIndex and keeps the subscription in mCompositeSubscription. It
 * hands the first list element to the view's success callback, or reports through showMsg when the
 * list is null or empty or the request fails. The methods tagged with bus codes forward a
 * delivered user, or a bare signal, to the view's initUser, initUnLogin or getZptHomeInfo.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.entity.HttpResponse;
import com.base.observer.BaseObserver;
import com.model.User;
import com.model.UserHome;

import java.util.List;

import rx.Observable;

/**
 * <pre>
 *     desc   : 我的页面MVP-Presenter
 * </pre>
 */
public class ZPTMinePresenter extends ZPTMineContract.Presenter {

    @Override
    public void refashUserInfo(String parms, Context context) {

    }


    @Override
    public void getZptHomeInfo() {
        Observable<HttpResponse<List<UserHome>>> observable = ApiFactory.zptUserIndex();
        mCompositeSubscription.add(observable.subscribe(new BaseObserver<List<UserHome>>(null) {
            @Override
            public void onSuccess(List<UserHome> protectTimes) {
                // Only the first element is used; any further elements are ignored.
                if (protectTimes != null && protectTimes.size() > 0) {
                    mView.getZptHomeInfoSuccess(protectTimes.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // showMsg runs before the base handling, so the view's pending-request flag is
                // cleared on failure.
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    @BusRegister
    @Override
    public void onAttached() {

    }

    @Bus(256)
    public void OnLogin(User user) {
        mView.initUser(user);
    }


    @Bus(294)
    public void refreshUserInfo(User user) {
        mView.initUser(user);
    }

    @Bus(257)
    public void initUnLogin() {
        mView.initUnLogin();
    }

    @Bus(307)
    public void getZptHomeInfoBus() {
        // Goes through the view rather than calling this presenter's fetch directly, so the view's
        // pending flag still suppresses a duplicate request.
        mView.getZptHomeInfo();
    }

    @BusUnRegister
    @Override
    public void onDetached() {
        super.onDetached();
    }

}
