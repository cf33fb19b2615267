package com.model.shop;

import java.util.List;

/**
 * 锦囊首页
 * 
 *
 */
public class MallIndexInfo {
	/** 我的锦囊总积分 */
	public String my_integral;
	/** 热门兑换 */
	public List<Prize> hot_list;
}
