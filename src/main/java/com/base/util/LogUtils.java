/*
 * Thin wrappers over android.util.Log that pass each call through one debug-flag check; the
 * one-argument d uses a shared default tag.
 */
package com.base.util;

import android.util.Log;

import com.Constants;

/**
 * 日志: d/i/w print only in debug builds (Constants.ISDEBUG); e always prints.
 */
public class LogUtils {
    private static final String TAG = "judanbao";

    public static void d(String msg) {
        // String.valueOf turns a null msg into the text "null" instead of passing null to Log.
        if (Constants.ISDEBUG) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (Constants.ISDEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (Constants.ISDEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (Constants.ISDEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
