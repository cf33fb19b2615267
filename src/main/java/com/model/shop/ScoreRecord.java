package com.model.shop;

/**
 * 积分记录
 * 
 * 
 */

// 兑奖记录：  id,create_time,code_msg,num
// 积分记录：  id,create_time,code_msg,num
public class ScoreRecord {
	/** 记录id */
	public String id;
	/** 创建时间 */
	public String create_time;
	/** 所获积分 */
	public String code_msg;
	/** 积分 */
	public String num;
}
