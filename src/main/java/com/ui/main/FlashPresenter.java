/*
 * Requests a token refresh for the current item type and reports the outcome to the attached view.
 */
package com.ui.main;

import android.content.Context;

import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.User;

import java.util.List;

public class FlashPresenter extends FlashContract.Presenter {

    @Override
    public void refreshToken(Context context) {
        mCompositeSubscription.add(ApiFactory.refreshToken(AppContext.getItemType()).subscribe(new
                BaseObserver<List<User>>(context) {
                    @Override
                    public void onSuccess(List<User> user) {
                        // Only the first user of a non-empty list is stored before success is
                        // reported. A null or empty list reports nothing, so the splash neither
                        // navigates nor finishes.
                        if (user != null && user.size() > 0) {
                            AppContext.setLocalUser(user.get(0));
                                mView.refreshTokenSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The view is notified before the base observer's own failure handling
                        // runs.
                        mView.showRefreshTokenMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
