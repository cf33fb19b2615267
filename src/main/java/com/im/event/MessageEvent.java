/*
 * Bridges the IM SDK's message listener to java.util.Observable. init registers the singleton with
 * TIMManager, and each incoming message is pushed to observers one at a time. clear removes both
 * the SDK registration and every observer, so anything that must keep listening has to add itself
 * again afterwards.
 */
package com.im.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * 新消息事件：收到的每条 TIMMessage 都交给观察者（update 的 data 即该消息）。
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static volatile MessageEvent instance;

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 开始监听新消息
     */
    public TIMUserConfig init(TIMUserConfig config) {
        TIMManager.getInstance().addMessageListener(this);
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // Observable only notifies while its changed flag is set and clears the flag after
            // each notifyObservers, so the flag is set again for every message.
            setChanged();
            notifyObservers(item);
        }
        // 继续交给其他监听者
        return false;
    }

    /**
     * 停止监听并移除所有观察者（主界面销毁时调用）
     */
    public void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        deleteObservers();
    }
}
