/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no package registry serves; written from the
 * app's callers, it is not the SDK's code. Push delivery is an outside service: PushDelivery plays its part,
 * and the app's receiver (com.ixranix.MyReceiver) is driven by the broadcasts named in JPushInterface.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * How a pushed notification looks: icon, flags and defaults (sound, vibrate, lights).
 */
public class BasicPushNotificationBuilder {
    protected final Context context;
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    /**
     * This stub only stores these fields; the SDK's builder also builds notifications from them.
     */
    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
