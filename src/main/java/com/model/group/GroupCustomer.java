package com.model.group;

/**
 * 拼团客户
 */

public class GroupCustomer {
    public String id; // id
    public String shop_id; // 店铺id
    public String shop_name; // 店铺名字
    public String real_name; // 拼团客户名字
    public String mobile; // 拼团客户电话
    public String create_time; // 拼团客户创建时间
    public String distribute_id; // 分销id
    public String saler_id; // 拼团客户所属业务
    public String saler_info; // 拼团客户所属业务信息
    public String cloud_info; // 拼团客户所属大boss信息
    public int order_num; // 客户下单数量
    public int res_num; // 客户预约单数
    public String source; // 关联信息
}
