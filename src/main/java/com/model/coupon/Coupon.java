/*
 * Holds one coupon as parsed from the server, with every value kept as a string, int codes for
 * status filters and the list of linked products.
 */
package com.model.coupon;

import com.model.Product;

import java.util.List;

public class Coupon {

    /**
     * These filter codes are ints, while the status field below is a String.
     */
    public static final int STATUS_ALL = 0;

    public static final int STATUS_RUNNING = 1;

    public static final int STATUS_NOT_RUN = 2;

    public static final int STATUS_CANCEL = 3;

    public String id;
    public String name;
    public String amount;
    public String gift_txt;
    public String valid_date;
    public String order_no;
    public String status;
    public String use_time;
    public String clinkman;
    public String cmobile;
    public String linkman;
    public String mobile;
    public String saler;
    public String shop;
    public String code;
    public String discount;
    public String share_img;
    public String share_title;
    public String share_content;
    public String min_consume;
    public String color;
    public String send_nums;
    public String has_nums;
    public String used_nums;
    public String goods_nums;
    public String exchange_nums;
    public String type;//1代金券；2礼品券；3折扣券
    public String share_url;
    public String fixed_txt;//固定金额
    public String fixed_shop;//固定商铺
    public String limit_txt;//限制最大金额
    /**
     * The products the coupon applies to; it stays null unless the data sets it.
     */
    public List<Product> goods;


}
