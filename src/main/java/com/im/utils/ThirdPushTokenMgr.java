/*
 * Eager singleton that gates a token upload on login state. setIsLogin must be called before
 * setPushTokenToTIM, which otherwise only logs and returns.
 */
package com.im.utils;

import android.text.TextUtils;

import com.base.util.LogUtils;

/**
 * 第三方（厂商）推送 token 管理：登录IM后把厂商推送的 token 交给IM，离线时消息才能推到手机。
 * 这里没有厂商推送服务（HMSAgent 报告不可用），所以不会有 token，setPushTokenToTIM 只记录日志。
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";

    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    /**
     * Plain boolean with no synchronization. It starts false, so calls made before
     * setIsLogin(true) stop at the first check.
     */
    private boolean mIsLogin;
    /**
     * 厂商推送下发的 token；没有厂商推送时一直为空
     */
    private String mThirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
    }

    /**
     * 已登录且有 token 时上报给IM
     */
    public void setPushTokenToTIM() {
        if (!mIsLogin) {
            LogUtils.d(TAG, "setPushTokenToTIM: IM not logged in");
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(mThirdPushToken)) {
            LogUtils.d(TAG, "setPushTokenToTIM: no third push token on this device");
        }
    }
}
