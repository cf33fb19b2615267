/*
 * Data-only entry. Both activity-info fields share the ActiveInfo shape, so the same rendering
 * code can read whichever one the activity type calls for.
 */
package com.model;

/**
 * 我的活动列表的一条参与记录。平台/门店活动（10、9）的活动信息在 activeInfo，免费设计/幸运转盘（2、3）
 * 的在 marketingStoreInfo；is_check "1" 表示已核销。
 */
public class MineActivity {
    public String name;
    public String full_name;
    public String mobile;
    public String status_text;
    public String shop_name;
    public String community_name;//小区名称
    public String unique_code;//兑奖码
    public String prize_desc;//奖品说明
    public String goods_img;
    public String is_check;
    public ActiveInfo activeInfo;
    public ActiveInfo marketingStoreInfo;

    /**
     * 活动标题与起止日期（已格式化）。
     */
    public static class ActiveInfo {
        public String title;
        public String begin_date_fmt;
        public String end_date_fmt;
    }
}
