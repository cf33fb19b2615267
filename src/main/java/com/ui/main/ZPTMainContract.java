/*
 * Defines what the main screen and its presenter exchange: the view receives a message, the
 * token-refresh outcome and update info, and the presenter exposes the two requests that produce
 * them.
 */
package com.ui.main;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.AppVersionInfo;

public interface ZPTMainContract {
    interface View extends BaseView {
        //////////////////////视图操作//////////////////////
        /**
         * 显示消息
         *
         * @param msg String
         */
        void showMsg(String msg);

        /**
         * 刷新Token成功
         */
        void refreshTokenSuccess();

        /**
         * 获取升级信息成功
         */
        void getAppupdateInfoSuccess(AppVersionInfo appInfo);
    }

    /**
     * Gives an empty onAttached, so subclasses only have to supply the two network requests.
     */
    abstract class Presenter extends BasePresenter<View> {
        //////////////////////业务相关////////////////////////

        @Override
        public void onAttached() {

        }

        /**
         * 刷新Token
         */
        public abstract void refreshToken(Context context,String itemType);

        /**
         * 获取APP版本信息
         */
        public abstract void getAppupdateInfo();
    }
}
