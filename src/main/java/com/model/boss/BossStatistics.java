/*
 * Holds one person's development totals as strings from the server. real_name and mobile start
 * empty rather than null, so they read as empty text when the JSON omits them.
 */
package com.model.boss;

public class BossStatistics {

    /**
     * id : 541
     * parent_id : 522
     * recommend_id : 0
     * develop_customer_total : 22
     * develop_order_total : 10
     * develop_sale_total : 13
     * develop_spread_total : 18
     */

    public String id;
    public String real_name_first;
    public String real_name = "";
    public String parent_id;
    public String recommend_id;
    public String invite_name;
    public String mobile = "";
    public String develop_customer_total;
    public String develop_order_total;
    public String develop_sale_total;
    public String develop_spread_total;

}
