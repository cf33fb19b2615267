/*
 * Paging result of the order report. total and list are independent, so total can exceed
 * list.size(), and the row count of one page says nothing about the full count. Order holds one
 * signed order with every field, money included, kept as a string.
 */
package com.model;

import java.util.List;

/**
 * One page of order report rows. total is the count reported with the data, and list holds only
 * the rows that were returned.
 */
public class ReportOrder {

    /**
     * Being an int, it is 0 when never set, the same value as a report with no orders.
     */
    private int total;
    /**
     * Null until set; the getter returns this list itself, so changes made through it change the
     * page.
     */
    private List<Order> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    /**
     * 一条签单：客户、导购、门店、单号、金额（字符串原样）和下单时间。
     */
    public static class Order {
        private String cus_name;
        private String cus_mobile;
        private String saler;
        private String saler_mobile;
        private String shop_title;
        private String order_no;
        /**
         * Amount and deposit stay strings, so sorting or summing them needs parsing first; sorted
         * as text, "100" would come before "20".
         */
        private String order_amount;
        private String order_deposit;
        /**
         * Kept as the text given, with no parsing into a date here.
         */
        private String create_time;

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getCus_mobile() {
            return cus_mobile;
        }

        public void setCus_mobile(String cus_mobile) {
            this.cus_mobile = cus_mobile;
        }

        public String getSaler() {
            return saler;
        }

        public void setSaler(String saler) {
            this.saler = saler;
        }

        public String getSaler_mobile() {
            return saler_mobile;
        }

        public void setSaler_mobile(String saler_mobile) {
            this.saler_mobile = saler_mobile;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_deposit() {
            return order_deposit;
        }

        public void setOrder_deposit(String order_deposit) {
            this.order_deposit = order_deposit;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
