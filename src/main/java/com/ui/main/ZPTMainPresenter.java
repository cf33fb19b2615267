/*
 * Runs the main screen's two network requests, adding each subscription to mCompositeSubscription
 * and reporting results to the view. A token refresh stores the first returned user, its item
 * type, its login name and its app_type. It then starts MainActivity and tells the view to finish.
 * The update check forwards only the first version entry.
 */
package com.ui.main;

import android.content.Context;
import android.content.Intent;

import com.App;
import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.AppVersionInfo;
import com.model.User;
import com.utils.PreferHelper;

import java.util.List;

public class ZPTMainPresenter extends ZPTMainContract.Presenter {
    @Override
    public void refreshToken(Context context, String itemType) {
        mCompositeSubscription.add(ApiFactory.refreshToken(itemType)
                .subscribe(new BaseObserver<List<User>>(context) {
                    @Override
                    public void onSuccess(List<User> user) {
                        // A null or empty list does nothing: no state is stored, no navigation
                        // happens and the view is not told.
                        if (user != null && user.size() > 0) {
                            AppContext.setLocalUser(user.get(0));
                            AppContext.setItemType(user.get(0).item_type);
                            AppContext.setLoginName(user.get(0).getUser_info().mobile);
                            // Everything is stored before MainActivity is started and before the
                            // view is told to finish.
                            PreferHelper.setSharedParam("FACTORYCODE", user.get(0).getUser_info().app_type);
                            Intent intent = new Intent(context, MainActivity.class);
                            context.startActivity(intent);
                            App.getAppContext().setTag();
                            mView.refreshTokenSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                            // Passes the message to the view first (ZPTMainActivity ignores it),
                            // then leaves the rest to the base observer.
                            mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                })
        );
    }

    @Override
    public void getAppupdateInfo() {
        mCompositeSubscription.add(ApiFactory.getAppupdateInfo()
                .subscribe(new BaseObserver<List<AppVersionInfo>>(null) {
                    @Override
                    public void onSuccess(List<AppVersionInfo> appInfos) {
                        // Only the first entry is used; any others are ignored.
                        if (appInfos != null && appInfos.size() > 0) {
                            mView.getAppupdateInfoSuccess(appInfos.get(0));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                })
        );
    }
}
