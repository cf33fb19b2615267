package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }
}
