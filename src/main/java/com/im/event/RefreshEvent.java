/*
 * Singleton that init installs as the refresh listener on a TIMUserConfig; it relays both refresh
 * callbacks to its observers. A config that never passes through init has no refresh listener from
 * this class.
 */
package com.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * 会话数据刷新事件（登录后同步完成、会话有变化）：通知观察者重新读取会话列表。
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        config.setRefreshListener(this);
        return config;
    }

    @Override
    public void onRefresh() {
        setChanged();
        // A general refresh carries no data, so observers receive null here and the conversation
        // list from onRefreshConversation. Observers can tell the two cases apart by whether data
        // is null.
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        notifyObservers(conversations);
    }
}
