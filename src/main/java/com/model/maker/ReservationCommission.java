package com.model.maker;

/**
 * maker 预约佣金
 */
public class ReservationCommission {
    /**
     * commission_status is a string; use commissionStatus() for the int code.
     */
    public String commission_id; // 预约佣金id
    public String commission_status; // 预约佣金状态 0未结算
    public int count; // 数量
    public String commission_amount; // 预约佣金
    /**
     * res_time and order_time are longs, whereas other models keep times as strings.
     */
    public long res_time; // 预约时间
    public String reservation_no; // 预约编号
    public String source_type; // 业务来源
    public String distribute_name; // 推广员
    public String distribute_mobile; // 推广员电话
    public String customer_id; // 客户ID
    public String customer_name; // 客户姓名
    public String customer_mobile; // 客户电话
    public String order_id; // 订单id
    public String shop_name; // 商户名字
    public String store_name; // 推广门店
    public String res_id; // 预约id
    public long order_time; // 下单时间

    public static final int TYPE_ALL = -1; // 所有状态
    public static final int TYPE_UNSETTLED = 0; // 未结算
    public static final int TYPE_SETTLED = 2; // 已结算

    /**
     * Turns the string status into a code: "0" gives 0 and "2" gives 2. Any other value, including
     * null or "1", also gives TYPE_UNSETTLED.
     */
    public int commissionStatus() {
        if ("0".equals(commission_status)) {
            return TYPE_UNSETTLED;
        } else if ("2".equals(commission_status)) {
            return TYPE_SETTLED;
        }
        return TYPE_UNSETTLED;
    }
}
