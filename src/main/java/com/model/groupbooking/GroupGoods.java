/*
 * One product offered in a group booking. Sale and original prices are kept as text, next to the
 * id, name, image, description and unit.
 */
package com.model.groupbooking;

public class GroupGoods {
    //id：商品id
//    sell_price：售价
//    origin_price：原价
//    goods_image：商品主图
//    goods_desc：商品描述
//    unit：单位
    public String goods_name;
    public String id;
    public String origin_price;
    public String goods_image;
    public String goods_desc;
    public String sell_price;
    public String unit;
}
