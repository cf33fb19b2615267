/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; it is not the SDK's code.
 * The served SDK needs a native library that never loads on the JVM. This one keeps the logged-in user,
 * conversations and messages in memory.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: a list of elements; sender, time and conversation are filled in when it is sent or received.
 */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String msgId = "";
    String sender = "";
    boolean self = true;
    long timestamp;
    TIMConversation conversation;

    /**
     * @return 0 when added, 1 for a null element
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    /**
     * Throws IndexOutOfBoundsException for an index past the elements, as callers index from 0.
     */
    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Seconds since the epoch.
     */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * The received copy that the peer's conversation keeps.
     */
    TIMMessage copyFor(TIMConversation peerConversation) {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        m.msgId = msgId;
        m.sender = sender;
        m.self = false;
        m.timestamp = timestamp;
        m.conversation = peerConversation;
        return m;
    }
}
