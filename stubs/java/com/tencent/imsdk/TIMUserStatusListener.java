/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory.
 */
package com.tencent.imsdk;

/**
 * Account state: kicked off by another device, or the user sig ran out.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
