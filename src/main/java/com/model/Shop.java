package com.model;

/**
 * Showroom record whose fields are all plain strings.
 */
public class Shop {

    public String id;//展厅ID
    public String name;//展厅昵称
    public String shopName;//所属公司名称
    public String contact;//负责人
    public String mobile;//联系电话
}
