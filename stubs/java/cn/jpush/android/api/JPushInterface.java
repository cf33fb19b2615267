/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no package registry serves; written from the
 * app's callers, it is not the SDK's code. Push delivery is an outside service: PushDelivery plays its part,
 * and the app's receiver (com.ixranix.MyReceiver) is driven by the broadcasts named in JPushInterface.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Entry point of the push SDK. The broadcast actions and extras are the SDK's names, which the app's
 * receiver matches.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_standin";
    private static boolean debugMode;
    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this install: it gets a registration id, kept across starts.
     */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        // The id is a random UUID without hyphens, made locally, where the SDK gets the id from
        // its server.
        if (sp.getString("registration_id", "").isEmpty()) {
            sp.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * Pushes addressed to this alias reach this install from now on (the alias is kept in its preferences).
     *
     * @param sequence the caller's number for the request
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is stored at once and the sequence is ignored; the SDK sends it to its server
        // and reports the result with this sequence.
        prefs(context).edit().putString("alias", alias == null ? "" : alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    /**
     * Replaces the tags of this install.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        // Tags are stored locally, with null kept as an empty set; there is no server call or
        // result callback, unlike the SDK.
        prefs(context).edit().putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
    }

    public static void cleanTags(Context context, int sequence) {
        prefs(context).edit().remove("tags").apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The look of notifications shown from now on.
     */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
