package com.model.maker;

/**
 * Maker 用户奖励
 */
public class Reward {
    /**
     * status is an int with 0 as to be withdrawn, 1 as withdrawing and 2 as reached; the filter
     * constants have no 1.
     */
    public String id; // 奖励ID
    public String line_shop_id; // 店铺ID
    public String shop_name; // 店铺名字
    public String commission_type; // 奖励类型
    public String commission_amount; // 预估
    public String commission_settle_accounts; // 实发
    public String commission_pre; // 奖励状态
    public String order_id; // 订单ID
    public String sale_id; // 销售ID
    public String customer_id; // 客户ID
    public String order_amount; // 支付金额
    public String customer_name; // 客户名字
    public String customer_mobile; // 客户电话
    public String customer_source; // 客户来源
    public String invited_id; // 邀请者ID
    public String sale_name; // 销售名字
    public String sale_mobile; // 销售电话

    public int status; // 奖励状态 0-待提现，1-提现中，2-已达到

    /**
     * -1 is the "all" filter code, not a status.
     */
    public static final int TYPE_ALL = -1; // 全部奖励
    public static final int TYPE_UNSETTLED = 0; // 未结算
    public static final int TYPE_SETTLED = 2; // 已结算
}
