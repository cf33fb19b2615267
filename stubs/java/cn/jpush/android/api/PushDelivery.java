/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no package registry serves; written from the
 * app's callers, it is not the SDK's code. Push delivery is an outside service: this class plays the part of
 * the SDK's push service on the device when a push arrives and when its notification is tapped.
 */
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * A pushed notification: shown in the notification bar and announced with the SDK's broadcast
 * (NOTIFICATION_RECEIVED); tapping it removes it and sends NOTIFICATION_OPENED. The broadcasts go to the
 * app's own receivers that declare the action and the app's package as category.
 */
public final class PushDelivery {
    private static final String CHANNEL_ID = "jpush";
    private static final Map<Integer, Bundle> shown = new HashMap<>();
    private static int lastId;

    private PushDelivery() {
    }

    /**
     * A push arrives: its notification (title, alert) is shown and announced with the extra (JSON) the push
     * carries.
     *
     * @return the notification's id
     */
    public static synchronized int arrive(Context context, String title, String alert, String extra) {
        int id = ++lastId;
        Bundle extras = new Bundle();
        extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, id);
        extras.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        extras.putString("cn.jpush.android.ALERT", alert);
        extras.putString(JPushInterface.EXTRA_EXTRA, extra);
        shown.put(id, extras);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification gets no content intent, so a tap on it in the bar does nothing; only
        // open(context, id) removes it and sends NOTIFICATION_OPENED, whereas a tap on the SDK's
        // own notification makes the SDK send that broadcast.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(alert)
                .build());
        broadcast(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, extras);
        return id;
    }

    /**
     * The user taps the notification: it is removed and the tap announced. False when no such notification
     * is shown.
     */
    public static synchronized boolean open(Context context, int id) {
        Bundle extras = shown.remove(id);
        if (extras == null) {
            return false;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        broadcast(context, JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
        return true;
    }

    private static void broadcast(Context context, String action, Bundle extras) {
        context.sendBroadcast(new Intent(action).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtras(extras));
    }
}
