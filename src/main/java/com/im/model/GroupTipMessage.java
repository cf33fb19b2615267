/*
 * Wraps a group tip TIMMessage and always summarises it with the same fixed label.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 群提示消息
 */
public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[群提示]";
    }
}
