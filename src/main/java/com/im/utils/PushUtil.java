/*
 * Observes MessageEvent and shows one notification per sender for messages from others. pushNotify
 * bumps that sender's count in pushNum and reposts the sender's notification under an id made from
 * the sender. reset cancels by the same id and drops the counts. Both methods are synchronized on
 * the instance, so the map and the posted notifications change together.
 */
package com.im.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.App;
import com.im.event.MessageEvent;
import com.im.model.Message;
import com.im.model.MessageFactory;
import com.tencent.imsdk.TIMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * IM新消息通知：每个发送者一条通知，显示最新一条消息和未读条数；reset 清掉通知和计数。
 */
public class PushUtil implements Observer {

    private static final String CHANNEL_ID = "im_message";

    private static PushUtil instance;

    /**
     * 发送者 -> 未读条数
     */
    private final Map<String, Integer> pushNum = new HashMap<>();

    private PushUtil() {
    }

    /**
     * 同时（重新）挂到 MessageEvent 上：MessageEvent.clear() 会移除所有观察者
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        // Runs on every call, not only on first creation. Observable ignores an observer that is
        // already registered, so repeated calls add nothing, and a call after MessageEvent.clear()
        // restores the subscription.
        MessageEvent.getInstance().addObserver(instance);
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            TIMMessage msg = (TIMMessage) data;
            // Messages this account sent itself are skipped, and any other observable or data type
            // is ignored.
            if (!msg.isSelf()) {
                pushNotify(msg);
            }
        }
    }

    private synchronized void pushNotify(TIMMessage msg) {
        Context context = App.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Android 8.0 and later drop notifications posted to a channel that does not exist, so the
        // channel is created once and reused afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String sender = msg.getSender();
        Integer num = pushNum.get(sender);
        // The first message from a sender gives 1, and each later one adds 1 until reset removes
        // the entry.
        num = num == null ? 1 : num + 1;
        pushNum.put(sender, num);

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, refreshed each time. Android 12 and later require a mutability flag such
        // as FLAG_IMMUTABLE.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        // setSmallIcon needs a real resource, so the platform chat icon is used when the app
        // declares no icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        // With three unread messages from one sender, the text reads "[3条] " plus the latest
        // summary; a single message shows the summary alone. The timestamp is multiplied by 1000
        // because setWhen takes milliseconds.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(sender)
                .setContentText(num > 1 ? "[" + num + "条] " + getSummary(msg) : getSummary(msg))
                .setNumber(num)
                .setWhen(msg.timestamp() * 1000)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Reusing the sender's id replaces that sender's previous notification instead of stacking
        // a new one.
        manager.notify(notifyId(sender), builder.build());
    }

    /**
     * 按第一个元素的类型包装（MessageFactory）后的摘要；没有元素或类型不认识时为 [新消息]
     */
    private String getSummary(TIMMessage msg) {
        Message message = msg.getElementCount() > 0 ? MessageFactory.getMessage(msg) : null;
        return message == null ? "[新消息]" : message.getSummary();
    }

    private int notifyId(String sender) {
        return ("im:" + sender).hashCode();
    }

    /**
     * 清除通知
     *
     * @param identify 会话对方；为 null 时清除全部
     */
    public synchronized void reset(String identify) {
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (identify == null) {
            if (manager != null) {
                for (String sender : pushNum.keySet()) {
                    manager.cancel(notifyId(sender));
                }
            }
            pushNum.clear();
        } else {
            if (manager != null) {
                manager.cancel(notifyId(identify));
            }
            pushNum.remove(identify);
        }
    }
}
