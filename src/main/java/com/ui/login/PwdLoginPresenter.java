/*
 * Performs password login: the password is encrypted with RSAUtils and sent through
 * ApiFactory.pwdlogin with the username and the stored item type. On a non-empty result it clears
 * cached messages and search keys if the account changed. It then stores the user, domain, login
 * name and factory code, posts OkBus events for the current app variant, calls setTag and reports
 * loginSuccess. An empty result or a failure goes to showMsg instead.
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
import com.utils.RSAUtils;

import java.util.List;

public class PwdLoginPresenter extends PwdLoginContract.Presenter {

    @Override
    public void pwsLogin(String username, String password, Context context) {
        // Only the password is encrypted; the username is sent as given, already stripped of
        // spaces by PwdLoginFragment.
        mCompositeSubscription.add(ApiFactory.pwdlogin(username, RSAUtils.encryptPassword(password),AppContext.getItemType())
                .subscribe(new BaseObserver<List<User>>(context) {
                    @Override
                    public void onSuccess(List<User> users) {
                        // A null or empty list is treated as a server error and shown with a fixed
                        // message.
                        if(users!=null&&users.size()>0) {
                            if (!AbStrUtil.isEmpty(AppContext.getLoginName())) {
                                // This runs before setLoginName overwrites the old name; with no
                                // previous name the caches are kept.
                                if (!AppContext.getLoginName().equals(users.get(0).getUser_info().mobile)) {
                                    GreenDaoManager.getInstance().getSession().getMessageDao().deleteAll();
                                    GreenDaoManager.getInstance().getSession().getSearchKeyDao().deleteAll();
                                }
                            }
                            AppContext.setLocalUser(users.get(0));
                            // PwdLoginFragment.loginSuccess reads this domain to choose which main
                            // activity to open.
                            AppContext.setLocalDoman(users.get(0).domain);
                            AppContext.setLoginName(users.get(0).getUser_info().mobile);
                            PreferHelper.setSharedParam("FACTORYCODE",users.get(0).getUser_info().app_type);
                            // Each app variant gets its own event ids, posted in this fixed order.
                            if(MyUtils.isJudanbaoApp()){
                                OkBus.getInstance().onEvent(49);
                                OkBus.getInstance().onEvent(0,users.get(0));
                                OkBus.getInstance().onEvent(8);
                                OkBus.getInstance().onEvent(4,false);
                                OkBus.getInstance().onEvent(5);
                                OkBus.getInstance().onEvent(9);
                                OkBus.getInstance().onEvent(53);
                            }else {
                                OkBus.getInstance().onEvent(256,users.get(0));
                                OkBus.getInstance().onEvent(307);
                                OkBus.getInstance().onEvent(260,false);
                                OkBus.getInstance().onEvent(264);
                            }
                            App.getAppContext().setTag();
                            ((PwdLoginContract.View)mView).loginSuccess();
                        }else {
                            ((PwdLoginContract.View)mView).showMsg("服务器返回异常");
                        }
                    }

                    @Override
                    public void onFailure(int errod_code, String msg) {
                        ((PwdLoginContract.View)mView).showMsg(msg);
                        // The view's message goes first, then BaseObserver's default failure
                        // handling.
                        super.onFailure(errod_code,msg);
                    }
                }));
    }
}
