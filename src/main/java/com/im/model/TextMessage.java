/*
 * Builds its summary by walking every element of the wrapped message, not just the first.
 */
package com.im.model;

import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 各文本元素的文字连在一起；表情元素记作 [表情]
     */
    @Override
    public String getSummary() {
        StringBuilder summary = new StringBuilder();
        // Only Text and Face elements count, in order. For example, Text "hi", Face, Text "!"
        // gives "hi[表情]!", and a message with neither type gives an empty string.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                summary.append(((TIMTextElem) message.getElement(i)).getText());
            } else if (message.getElement(i).getType() == TIMElemType.Face) {
                summary.append("[表情]");
            }
        }
        return summary.toString();
    }
}
