package com.model.union;

/**
 * 签到用户详情
 * 
 *
 */
public class StoreSignDetailInfo {
	/** 用户名 */
	public String name;
	/** 商家名 */
	public String store_name;
	/** 手机号码 */
	public String mobile;
	/** 是否签到 */
	public String is_sign;
	/** 业务员 */
	public String saler_name;
	/** 发行商 */
	public String distribute_name;
	/** 盟主名称 */
	public String shop_name;
	/** 填写数据 */
	public String create_time;
	/** 签到数据 */
	public String check_time;
	/** id */
	public String id;
}
