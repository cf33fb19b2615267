package com.model.group;

/**
 * 拼团数据模型
 */

public class Group {
    /**
     * Amounts, counts and times are kept as strings, so callers parse them before doing arithmetic
     * or comparison.
     */
    public String id; // 数据ID
    public String group_id; // 拼团ID
    public String group_nums;
    /**
     * Defaults to "0" so that a missing price still parses as zero.
     */
    public String group_price = "0"; // 拼团价格
    public String goods_id; // 商品ID
    public String goods_desc; // 商品描述
    public String goods_image; // 商品图片
    public String marketing_store_id; // 营销商店id
    public String saler_id;
    public String saler_name;
    public String unit = "";
    public String saller_mobile;
    /**
     * The saler_* and cloud_boss_* fields keep their field names because they follow the response
     * keys.
     */
    public String cloud_boss_id; // 硅云推荐老板ID
    public String cloud_boss_name; // 硅云推荐老板wx名称
    public String cloud_boss_mobile; // 硅云推荐老板电话
    public String line_shop_id; // 掌通家商户Id
    public String line_shop_name; // 掌通家商户名字

    public String start_time; // 开始时间
    public String end_time; // 结束时间
    public String status; // 状态
    public String group_status_name; // 拼团状态字符串
}
