/*
 * Defines the user info screen's contract. The view receives the user to display, a log-off
 * request, the new avatar, messages, and the results of binding or unbinding WeChat. The presenter
 * declares the avatar upload and the two WeChat requests.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.User;

import okhttp3.RequestBody;

public interface ZPTUserInfoContract {
    interface View extends BaseView {
        /**
         * 初始化数据
         */
        void initData(User user);

        void doLogOff();

        /**
         * 上传图片
         */
        void uploadImgSuccess(String avatar);

        void showMsg(String msg);

        /**
         * 绑定微信成功
         */
        void zptBindWeachatSuccess();

        /**
         * 取消绑定微信
         */
        void zptUnBindWeachatSuccess();
    }

    abstract class Presenter extends BasePresenter<ZPTUserInfoContract.View> {
        @Override
        public void onAttached() {

        }

        /**
         * 上传图片
         */
        public abstract void uploadImg(String businessType, RequestBody body, Context context);

        /**
         * 绑定微信
         */
        public abstract void zptBindWeachat(String openid, Context context);

        /**
         * 取消绑定微信
         */
        public abstract void zptUnBindWeachat(Context context);
    }
}
