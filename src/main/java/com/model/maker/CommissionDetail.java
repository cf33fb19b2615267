/*
 * A commission detail split into three parts: the order (customer, status, coupon and amounts),
 * the commission itself, and the order's product lines. Money values are strings, while the
 * commission status and each product's count and dimensions are ints.
 */
package com.model.maker;

import java.util.List;

public class CommissionDetail {

    public OrderBean order;
    public CommissionBean commission;
    public List<OrderProductBean> orderProduct;

    public static class OrderBean {
        public String customer_name;
        public String customer_mobile;
        public String order_status;
        public String content;
        public String coupon_name;
        public String amount;
        public String deposit;
    }

    public static class CommissionBean {
        public String commission_pay_title;
        public String commission_pre;
        public String commission_amount;
        public String commission_settle_accounts;
        /**
         * An int here, whereas Commission.commission_status is a string.
         */
        public int commission_status;
        public String sale_mobile;
        public String sale_name;
    }

    public static class OrderProductBean {
        public String product_name;
        public String product_serial;
        public String goods_price;
        public String saler_price;
        public int number;
        public int length;
        public int height;
        public int width;
        public String image;
    }
}
