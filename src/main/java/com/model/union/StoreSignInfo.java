package com.model.union;

/**
 * 商家签到信息
 * 
 *
 */
public class StoreSignInfo {
	/** 商户名 */
	public String store_name;
	/** 商户id */
	public String store_id;
	/** 活动id */
	public String act_id;
	/** 活动名称 */
	public String act_name;
	/** 报名人数 */
	public String participate_num;
	/** 签到人数 */
	public String sign_num;
	/** 签到进度 */
	public String pre;
}
