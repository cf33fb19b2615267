/*
 * Sends the sign-in and user-index requests and turns their results into view callbacks, and maps
 * bus events carrying login and user changes onto the same view methods. Each request's
 * subscription is added to mCompositeSubscription. Success and failure callbacks call the view
 * first, and the failure paths then fall through to BaseObserver's own onFailure.
 */
package com.ui.main.fragment;

import android.content.Context;

import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.User;
import com.model.UserIndex;

import java.util.List;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void signIn(Context context) {
        mCompositeSubscription.add(
                ApiFactory.userSign()
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object object) {
                                // Any successful response counts as signed in; the payload is
                                // ignored.
                                mView.signInSuccess();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                mView.signInFailure(message);
                                super.onFailure(code, message);
                            }
                        })
        );
    }

    @Override
    public void getUserIndexInfo(Context context) {
        mCompositeSubscription.add(
            ApiFactory.getUserIndexInfo()
                    .subscribe(new BaseObserver<List<UserIndex>>(null) {
                        @Override
                        public void onSuccess(List<UserIndex> usersIndex) {
                            // The endpoint returns a list: only the first entry is used, and a
                            // null or empty list makes no view callback.
                            if (usersIndex != null && usersIndex.size() > 0) {
                                mView.getUserIndexInfoSuccess(usersIndex.get(0));
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // showMsg is how the view learns that the request ended, so it can
                            // clear its pending-request flag.
                            mView.showMsg(message);
                            super.onFailure(code, message);
                        }
                    })
        );
    }

    @Override
    @BusRegister
    public void onAttached() {

    }

    @Bus(0)
    public void OnLogin(User user) {
        mView.initUser(user);
        mView.getUserIndexInfo();
    }

    @Bus(41)
    public void refreshUserInfo(User user) {
        mView.initUser(user);
    }

    @Bus(72)
    public void getMineIndex() {
        mView.getUserIndexInfo();
    }

    @Bus(1)
    public void initUnLogin() {
        mView.initUnLogin();
    }


    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }

}
