package com.model.union;

/**
 * 积分记录
 * 
 *
 */
public class RecordInfo {
	/** 积分记录接口：单笔积分 */
	public String single_num;
	/** 积分记录接口：抽奖次数 */
	public String lucky_draw_num;
	/** 积分记录接口：获得蛋数量 */
	public String egg_num;
	/** 积分记录接口：获奖名称 */
	public String gift_name;
	/** 积分记录接口：记录时间 */
	public String record_time;

	/** 金蛋记录接口：互动ID */
	public String interactive_id;
	/** 金蛋记录接口：说明 */
	public String remark;
    /** 填写时间 */
    public String create_time;
    /** 开奖时间 */
    public String update_time;
}
