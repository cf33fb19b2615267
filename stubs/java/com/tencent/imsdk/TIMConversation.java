/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation of the logged-in user with one peer; its messages are kept in memory, oldest first.
 */
public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Stores the message (sender, time and id filled in) and reports it sent; a C2C message also lands in
     * the peer's conversation with the sender.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /**
     * Up to count messages older than lastMsg (all newest when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        // Only messages stored in this process's memory come back, so the list is empty after a
        // restart, while the SDK can also load earlier messages from its server.
        TIMManager.getInstance().post(() -> callBack.onSuccess(result));
    }

    String getOwner() {
        return owner;
    }

    void add(TIMMessage msg) {
        synchronized (messages) {
            messages.add(msg);
        }
    }
}
