/*
 * Wraps a custom-element TIMMessage; its summary is always the fixed custom-message label.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 自定义消息
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[自定义消息]";
    }
}
