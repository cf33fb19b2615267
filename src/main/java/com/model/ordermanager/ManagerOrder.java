/*
 * Holds an order's fields as display strings, plus a static mapper from integer status codes to
 * lowercase aliases.
 */
package com.model.ordermanager;

public class ManagerOrder {
    public String id;

    public String group_status_name;
    public String full_name;//购买人
    public String mobile;//购买人
    public String goods_desc;
    public String order_sn;
    public String status;//状态码
    public String status_name;//类型名称
    public String pay_price;//实付价格（展示用的价格-全款）
    public String origin_price;//原价（展示用的价格-原价）
    public String payment_time;//支付时间
    public String goods_image;//订单图片
    public String create_time;
    public String customer_id;
    public String customer_type;
    public String group_price;//定金
    public String goods_type;//点击详情跳转应进入的订单类型
    public String trade_sn;
    public String group_nums;//参团人数
    public String unit;//价格单位

    /**
     * Codes -1 to 3 get their own aliases; any other code, such as 4 or -2, falls back to "all",
     * the same alias as -1, so an unknown status cannot be told apart from -1.
     */
    public static String getStatusAlias(int status) {
        if (status == -1) {
            return "all";
        } else if (status == 0) {
            return "pending";
        } else if (status == 1) {
            return "already";
        } else if (status == 2) {
            return "refunded";
        } else if (status == 3) {
            return "closed";
        }
        return "all";
    }

}
