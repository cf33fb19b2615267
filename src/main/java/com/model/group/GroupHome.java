/*
 * Home-page summary: order, group and customer totals plus a growth rate, and week, which maps a
 * string key to that period's totals. Every figure is a string.
 */
package com.model.group;

import java.util.Map;

public class GroupHome {
    public String order_total;
    public String order_pay;
    public String group_total;//拼团数量
    public String customer_total;//拼团客户数量
    public String rate;//增长率
    public Map<String,WeekDataBean> week;

    public static class WeekDataBean{
        public String date;
        public String group_total;
        public String order_total;
        public String customer_total;

    }
}
