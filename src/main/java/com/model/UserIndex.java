package com.model;

/**
 * Home-page flags and points values, all kept as strings.
 */
public class UserIndex {
    public String my_integral;// 我的积分
    public String sign_integral;// 签到 积分
    public String sign_button;// 签到按钮
    public String is_sign;// 是否签到
    public String jifen_mall_open;//积分商城是否开启
    public String show_group_order;// 是否显示拼团订单
    public String show_bargain_order;//是否显示砍价订单
}
