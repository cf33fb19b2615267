/*
 * Wraps a file TIMMessage; getSummary returns a constant label and never reads the message.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 文件消息
 */
public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[文件]";
    }
}
