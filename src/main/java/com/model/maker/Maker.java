package com.model.maker;

/**
 * Maker
 */
public class Maker {
    /**
     * The show_* and *_button flags are strings, where "1" means show; the helpers below compare
     * against "1" exactly.
     */
    public String id; // 数据ID
    public String create_time; // 创建时间
    public String expire_time; // 过期时间

    public String real_name; // 真实姓名
    public String mobile; // 电话

    public int saler_status; // 给客户服务的业务员状态
    public String saler_name; // 给客户服务业务当前的名字
    public String saler_mobile; // 给客户服务业务当前的电话

    public String line_shop_name; // 掌通家商户名字
    public int status; // 店铺状态
    public String status_name; // 状态名字
    /**
     * Defaults to "0" so that a missing prepaid amount parses.
     */
    public String set_money = "0"; // 已预付款金额
    public String show_del;
    public String show_sale; // 是否显示修改销售
    public String show_res; // 是否显示预约
    public String show_commission; // 是否显示佣金设置
    public String commission_button; // 是否显示佣金按钮
    public String customer_button; // 是否显示客户按钮
    public String buy_button; // 是否显示购买按钮

    public int can_del; // 是否可删除店铺

    /**
     * Filter codes start at 1, with 1 meaning all, unlike the -1 or 0 "all" values in other
     * models.
     */
    public static final int STATUS_ALL = 1; // 所有状态
    public static final int STATUS_TO_BE_AUDITED = 2; // 待审核
    public static final int STATUS_AUDITED = 3; // 已审核
    public static final int STATUS_CLEARD = 4; // 已清理


    public boolean isShowCommission() {
        // Only the exact string "1" counts; "true" or " 1" return false.
        return "1".equals(show_commission);
    }

    public boolean isCheck() {
        // True if any of the commission, sale or reservation flags is "1".
        return "1".equals(show_commission) || "1".equals(show_sale) || "1".equals(show_res);
    }
}
