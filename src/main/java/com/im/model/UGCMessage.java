/*
 * Wraps a short-video TIMMessage and summarises it with a fixed label, ignoring its content.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 小视频消息
 */
public class UGCMessage extends Message {

    public UGCMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[小视频]";
    }
}
