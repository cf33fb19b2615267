/*
 * Plain data holder for a chat partner's identifier, display name and avatar.
 */
package com.im.model;

/**
 * 聊天对方的身份（getImInfo 按 im_identifier 查询）：昵称和头像。
 */
public class ImUserInfo {
    public String im_identifier;
    public String nickname;
    public String avatar;
}
