/*
 * Holds summary figures for a sales report. Every figure is a String with a plain getter and
 * setter, and none is parsed or validated.
 */
package com.model;

public class ReportSale {

    /**
     * customer_xzzl : 34
     * reservation_zl : 1
     * order_zl : 1
     * key_qdzhl : 2
     * key_qdhbzl : -50.00
     * key_qdtbzl : 200.00
     */

    private String customer_xzzl;//新增客户总量
    private String reservation_zl;//预约总量
    private String order_zl;//订单总量
    /**
     * Holds a count such as the sample value 2, still kept as a string.
     */
    private String key_qdzhl;//签到总量
    /**
     * Values can be signed decimals such as the sample -50.00, so parse them as decimals rather
     * than ints before computing.
     */
    private String key_qdhbzl;//签到环比总量
    private String key_qdtbzl;//签到同比总量

    /**
     * order_qdzje and order_yszje are absent from the sample above but follow the same string
     * convention.
     */
    private String order_qdzje;// 签到总金额
    private String order_yszje;// 应收总金额

    /**
     * The accessors for the two amount fields come first. This order has no effect on behavior.
     */
    public String getOrder_yszje() {
        return order_yszje;
    }

    public void setOrder_yszje(String order_yszje) {
        this.order_yszje = order_yszje;
    }

    public String getOrder_qdzje() {
        return order_qdzje;
    }

    public void setOrder_qdzje(String order_qdzje) {
        this.order_qdzje = order_qdzje;
    }

    public String getKey_qdtbzl() {
        return key_qdtbzl;
    }

    public void setKey_qdtbzl(String key_qdtbzl) {
        this.key_qdtbzl = key_qdtbzl;
    }

    public String getKey_qdhbzl() {
        return key_qdhbzl;
    }

    public void setKey_qdhbzl(String key_qdhbzl) {
        this.key_qdhbzl = key_qdhbzl;
    }

    public String getKey_qdzhl() {
        return key_qdzhl;
    }

    public void setKey_qdzhl(String key_qdzhl) {
        this.key_qdzhl = key_qdzhl;
    }

    public String getCustomer_xzzl() {
        return customer_xzzl;
    }

    public void setCustomer_xzzl(String customer_xzzl) {
        this.customer_xzzl = customer_xzzl;
    }

    public String getReservation_zl() {
        return reservation_zl;
    }

    public void setReservation_zl(String reservation_zl) {
        this.reservation_zl = reservation_zl;
    }

    public String getOrder_zl() {
        return order_zl;
    }

    public void setOrder_zl(String order_zl) {
        this.order_zl = order_zl;
    }

}
