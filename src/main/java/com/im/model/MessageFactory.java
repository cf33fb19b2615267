/*
 * Picks the app's Message wrapper for a received SDK message by checking only the type of its
 * first element, and returns null for any type it does not list.
 */
package com.im.model;

import com.tencent.imsdk.TIMMessage;

public class MessageFactory {

    private MessageFactory(){

    }

    public static Message getMessage(TIMMessage data) {

        Message message = null;

        // Only element 0 decides the wrapper, so a message that mixes element types is wrapped by
        // the kind of its first element.
        switch (data.getElement(0).getType()) {
            case Text:
                message = new TextMessage(data);
                break;
            case Image:
                message = new ImageMessage(data);
                break;
            case Sound:
                message = new VoiceMessage(data);
                break;
            case Custom:
                message = new CustomMessage(data);
                break;
            // Face elements get the same TextMessage wrapper as plain text.
            case Face:
                message = new TextMessage(data);
                break;
            case Video:
                message = new VideoMessage(data);
                break;
            case File:
                message = new FileMessage(data);
                break;
            case GroupTips:
                message = new GroupTipMessage(data);
                break;
            case UGC:
                message = new UGCMessage(data);
                break;
            // Unlisted element types leave message as null, so callers must null-check the result.
            default:
                break;
        }

        return message;
    }
}
