package com.model.union;

/**
 * 扫码测试信息
 * 
 *
 */
public class CashPrizeInfo {
	/** 记录标题 */
	public String title;
	/** 商家名称 */
	public String store_name;

    /**
     * These ids, names and mobile number carry no unit or format rule here; the counts below are
     * also strings and must be parsed before comparing.
     */
    public String qrcode_id;
    public String store_id;
    public String alliance_name;
    public String line_shop_id;
    public String fullname;
    public String mobile;
	/** 可抽奖总次数 */
	public String all_draw_num;
    /** 剩余抽奖次数 */
    public String surplus_draw_num;
    /** 游戏时间 */
    public String create_time;
    /** 现付时间 */
    public String payment_time;
	/** 方式  类型，1->微信，2->支付宝 */
	public String way_type;

	/** 总金蛋数量 */
	public String all_eggs_num;
	/** 剩余金蛋数量 */
	public String surplus_eggs_num;
	/** 使用金蛋数量 */
	public String used_eggs_num;
	/** 总中奖数量 */
	public String all_prize_num;
	/** 剩余中奖数量 */
	public String surplus_prize_num;
	/** 获奖 */
	public String prize_name;
	/** 获奖商家排序 */
	public String order;
	/** 互动ID */
	public String interactive_id;
	/** 活动参与次数 */
	public String interactive_num;
}
