/*
 * Wraps a voice TIMMessage; the summary is a constant label with no duration or content.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 语音消息
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }
}
