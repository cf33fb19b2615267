/*
 * Starts the Tencent IM SDK with the app's SDK_APPID and a log level picked by index into
 * TIMLogLevel.
 */
package com.im.business;

import android.content.Context;

import com.Constants;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * 初始化腾讯云IM SDK
 */
public class InitBusiness {

    private InitBusiness() {
    }

    /**
     * @param logLevel 日志等级，TIMLogLevel 的 ordinal；超出范围时用 DEBUG
     */
    public static void start(Context context, int logLevel) {
        TIMLogLevel[] levels = TIMLogLevel.values();
        // An out-of-range index falls back to DEBUG, e.g. -1 or levels.length gives DEBUG, while 0
        // gives the first constant.
        TIMLogLevel level = logLevel >= 0 && logLevel < levels.length ? levels[logLevel] : TIMLogLevel.DEBUG;
        TIMManager.getInstance().init(context, new TIMSdkConfig(Constants.SDK_APPID).setLogLevel(level));
    }
}
