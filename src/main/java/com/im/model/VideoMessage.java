/*
 * Wraps a video TIMMessage; getSummary returns the same label for every instance.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 视频消息
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[视频]";
    }
}
