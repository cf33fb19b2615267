/*
 * Wraps IM login and logout on TIMManager, with a connectivity check before login that only works
 * once init has stored a context.
 */
package com.im.business;

import android.content.Context;

import com.base.util.NetWorkUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 腾讯云IM登录/登出
 */
public class LoginBusiness {

    /**
     * 无网络时登录按超时处理（与 MainActivity 处理的 6200 一致）
     */
    public static final int ERR_LOGIN_TIMEOUT = 6200;

    /**
     * Holds the application context, so keeping it statically does not keep an Activity alive.
     */
    private static Context mContext;

    private LoginBusiness() {
    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 登录IM
     *
     * @param identify 用户的 im_identifier
     * @param userSig  腾讯云签名 usersig
     * @param callBack 登录结果
     */
    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        // Before init runs, mContext is null and the check is skipped, so login goes straight to
        // the SDK. When offline, the callback gets ERR_LOGIN_TIMEOUT synchronously and no login is
        // attempted.
        if (mContext != null && !NetWorkUtil.isNetConnected(mContext)) {
            callBack.onError(ERR_LOGIN_TIMEOUT, "network unavailable");
            return;
        }
        TIMManager.getInstance().login(identify, userSig, callBack);
    }

    /**
     * 登出IM
     */
    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }
}
