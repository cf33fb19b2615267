/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory; receive, forceOffline and expireUserSig play the IM server's part (a
 * message from a peer arrives, the account is logged in elsewhere, the user sig has expired).
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point: init, login/logout, the user's listeners and conversations. Callbacks arrive on the main
 * thread, after the call returns, as with the SDK. Everything lives in this process's memory.
 */
public class TIMManager {
    /** Error codes of the SDK that the stand-in reports. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    private Handler handler;
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser = "";
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** user -> (type:peer -> conversation) */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    /** user -> offline push settings */
    private final Map<String, TIMOfflinePushSettings> pushSettings = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Always true: the context is not used and the config is only kept as the sign that init ran,
     * so its sdkAppId and log level change nothing here, unlike in the SDK.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    /**
     * Logs the identifier in (any non-empty user sig is taken: there is no account server), then tells the
     * connection and refresh listeners and the callback.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (sdkConfig == null) {
            post(() -> callBack.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty"));
            return;
        }
        loginUser = identifier;
        final TIMUserConfig config = userConfig;
        post(() -> {
            if (config.getConnectionListener() != null) {
                config.getConnectionListener().onConnected();
            }
            if (config.getRefreshListener() != null) {
                config.getRefreshListener().onRefresh();
            }
            callBack.onSuccess();
        });
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /**
     * The logged-in identifier, "" when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The logged-in user's conversation with peer, made on first use; null when nobody is logged in.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String user = loginUser;
        if (TextUtils.isEmpty(user)) {
            return null;
        }
        return conversationOf(user, type, peer);
    }

    /**
     * The logged-in user's conversations in the order they were opened.
     */
    public List<TIMConversation> getConversationList() {
        synchronized (conversations) {
            Map<String, TIMConversation> map = conversations.get(loginUser);
            return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        }
    }

    public void getOfflinePushSettings(TIMValueCallBack<TIMOfflinePushSettings> callBack) {
        String user = loginUser;
        if (TextUtils.isEmpty(user)) {
            post(() -> callBack.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        TIMOfflinePushSettings settings;
        synchronized (pushSettings) {
            TIMOfflinePushSettings stored = pushSettings.get(user);
            settings = stored == null ? new TIMOfflinePushSettings() : stored.copy();
        }
        post(() -> callBack.onSuccess(settings));
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        String user = loginUser;
        if (TextUtils.isEmpty(user) || settings == null) {
            return;
        }
        synchronized (pushSettings) {
            pushSettings.put(user, settings.copy());
        }
    }

    void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String user = loginUser;
        if (TextUtils.isEmpty(user) || !user.equals(conversation.getOwner())) {
            post(() -> callBack.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "message has no element"));
            return;
        }
        msg.msgId = UUID.randomUUID().toString();
        msg.sender = user;
        msg.self = true;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation = conversation;
        conversation.add(msg);
        TIMMessage received = null;
        // Only a C2C message reaches a second conversation; a Group or System conversation just
        // keeps it, so no member ever receives it, where the SDK's server passes a group message
        // on to the members.
        if (conversation.getType() == TIMConversationType.C2C) {
            TIMConversation peerConversation = conversationOf(conversation.getPeer(), TIMConversationType.C2C, user);
            if (peerConversation == conversation) {
                // a message to oneself arrives in the same conversation
                received = msg;
            } else {
                peerConversation.add(msg.copyFor(peerConversation));
            }
        }
        final TIMMessage arrived = received;
        final TIMRefreshListener refreshListener = userConfig.getRefreshListener();
        post(() -> {
            callBack.onSuccess(msg);
            if (refreshListener != null) {
                refreshListener.onRefreshConversation(Collections.singletonList(conversation));
            }
            if (arrived != null) {
                deliver(arrived);
            }
        });
    }

    /**
     * The IM server's side (no SDK member): a C2C message from the peer reaches the logged-in user, is kept in
     * their conversation and handed to the message listeners. False when nobody is logged in.
     */
    public boolean receive(String from, TIMMessage msg) {
        String user = loginUser;
        if (TextUtils.isEmpty(user)) {
            return false;
        }
        TIMConversation conversation = conversationOf(user, TIMConversationType.C2C, from);
        msg.msgId = UUID.randomUUID().toString();
        msg.sender = from;
        msg.self = false;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation = conversation;
        conversation.add(msg);
        final TIMRefreshListener refreshListener = userConfig.getRefreshListener();
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefreshConversation(Collections.singletonList(conversation));
            }
            deliver(msg);
        });
        return true;
    }

    /**
     * The IM server's side (no SDK member): the account logged in on another device, so this login ends and
     * the user status listener hears onForceOffline.
     */
    public void forceOffline() {
        loginUser = "";
        final TIMUserStatusListener listener = userConfig.getUserStatusListener();
        if (listener != null) {
            post(listener::onForceOffline);
        }
    }

    /**
     * The IM server's side (no SDK member): the user sig has expired, so the user status listener hears
     * onUserSigExpired; the login stands until the app logs in again.
     */
    public void expireUserSig() {
        final TIMUserStatusListener listener = userConfig.getUserStatusListener();
        if (listener != null) {
            post(listener::onUserSigExpired);
        }
    }

    private void deliver(TIMMessage arrived) {
        List<TIMMessage> list = Collections.singletonList(arrived);
        for (TIMMessageListener l : messageListeners) {
            if (l.onNewMessages(list)) {
                break;
            }
        }
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        synchronized (conversations) {
            Map<String, TIMConversation> map = conversations.get(user);
            if (map == null) {
                map = new LinkedHashMap<>();
                conversations.put(user, map);
            }
            String key = type + ":" + peer;
            TIMConversation c = map.get(key);
            if (c == null) {
                c = new TIMConversation(user, type, peer);
                map.put(key, c);
            }
            return c;
        }
    }

    void post(Runnable r) {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(r);
    }
}
