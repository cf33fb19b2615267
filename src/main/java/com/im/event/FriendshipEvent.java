/*
 * Lazily created singleton Observable that follows the same init-then-observe pattern as the other
 * IM events. init leaves the config untouched, and nothing in this class notifies observers.
 */
package com.im.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 好友关系链变更事件。IM SDK 不上报关系链变更（会话只随消息建立），
 * 所以 init 不挂监听，原样返回配置；观察者照常注册。
 */
public class FriendshipEvent extends Observable {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile FriendshipEvent instance;

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
