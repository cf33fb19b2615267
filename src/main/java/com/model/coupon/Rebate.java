/*
 * Holds one rebate record. audit_status selects a Chinese label for the audit state, and is_return
 * is meant to be compared against the REBATE constants.
 */
package com.model.coupon;

public class Rebate {
    public static final int REBATE_YES = 1;
    public static final int REBATE_NO = 0;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_AUDIT_PASSED = 1;
    public static final int STATUS_PENDING_AUDIT = 0;

    public String id;
    public String amount;
    public int is_return;
    public String order_no;
    public String status;
    public String clinkman;
    public String cmobile;
    public String linkman;
    public String mobile;
    public String rebate_txt;
    public String saler;
    public String shop;
    public String code;
    public String use_time;
    public int audit_status;




    /**
     * Maps audit_status 1, 0 and 2 to the passed, pending and refused labels. Any other value, for
     * example 5, gives an empty string. The status field is not read here.
     */
    public String getStatus() {
        String status = "";
        switch (audit_status) {
            case STATUS_AUDIT_PASSED:
                status = "审核通过";
                break;
            case STATUS_PENDING_AUDIT:
                status = "待审核";
                break;
            case STATUS_CANCEL:
                status = "已拒绝";
                break;
        }
        return status;
    }

    /**
     * Stores the same label in status for state 1, 0 or 2. Any other value leaves status
     * unchanged, and audit_status is not touched.
     */
    public void setStatus(int state) {
        switch (state) {
            case STATUS_AUDIT_PASSED:
                status = "审核通过";
                break;
            case STATUS_PENDING_AUDIT:
                status = "待审核";
                break;
            case STATUS_CANCEL:
                status = "已拒绝";
                break;
        }
    }
}
