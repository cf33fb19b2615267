package com.model.group;

/**
 * 拼团订单
 */

public class GroupOrder {
    /**
     * Mirrors Group but adds payer and deadline fields; group_nums and group_price default to "0"
     * so they parse when absent.
     */
    public String id; // 数据ID
    public String order_id; // 订单id
    public String group_nums = "0";
    public String group_status; // 拼团状态
    public String group_status_name; // 拼团状态名称
    public String group_price = "0"; // 拼团价格
    public String create_time; // 支付时间
    public String pay_price; // 支付价格
    public String goods_desc; // 商品描述
    public String goods_image; // 商品图片
    public String saler_id;
    public String saler_name;
    /**
     * Unlike Group.unit this has no "" default, so it can be null.
     */
    public String unit;
    public String saller_mobile;
    public String cloud_boss_id; // 硅云推荐老板ID
    public String cloud_boss_name; // 硅云推荐老板wx名称
    public String cloud_boss_mobile; // 硅云推荐老板电话
    public String full_name; // 支付人姓名
    public String mobile; // 支付人电话
    public String line_shop_id; // 掌通家商户Id
    public String line_shop_name; // 掌通家商户名字

    public String deadline; // 截至时间
    public String start_time; // 开始时间
    public String end_time; // 结束时间
    public String status; // 状态
}
