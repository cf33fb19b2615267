/*
 * One commission or withdrawal row as returned by the server. It carries order, customer,
 * salesperson, shop and reservation details, and it also embeds a Product list. Amounts, ids and
 * times are strings, while status and show_button are ints. The TYPE_* constants give filter
 * values for the settlement states and contain no logic.
 */
package com.model.maker;

import com.model.Product;

import java.util.List;

public class Commission {
    public String id;
    public String commission_id;

    public String sale_id; // 移动端ID
    public String line_shop_id; // 硅云老板id
    public String amount; // 下单时的金额
    public String commission_type; // 佣金类型
    public String customer_id; // 客户id
    public String commission_amount; // 佣金金额
    public String commission_settle_accounts; // 已提现金额
    public String commission_pre;
    public String pay_amount; // 已完成付款
    public String create_time; // 创建时间
    public String commission_pay_title; // 佣金名称
    /**
     * An int, unlike commission_status beside it, which is a string. The two are separate fields,
     * and nothing here keeps them in agreement.
     */
    public int status; // 佣金转入状态（提现记录使用）
    public String commission_status; // 佣金转入状态
    public String pay_type;
    public String pay_type_desc;
    public String order_id; // 订单id
    public String distribute_mobile;
    public String distribute_name;
    public String commission_means;
    public String store_id; // 关联店铺的id
    public String customer_mobile; // 客户电话
    public String customer_name; // 客户姓名
    public String order_time; // 下单时间
    public String sale_name; // 销售名字
    public String sale_mobile; // 销售电话
    public String pay_type_id;
    public String content;

    public String follow_number;//邀请人数
    public String source;//业务员推荐人
    public String be_mobile;
    public String be_sale_name;//业务员机器人名称
    public String shop_name;//代理店名字
    public String invited_id;//业务员机器人ID
    public String commission_needed_pay;//审核后补贴
    public String store_name;//预约门店
    public String saler_name;//预约绑定业务员
    public String saler_price_sum;//业务员返款
    public String arrive_time;//服务时间
    public String reservation_no;//预约编号
    public String order_amount;//预约订单金额
    public String res_time;//预约时间

    public String product_total;
    public String coupon_amount;
    public String deposit;
    public String source_type;
    public String commission_type_name;

    /**
     * Each element is a com.model.Product. It may be null when the response omits it.
     */
    public List<Product> products;

    /**
     * A raw int flag. Unlike Brokerage, this class has no helper that turns it into a boolean.
     */
    public int show_button;
    /**
     * -1 selects every status, and 0 to 2 name the settlement states. These are boxed Integer, so
     * unbox them or use equals when comparing with the int status.
     */
    public static final Integer TYPE_ALL = -1; // 全部状态
    public static final Integer TYPE_UNSETTLED = 0; // 待提现状态
    public static final Integer TYPE_PARTIAL_SETTLED = 1; // 提现中状态
    public static final Integer TYPE_SETTLED = 2; // 已结清状态


}
