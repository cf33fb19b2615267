/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory.
 */
package com.tencent.imsdk;

/**
 * Connection state of the IM channel.
 */
public interface TIMConnListener {
    void onConnected();

    /**
     * Never called here: the connection never drops.
     */
    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
