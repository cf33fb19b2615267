/*
 * Holds an icon URL and an open ID as two nullable strings.
 */
package com.model.login;

public class WeiXinLogin {
    public String iconUrl;
    public String openId;
}
