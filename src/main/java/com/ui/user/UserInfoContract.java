/*
 * Binds UserInfoActivity to UserInfoPresenter. The view gets full refreshes through initData, one
 * success callback per request and showMsg for any failure. The presenter offers the avatar upload
 * and the WeChat bind and unbind calls, and does nothing when attached.
 */
package com.ui.user;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.User;

import okhttp3.RequestBody;

/**
 * Contract for the dealer's user info screen: avatar upload and WeChat bind and unbind; the
 * presenter also passes on the user refresh from bus event 41.
 */
public interface UserInfoContract {
    interface View extends BaseView {
        /**
         * 初始化数据
         */
        void initData(User user);

        /**
         * 上传图片
         */
        void uploadImgSuccess(String avatar);

        /**
         * Also called when an upload answer has no results; both profile activities use it to
         * close the wait dialog.
         */
        void showMsg(String msg);

        /**
         * 绑定微信成功
         */
        void bindWeachatSuccess();

        /**
         * 取消绑定微信
         */
        void unBindWeachatSuccess();
    }

    abstract class Presenter extends BasePresenter<UserInfoContract.View> {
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
        public abstract void bindWeachat(String openid, Context context);

        /**
         * 取消绑定微信
         */
        public abstract void unBindWeachat(Context context);
    }
}
