package com.model.groupbooking;

import java.util.List;

/**
 * Detail view of a group deal; the three lists can be null when the keys are absent.
 */
public class GroupBooking {
    public String id;//配置id
    public String goods_type;//商品类型
    public String origin_price;//拼团原价
    public String group_price;//拼团价格
    public String goods_image;//商品图片
    public String goods_desc;//商品描述
    public String group_nums;//拼团人数
    public String group_status_name;//拼团状态： 开团中，已完成，已关闭
    public String avatar;//头像
    public String unit;//单位
    public String join_nums;//已组团人数
    /**
     * Holds the groupbooking GroupCustomer, not the group package class with the same name.
     */
    public List<GroupCustomer> relation_list;
    public List<GroupGoods> goods_list;
    public List<GroupDealer> dealer_list;
}
