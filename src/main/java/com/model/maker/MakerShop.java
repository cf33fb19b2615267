package com.model.maker;

/**
 * The comments record 0 as closed and 1 as open for res_type, but the constants below say CLOSE =
 * 1 and OPEN = 0. Check which one a caller relies on before comparing.
 */
public class MakerShop {

    public String sale_order_reward; // 签约完成奖励
    public String sale_order_reward2; // 审核后补贴
    public String sale_order_reward3; // 佣金预估
    public String order_reward_deposit; // 预付款
    public String order_reward2_deposit; // 预付款
    public String order_reward3_deposit; // 预付款
    public String order_reward_final; // 尾款
    public String order_reward2_final; // 尾款
    public String order_reward3_final; // 尾款

    public String id; // 数据Id
    public String title; // 商店标题
    public String is_sale_name; // 是否有销售 0无 1有
    public String res_type; // 预约开单状态 0 关闭 1开启
    public String res_type2; // 预约上门状态 0 关闭 1开启
    public String res_type3; // 预约佣金预估 0 关闭1开启

    /**
     * These constant values are the reverse of the field comments above.
     */
    public static final int CLOSE = 1;
    public static final int OPEN = 0;

}
