/*
 * One group-booking participant: creation time, mobile, source type and name.
 */
package com.model.groupbooking;

public class GroupCustomer {

    public String create_time;
    public String mobile;
    public String source_type;
    public String name;

}
