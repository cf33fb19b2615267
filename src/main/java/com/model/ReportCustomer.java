/*
 * Holds a customer report as a total count plus a list of Customer rows. Each row is a plain bean
 * of strings, ints and loosely typed Object fields, exposed through getters and setters. The class
 * has no logic of its own: total is stored on its own and never computed from list, so the two can
 * disagree, and list stays null until setList is called.
 */
package com.model;

import java.util.List;

public class ReportCustomer {

    /**
     * Changed only through setTotal and never recalculated from list.size().
     */
    private int total;
    /**
     * Null until setList runs, so check it before iterating.
     */
    private List<Customer> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Customer> getList() {
        return list;
    }

    public void setList(List<Customer> list) {
        this.list = list;
    }

    /**
     * Customer is a non-static inner class, so each instance keeps a reference to an enclosing
     * ReportCustomer. It cannot be created outside that class with a plain new Customer() unless
     * an enclosing instance is supplied.
     */
    public class Customer {

        /**
         * Every setter in this class accepts null or empty values without any check.
         */
        private String cus_name;
        private String cus_mobile;
        private String bespeak;
        private String saler;
        private String saler_id;
        private String shop_title;
        private String saler_mobile;
        private String create_time;
        /**
         * reservation_num, order_num and picture_num are ints and are 0 when never set, while the
         * String fields are null when never set.
         */
        private int reservation_num;
        private int order_num;
        private String protect_time;
        private String sex;
        private String age;
        /**
         * professional, community and building are typed as Object, so any value can be stored in
         * them. Readers must check the runtime type before casting.
         */
        private Object professional;
        private String region;
        private Object community;
        private Object building;
        private int picture_num;
        /**
         * Money amounts such as order_deposit and order_amount are kept as strings and must be
         * parsed before any arithmetic.
         */
        private String order_deposit;
        private String order_amount;
        /**
         * begin_time, end_time, create_time and protect_time are unparsed strings. No format is
         * checked, and nothing checks the order of the begin and end times.
         */
        private String begin_time;
        private String end_time;
        private String boss;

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

        public String getBespeak() {
            return bespeak;
        }

        public void setBespeak(String bespeak) {
            this.bespeak = bespeak;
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

        public String getSaler_id() {
            return saler_id;
        }

        public void setSaler_id(String saler_id) {
            this.saler_id = saler_id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getReservation_num() {
            return reservation_num;
        }

        public void setReservation_num(int reservation_num) {
            this.reservation_num = reservation_num;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public String getProtect_time() {
            return protect_time;
        }

        public void setProtect_time(String protect_time) {
            this.protect_time = protect_time;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public Object getProfessional() {
            return professional;
        }

        public void setProfessional(Object professional) {
            this.professional = professional;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public Object getCommunity() {
            return community;
        }

        public void setCommunity(Object community) {
            this.community = community;
        }

        public Object getBuilding() {
            return building;
        }

        public void setBuilding(Object building) {
            this.building = building;
        }

        public int getPicture_num() {
            return picture_num;
        }

        public void setPicture_num(int picture_num) {
            this.picture_num = picture_num;
        }

        public String getOrder_deposit() {
            return order_deposit;
        }

        public void setOrder_deposit(String order_deposit) {
            this.order_deposit = order_deposit;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getBoss() {
            return boss;
        }

        public void setBoss(String boss) {
            this.boss = boss;
        }
    }
}
