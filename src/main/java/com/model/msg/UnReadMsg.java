/*
 * Holds unread message counts split by sender category in public long fields.
 */
package com.model.msg;

public class UnReadMsg {
    //厂家
    public long factoryMsg;
    //经销商
    public long dealerMsg;
    public long reserveMsg;
    //政府
    public long governmentMsg;
}
