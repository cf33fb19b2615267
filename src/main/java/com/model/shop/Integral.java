package com.model.shop;

/**
 * 兑换积分信息
 * 
 */
public class Integral {
	/**
	 * 可用积分，已减去消耗积分
	 */
	public String remaining_integral;
	/**
	 * 用户总积分
	 */
	public String user_integral;
	/**
	 * 消耗积分
	 */
	public String cost_integral;
}
