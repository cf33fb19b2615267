/*
 * Groups FollowReply entries with a count that is stored separately from the list size.
 */
package com.model.reserve;

import java.util.List;

public class FollowReplyResult {


    public int count;

    public List<FollowReply> list;


}
