package com.model.maker;

/**
 * maker 结算页
 */

public class Settlement {
    /**
     * The money fields are strings, so parse them before comparing.
     */
    public String id; // ID
    public String mobile; // 电话
    public String all_commission; // 累计收入
    public String settle_commission; // 已结算
    public String no_settle_commission; // 待结算
    public String audit_settle_commission; // 审核结算

    public String last_settle_amount; // 结算金额
    public String last_settle_time; // 结算时间
    public String nickname; // 结算人名字
    public String total_fee; // 收取佣金
}
