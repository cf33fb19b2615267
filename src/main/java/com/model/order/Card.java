/*
 * Public-field bean with no behaviour; isCheck and isShow start false on every new instance, and
 * all other values stay strings.
 */
package com.model.order;

/**
 * 下单时可用的卡券：type "1" 为现金券（price 抵扣金额），其它为卡券；isCheck / isShow 只在本地记选中和
 * 展开状态。
 */
public class Card {
    public String id;
    public String name;
    public String type;
    public String price;
    public String total_price;//总额
    public String limit_time;//有效期
    public String cash_rules;//使用规则
    public boolean isCheck = false;
    public boolean isShow = false;
}
