package com.model.maker;

/**
 * 佣金
 */
public class Brokerage {
    public String id; // 数据ID
    public String create_time; // 创建时间
    public String commission_amount; // 预估-实发
    public String commission_type_name; // 佣金名字
    public String service_fee; // 服务费
    public String commission_status; // 佣金状态
    public String customer_name; // 客户名字
    public String customer_mobile; // 客户电话

    /**
     * Any value other than 0 turns the button on; see isShowButton.
     */
    public int show_button = 0; // 是否显示按钮

    /**
     * These status codes differ from Commission's, where TYPE_ALL is -1 and unsettled is 0, so do
     * not mix them.
     */
    public static final Integer TYPE_ALL = 0; // 全部状态
    public static final Integer TYPE_UNSETTLED = 1; // 未提现
    public static final Integer TYPE_TO_AUDITED = 2; // 待审核
    public static final Integer TYPE_TRANSFERING = 3; // 转账中
    public static final Integer TYPE_PAID = 4; // 已到账

    public boolean isShowButton() {
        return show_button != 0;
    }
}
