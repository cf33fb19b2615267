/*
 * Sends the payment mode to the account authentication API. It reports back to the view with a
 * success text chosen by that mode, or with the server's failure message.
 */
package com.ui.auth;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;

public class ZPTAuthenticationPresenter extends ZPTAuthenticationContract.Presenter {
    @Override
    public void accountZptAuth(String mode,Context context) {
        mCompositeSubscription.add(
                ApiFactory.accountZptAuth(mode)
                        .subscribe(new BaseObserver<Object>(context) {
                            @Override
                            public void onSuccess(Object statisticses) {
                                // Mode "1" gets the subscription text; any other mode gets the
                                // general success text.
                                mView.authSuccess("1".equals(mode) ? "您的千人掌已确定按订阅付费进行使用，" +
                                        " 请您去购买相对应产品！" : "恭喜您， 账户认证已成功，请放心使用！！！");
                            }
    
                            @Override
                            public void onFailure(int code, String message) {
                                // The view is told of the failure before the base observer's own
                                // failure handling runs.
                                mView.authFail(message);
                                super.onFailure(code, message);
                            }
    
                        }));
    }
}
