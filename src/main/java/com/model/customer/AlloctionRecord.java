/*
 * Records one customer assignment from the server: the assigning and assigned ids, the shop, the
 * time, and the display names, all as strings.
 */
package com.model.customer;

public class AlloctionRecord {

    /**
     * id : 17
     * customer_id : 74
     * assigned_to : 0
     * assigned_by : 38
     * create_time : 2017-02-10 10:38:51
     * shop_id : 1
     */

    public String id;
    public String customer_id;
    public String assigned_to;
    public String assigned_by;
    public String create_time;
    public String customer_name;
    public String customer_mobile;
    public String shop_id;
    public String lineshop;
    public String saler_name;
}
