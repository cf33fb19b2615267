/*
 * Carries summary figures as strings, each of the four counts defaulting to "0" so that a field
 * missing from the response still reads as zero. It also carries description texts and a map of
 * commission breakdowns.
 */
package com.model.boss;

import java.util.Map;

public class BossHome {


    /**
     * cloud_num : 11
     * res_count : 0
     * order_amount : 4612.9300
     * customer_num : 2
     */

    public String cloud_num = "0";
    public String res_count = "0";
    public String order_amount = "0";
    public String customer_num = "0";
    public String cloud_num_desc;
    public String res_count_desc;
    public String order_amount_desc;
    public String customer_num_desc;
    /**
     * Keys are whatever strings the server sends; each entry gives total, unsettled and settled
     * commission as strings.
     */
    public Map<String, WeekBean> data_count;


    public static class WeekBean {
        public String commission_amount;
        public String commission_no_settle_amount;
        public String commission_settle_amount;
    }
}
