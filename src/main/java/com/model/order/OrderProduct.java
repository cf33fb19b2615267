/*
 * One product line in an order, with price and quantity held as ints.
 */
package com.model.order;

public class OrderProduct {

    public String id;// 产品id
    public String goods_name;// 产品名称
    public int market_price;// 售价
    public int num;// 数量
    public String spec_name;
    public String goods_serial;
}
