/*
 * Sets the contract for account authentication: the presenter sends the chosen payment mode, and
 * the view receives a success or failure message.
 */
package com.ui.auth;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ZPTAuthenticationContract {
    /**
     * 父类预留接口（View端）
     */
    interface View extends BaseView {
    
        void authSuccess(String msg);
    
        void authFail(String msg);
    
    }
    
    /**
     * 父类预留接口（Presenter端）
     */
    @SuppressWarnings("ConstantConditions")
    abstract class Presenter extends BasePresenter<View> {
        public void onAttached(){}

        /**
         * payType is "1" for the subscription mode or "2" for the order mode, as the activity
         * sends it.
         */
        public abstract void accountZptAuth(String payType,Context context);
    }
}
