/*
 * A reply entry naming its author, the user it answers, its text and a numeric creation time.
 */
package com.model.reserve;

public class FollowReply {
    public String id;
    public String user_id;
    public String nickname;
    public String avatar;
    public String reply_user_id;
    public String reply_nickname;
    public String content;
    public long create_time;
    public int can_del = 0;//是否可以删除 0否 1是
}
