/*
 * A flat record for one group-booking order. It holds identifiers, goods, prices, order and group
 * status, payer details and times. Every field is a nullable string, and the class has no logic of
 * its own.
 */
package com.model.groupbooking;

public class GroupBookingOrder {


    //id：拼团订单id
    //order_sn：订单号
    //trade_sn：支付流水号
    //goods_type：商品类型：goods-商品，plan-培训，expo-展会 package-套餐，multi-多规格
    //goods_image：商品图片
    //goods_desc：商品描述
    //origin_price：拼团原价
    //group_price：拼团价格
    //order_status_code：订单状态：取消状态会有这5种，待付款时orederpay，创建时：ORDER_NEW，付款成功时：ORDER_PAY，已退款状态时：ORDER_REFUND，关闭时：ORDER_CLOSE
    //order_status_name：订单状态名称：取消状态会有这5种，待付款，创建，已付款，已退款，已关闭
    //customer_id：付款人id
    //create_time：付款时间开团时间
    //unit：单位
    //mobile：付款人手机号
    //full_name：付款人姓名
    //customer_type：关联类型：付款关联，加客关联，呼入关联(扫码入群)
    //payment_time：付款时间
    //group_nums：拼团人数
    //group_status_name：拼团状态：已成团，已失败，组团中

    public String id;
    public String order_sn;
    public String trade_sn;
    public String goods_type;
    public String goods_image;
    public String goods_desc;
    public String origin_price;
    public String group_price;
    /**
     * Status codes and names come as text, and no enum or constant is defined here. Compare them
     * with equals against the exact code strings.
     */
    public String order_status_code;
    public String order_status_name;
    public String customer_id;
    public String create_time;
    public String group_nums;
    public String unit;
    public String mobile;
    public String full_name;
    public String customer_type;
    public String group_status_name;
    public String payment_time;
    /**
     * Not listed in the field notes above. Like the other prices it is text, so parse it before
     * doing arithmetic.
     */
    public String pay_price;
}
