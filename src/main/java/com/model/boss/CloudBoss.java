/*
 * Describes one cloud store record with string status filter values and several show flags. Each
 * flag counts as set only when it equals the string "1".
 */
package com.model.boss;

public class CloudBoss {

    /**
     * These filter values are Strings, while the status field below is an int.
     */
    public static final String STATUS_ALL = "1";
    public static final String STATUS_TO_BE_AUDITED = "2";
    public static final String STATUS_AUDITED = "3";
    public static final String STATUS_CLEARD = "4";


    /**
     * id : 284
     * status : 1
     * status_name : 已成交
     * expire_time : 2018-02-07
     * create_time : 2017-08-07 15:13:28
     * saler_status : 0
     * can_del : 0
     * show_commission : 1
     * show_sale : 1
     * show_res : 1
     */

    public String id;
    public String real_name;
    public String saler_name;
    public String mobile;
    public String saler_mobile;
    public int status;
    public String status_name;
    public String expire_time;
    public String create_time;
    public String line_shop_name;
    public int saler_status;
    public int can_del;
    public String show_commission;
    public String show_sale;
    public String show_res;
    public String buy_button;//"buy_button":"1",//是否显示购买云店按钮：1显示，0不显示
    public String show_del;//"show_del":"1",//是否显示删除按钮：1显示，0不显示


    /**
     * Any value other than "1", including null, gives false.
     */
    public boolean isShowCommission() {
        return "1".equals(show_commission);
    }

    /**
     * True when at least one of the commission, sale or res flags is "1". With all three null or
     * "0" it gives false, so the record cannot be checked.
     */
    public boolean isCheck() {
        return "1".equals(show_commission) || "1".equals(show_sale) || "1".equals(show_res);
    }
}
