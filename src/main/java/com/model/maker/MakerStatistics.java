package com.model.maker;

/**
 * MakerStatistics
 */
public class MakerStatistics {
    /**
     * The totals are strings, so parse them before summing.
     */
    public String id;
    public String real_name_first; // 用户名字
    public String real_name; // 真实抬头
    public String mobile; // 移动端
    public String parent_id; // 邀请人
    public String recommend_id;
    public String develop_spread_total; // 推广员数量
    public String develop_customer_total; // 客户数量
    public String develop_order_total; // 预估数量
    public String develop_sale_total; // 下单数量
}
