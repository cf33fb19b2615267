package com.model.maker;

/**
 * Maker账号
 */
public class MakerAccount {
    /**
     * Flags and the day count are strings from the server.
     */
    public String id; // 数据ID
    public String create_time; // 创建时间
    public String expire_time; // 过期时间

    public String shop_name; // 店铺名
    public String line_shop_id; // 商店Id
    public String is_forever; // 是否永久
    public String limit_day; // 限制天数
}
