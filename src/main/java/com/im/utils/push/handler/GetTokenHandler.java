package com.im.utils.push.handler;

/**
 * 华为推送获取 token 的结果回调（token 本身由推送服务另行下发）
 */
public interface GetTokenHandler {
    /**
     * @param rtnCode 结果码，0 为成功
     */
    void onResult(int rtnCode);
}
