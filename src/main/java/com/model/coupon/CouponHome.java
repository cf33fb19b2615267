/*
 * Carries the coupon summary: money totals that default to empty strings, per-key counts of
 * coupons got, used and forwarded, and the banner and statistics links.
 */
package com.model.coupon;

import java.util.Map;

public class CouponHome {

    public String sent_money = "";
    public String unbilled_money = "";
    public Map<String, WeekBean> week;
    public String banner;
    public String banner_url;//h5 banner链接地址
    public String statis_url;//返佣统计页链接

    public static class WeekBean {
        public int get_nums;
        public int use_nums;
        public int forward_nums;
    }
}
