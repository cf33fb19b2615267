/*
 * Binds a phone number to an account given by an open id and icon URL. The SMS code is
 * RSA-encrypted before sending, and the request's subscription is added to mCompositeSubscription.
 * On a non-empty reply, the first user becomes the local user and its app type is stored. A
 * branch-specific set of OkBus events is then posted, chosen by MyUtils.isJudanbaoApp, before the
 * view is told of success.
 */
package com.ui.login;

import android.content.Context;

import com.App;
import com.AppContext;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.User;
import com.utils.MyUtils;
import com.utils.PreferHelper;
import com.utils.RSAUtils;

import java.util.List;

public class BindMobilePresenter extends BindMobileContract.Presenter {
    @Override
    public void bindMobile(String openId, String iconUrl, String mobile, String code, Context context) {
        // Only the code goes through RSAUtils.encryptPassword; openId, iconUrl and mobile are
        // passed as given.
        mCompositeSubscription.add(ApiFactory.bindingPhone(openId, iconUrl, mobile, RSAUtils.encryptPassword(code))
                .subscribe(new BaseObserver<List<User>>(context) {
                    @Override
                    public void onSuccess(List<User> model) {
                        // Event 49 is posted on every success before the list is checked, so it
                        // fires even when the reply is empty.
                        OkBus.getInstance().onEvent(49);
                        if (null != model && model.size() > 0) {
                            AppContext.setLocalUser(model.get(0));
                            // Only the first user is ever read; its user_info.app_type is stored
                            // under FACTORYCODE.
                            PreferHelper.setSharedParam("FACTORYCODE", model.get(0).getUser_info().app_type);
                            if (MyUtils.isJudanbaoApp()) {
                                OkBus.getInstance().onEvent(0, model.get(0));
                                OkBus.getInstance().onEvent(8);
                                OkBus.getInstance().onEvent(4, false);
                                OkBus.getInstance().onEvent(5);
                                OkBus.getInstance().onEvent(9);
                                OkBus.getInstance().onEvent(53);
                            } else {
                                OkBus.getInstance().onEvent(256, model.get(0));
                                OkBus.getInstance().onEvent(307);
                                OkBus.getInstance().onEvent(260, false);
                                OkBus.getInstance().onEvent(264);
                            }
                            // The tag is set only after the local user is stored, so it runs for
                            // the user just bound.
                            App.getAppContext().setTag();
                            mView.bindMobileSuccess();
                        } else {
                            // A null or empty list is treated as a server error: the view shows
                            // the message and bindMobileSuccess is not called.
                            mView.showMsg("服务器返回异常");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showMsg(msg);
                        // The view shows the message first, then the base observer's own failure
                        // handling runs.
                        super.onFailure(code, msg);
                    }
                })
        );
    }
}
