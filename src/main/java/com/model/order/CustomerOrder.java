/*
 * Describes a customer order with nearly every value kept as a string, and small helpers that
 * interpret single fields on demand. Two status sets sit side by side: string names, and integer
 * codes of the kind getStatus returns after parsing the status field. Nested beans hold the
 * buyer's contact details and the ordered lines.
 */
package com.model.order;

import com.model.LogisticsInfo;

import java.util.List;

public class CustomerOrder {

    public final static String STATUS_ALL = "ALL";

    public final static String STATUS_PENDING = "PENDING";

    public final static String STATUS_ALREADY = "ALREADY";

    public final static String STATUS_REFUNDED = "REFUNDED";

    public final static String STATUS_CLOSED = "CLOSED";

    public final static String STATUS_FINISHED = "FINISHED";
    public final static String STATUS_BERECEIVED = "BERECEIVED";

    /**
     * Integer codes; getStatus returns -2 for a non-numeric status, which matches none of these.
     */
    public final static int STATUS_UN_PAYMENT = 0;
    public final static int STATUS_PAYMENT = 1;
    public final static int STATUS_CANCELLED = 3;
    public final static int STATUS_TO_BE_RECEIVED = 4;
    public final static int STATUS_COMPLETED = 10;


    public String shop_name;
    public String id;
    public String order_sn;
    public String goods_desc;
    public String order_type;
    public String order_type_text;
    public String payment_time;
    public String create_time;
    public String status;
    public String status_text;
    public String pay_price;
    public String origin_price;
    public String group_price;
    public String deposit_price;
    public String goods_type;

    public String goods_image;

    public String countdown;
    public String full_name;
    public String group_id;

    //是否开发票
    public boolean is_open_voucher;


    public String mobile;
    public String address;
    //是否是线下商城 0线上商城 1线下商城
    public String is_offline_bill;

    //交付方式 0 物流 1 自提
    public String delievery_type;

    public String deadline;

    public MemberInfoBean member_info;
    public String member_id;
    public String cloud_boss_id;
    public String goods_extra;

    public String line_shop_id;
    public String store_id;

    public String kanjia_org_id;


    public String qrcode_id;

    public String saler_id;//客服id

    public String alliance_id;
    public List<OrderDetailBean> order_detail;

    public LogisticsInfo express;

    /**
     * A null, empty or non-numeric status (for example "PAID") makes Integer.valueOf throw; the
     * trace is printed and -2 is returned, so the result is never null.
     */
    public Integer getStatus(){
        Integer integer;
        try {
            integer = Integer.valueOf(status);
        } catch (Exception e) {
            e.printStackTrace();
            integer = -2;
        }
        return integer;
    }

    /**
     * True only for exactly "0"; null and "1" both count as offline.
     */
    public boolean isOnlineBill(){
        return "0".equals(is_offline_bill);
    }

    /**
     * Raw string comparison, so only "8" and "10" qualify; "08" or " 8" do not.
     */
    public boolean isUnionActivity(){
        return "8".equals(order_type) || "10".equals(order_type);
    }


    /**
     * Only "0" (logistics) gives true; "1" (self pickup) and null give false.
     */
    public boolean isDelieveryType(){//是否是物流交货
        return "0".equals(delievery_type);
    }



    public static class MemberInfoBean {

        public String phone;
        public String new_nickname;

    }
    /**
     * One ordered item; price and quantity stay strings meant for display.
     */
    public static class OrderDetailBean {

        public String id;
        public String order_type;
        public String order_type_text;
        public String price;//市场价（展示用）
        public String num;
        public String goods_image;

        public String goods_id;
        public String goods_name;
        public String spec_name;
        public String self_purchar_price;//老板购买或者成本价（展示用）
        public String oneExchangeCoin;//1兑换券（展示用）
        public String oneExchangePrice;//1兑换券（展示用）

    }
}
