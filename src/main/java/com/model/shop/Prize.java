package com.model.shop;

/**
 * 奖品信息
 * 
 *
 */
public class Prize {
	/**
	 * id
	 */
	public String id;
	/** 奖品名称 */
	public String product_name;
	/** 奖品图片链接 */
	public String image;
	/** 积分 */
	public String price;
	/** 可兑换数量 */
	public String num;
	/** 库存信息 */
	public String storage;
	/** 审核状态：0->兑换奖品待审核,-1->兑奖失败,1->兑换成功 */
	public String status;
}
