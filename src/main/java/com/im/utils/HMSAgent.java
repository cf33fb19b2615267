/*
 * Callback-shaped entry points that answer every request synchronously, on the caller's thread,
 * with HMS_NOT_AVAILABLE. SUCCESS is never delivered.
 */
package com.im.utils;

import android.app.Activity;

import com.im.utils.common.handler.ConnectHandler;
import com.im.utils.push.handler.GetTokenHandler;

/**
 * 华为移动服务（HMS）接入。HMS 是设备上的推送服务，这里没有，
 * 所以每个请求都立即以 HMS_NOT_AVAILABLE 回调。
 */
public final class HMSAgent {

    public static final int SUCCESS = 0;
    /**
     * 设备上没有可用的 HMS
     */
    public static final int HMS_NOT_AVAILABLE = -1000;

    private HMSAgent() {
    }

    /**
     * 连接 HMS
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        // A null handler is allowed and simply means no result is reported.
        if (handler != null) {
            handler.onConnect(HMS_NOT_AVAILABLE);
        }
    }

    /**
     * 华为推送
     */
    public static final class Push {

        private Push() {
        }

        /**
         * 申请推送 token
         */
        public static void getToken(GetTokenHandler handler) {
            // Same contract as connect: the handler, if any, is called before getToken returns.
            if (handler != null) {
                handler.onResult(HMS_NOT_AVAILABLE);
            }
        }
    }
}
