/*
 * Home statistics: four running totals, plus data_count, which maps a string key to one day's
 * commission figures (total, not settled and settled).
 */
package com.model.maker;

import java.util.Map;

public class MakerHome {
    public String order_amount;//累计预估/累计拉新
    public String distribution_num;//额外奖励
    public String app_res_num;//预约拉新
    public String customer_num;//累计客户数量

    public Map<String,DataCountBean> data_count;


    public  static class DataCountBean{
        public String day;
        public String commission_amount;
        public String commission_no_settle_amount;
        public String commission_settle_amount;

    }


}
