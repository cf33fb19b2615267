package com.model.shop;

import java.util.List;

/**
 * 记录
 */
public class RecordInfo {
	/** 我的锦囊总积分 */
	public String my_integral;
	/** 兑奖记录列表 */
	public List<ScoreRecord> list;
	/** 周积分 */
	public String week_integral;
	/** 月积分 */
	public String month_integral;
	/** 日积分 */
	public String today_integral;
}
