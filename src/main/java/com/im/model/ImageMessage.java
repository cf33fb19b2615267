/*
 * Wraps an image TIMMessage; the summary is a constant label, independent of the image.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

/**
 * 图片消息
 */
public class ImageMessage extends Message {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[图片]";
    }
}
