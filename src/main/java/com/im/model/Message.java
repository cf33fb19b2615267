/*
 * Base of the summary wrappers. Subclasses set the protected message field in their constructors,
 * and getMessage returns it unchanged.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 聊天消息：包装一条 TIMMessage，子类按第一个元素的类型区分（见 MessageFactory）。
 */
public abstract class Message {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 通知和会话列表里显示的一行摘要
     */
    public abstract String getSummary();
}
