package com.model.shop;

/**
 * 兑奖详情
 * 
 *
 */
public class ExchangeDetail {
	/**
	 * All fields are strings, so quantity and price need parsing before any arithmetic.
	 */
	public String id;
	public String username;//收件人
	public String mobile;//收件人手机号
	public String address;//收件地址
	public String product_id;//奖品id
	public String product_image;//奖品图片url
	public String product_name;//奖品名称
	public String express;//快递公司
	public String express_num;//快递单号
	public String nums;//兑换数量
	public String pay_price;//兑换价格
	public String create_time;
	public String order_no; // 订单号
	public String status_name; // 物流状态
}
