package com.model;

/**
 * Salesperson record. Every field, the counts included, is a string.
 */
public class Saler {

    public String id;//销售展厅ID
    public String name;//销售名字
    public String nickname;//销售昵称
    public String avatar;//销售头像
    public String cun;//剩余保护天数
    public String shop;//所属展厅
    public String mobile;//销售电话
    public String saler_id;//销售ID
    public String customer_num;
}
