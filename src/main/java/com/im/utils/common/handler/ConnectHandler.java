package com.im.utils.common.handler;

/**
 * HMS 连接结果回调
 */
public interface ConnectHandler {
    /**
     * @param rst 结果码，0 为成功
     */
    void onConnect(int rst);
}
