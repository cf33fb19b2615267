/*
 * Holds a reservation report as a total count plus a list of Reserve rows. Each row is a bean of
 * string fields and one int count, with getters and setters. total is stored separately and never
 * derived from the list size, and list stays null until setList is called.
 */
package com.model;

import java.util.List;

public class ReportReserve {

    private int total;
    private List<Reserve> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Reserve> getList() {
        return list;
    }

    public void setList(List<Reserve> list) {
        this.list = list;
    }

    /**
     * Reserve is a non-static inner class, so each instance carries a reference to an enclosing
     * ReportReserve.
     */
    public class Reserve {

        private String cus_name;
        private String cus_mobile;
        private String bespeak;
        private String saler;
        private String begin_time;
        private String end_time;
        /**
         * status is kept as a raw string, and this class enforces no set of allowed values.
         */
        private String status;
        /**
         * arrive_time, last_follow, begin_time and end_time are stored as unparsed strings, so
         * comparing them requires parsing first.
         */
        private String arrive_time;
        private String last_follow;
        private String reservation_no;
        /**
         * The only numeric field. It is 0 when never set, whereas every String field is null when
         * never set.
         */
        private int follow_number;
        private String protect_time;
        private String shop_title;

        /**
         * The accessors are declared in an order unrelated to the fields. Each one only reads or
         * replaces its single field.
         */
        public String getSaler() {
            return saler;
        }

        public void setSaler(String saler) {
            this.saler = saler;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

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

        public String getProtect_time() {
            return protect_time;
        }

        public void setProtect_time(String protect_time) {
            this.protect_time = protect_time;
        }

        public String getBespeak() {
            return bespeak;
        }

        public void setBespeak(String bespeak) {
            this.bespeak = bespeak;
        }

        public String getReservation_no() {
            return reservation_no;
        }

        public void setReservation_no(String reservation_no) {
            this.reservation_no = reservation_no;
        }

        public String getLast_follow() {
            return last_follow;
        }

        public void setLast_follow(String last_follow) {
            this.last_follow = last_follow;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public int getFollow_number() {
            return follow_number;
        }

        public void setFollow_number(int follow_number) {
            this.follow_number = follow_number;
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
    }
}
