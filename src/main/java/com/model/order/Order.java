/*
 * Models an order that can move between Android components as a Parcelable, carrying its product
 * list with it. Most values are kept as strings; helper methods turn them into a status code, an
 * ownership flag, a coupon decision, a buyer name and a quantity label. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order, because a Parcel stores no
 * field names.
 */
package com.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.model.Product;
import com.utils.AbStrUtil;

import java.util.List;

public class Order implements Parcelable {
    /**
     * STATUS_ALL (-1) selects every order rather than naming a state; getStatus returns -2, not
     * any of these, when status is not a number.
     */
    public static final int STATUS_CANCEL = 2;// 定金取消
    public static final int STATUS_DEPOSIT_PAID = 0;//未付全款(包括未付定金和已付定金)
    public static final int STATUS_PAID = 1;// 成功
    public static final int STATUS_ALL = -1;//全部

    public String id;// 订单id
    public String order_no;// 订单号
    public String create_time;// 下单时间
    public String real_name;
    public String truename;//真实姓名
    public String mobile;//手机
    public String reservation_no;
    public String status;
    public String amount;// 成交金额
    public String deposit; //定金额
    public String pay_amount;// 支付金额
    public String coupon_amount;// 优惠券金额
    public String min_consume;// 最小消费额
    public String coupon_id;// 优惠券编号
    public String create_time_vm;// 下单时间戳
    public String coupon_flag;// 是否使用优惠券F或T
    public String coupon_name;// 优惠券名称
    public String limit_txt;// 优惠券解释
    public String status_vm;
    public String pay_money;// 实付（定金支付的款项）
    public String rest_money;// 剩余金额（需要交给销售的）
    /**
     * Starts as "0", but a Parcel read or direct assignment can set it to null, which
     * getProduct_num turns back into "0".
     */
    public String product_num ="0";//产品数量
    public String use_coupon;// 是否使用优惠券，0 表示没使用
    public String sing_date;// 预计交车时间
    public String content;// 支付状态说明字段
    public int is_my; //是否是我的订单
    public int is_end;
    public String distribute_id;
    public String distribute_name;
    public String distribute_mobile;
    public String saler_name;
    public String lineshop_name;
    public String store_name;
    public String cash_coupon_amount;//现金券金额
    public String need_to_amount;
    public String is_deposit_edit;
    public String source_type;//securityEquipment

    public String shop_name;
    /**
     * msg is neither written to nor read from the Parcel, so it is lost when an Order is parceled.
     */
    public String msg;
    /**
     * 产品信息
     */
    public List<Product> products;

    public Order() {
    }

    /**
     * Same parsing as in CustomerOrder: a null or non-numeric status is printed and mapped to -2,
     * outside every status constant.
     */
    public Integer getStatus() {
        Integer integer;
        try {
            integer = Integer.valueOf(status);
        } catch (Exception e) {
            e.printStackTrace();
            integer = -2;
        }
        return integer;
    }

    /**
     * Returns true only for is_my == 0; 1 or any other value gives false.
     */
    public boolean isMy() {
        return is_my == 0;
    }

    /**
     * A coupon_flag that AbStrUtil.isEmpty does not treat as empty decides the result when it is
     * exactly "F" or "T"; any other value falls back to use_coupon, which counts as used when
     * non-empty and not "0". Example: flag "X" with use_coupon "2" returns true, while flag "F"
     * with use_coupon "2" returns false.
     */
    public boolean isUseCoupon() {
        if (!AbStrUtil.isEmpty(coupon_flag)) {
            if (coupon_flag.equals("F")) {
                return false;
            }
            if (coupon_flag.equals("T")) {
                return true;
            }
        }
        return !AbStrUtil.isEmpty(use_coupon) && !"0".equals(use_coupon);
    }

    /**
     * Prefers truename, then real_name, and returns "" instead of null when both are empty, so the
     * result can be shown directly.
     */
    public String getUserName() {
        if (!AbStrUtil.isEmpty(truename)) {
            return truename;
        } else if (!AbStrUtil.isEmpty(real_name)) {
            return real_name;
        }
        return "";
    }

    /**
     * Also writes "0" back into product_num when it is empty, so this getter changes state.
     * Example: "3" gives "共3件"; null gives "共0件" and leaves product_num as "0".
     */
    public String getProduct_num(){
        if(AbStrUtil.isEmpty(product_num)){
            product_num = "0";
        }
        return "共"+product_num+"件";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire layout: products sits between sing_date and content, and the
     * Parcel constructor must read in the same order or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.order_no);
        dest.writeString(this.create_time);
        dest.writeString(this.real_name);
        dest.writeString(this.truename);
        dest.writeString(this.mobile);
        dest.writeString(this.reservation_no);
        dest.writeString(this.status);
        dest.writeString(this.amount);
        dest.writeString(this.deposit);
        dest.writeString(this.pay_amount);
        dest.writeString(this.product_num);
        dest.writeString(this.coupon_amount);
        dest.writeString(this.min_consume);
        dest.writeString(this.coupon_id);
        dest.writeString(this.create_time_vm);
        dest.writeString(this.coupon_flag);
        dest.writeString(this.coupon_name);
        dest.writeString(this.limit_txt);
        dest.writeString(this.status_vm);
        dest.writeString(this.pay_money);
        dest.writeString(this.rest_money);
        dest.writeString(this.use_coupon);
        dest.writeString(this.sing_date);
        // Each Product is written through its own Parcelable code; a null list is written as a
        // null marker and reads back as null.
        dest.writeTypedList(this.products);
        dest.writeString(this.content);
        dest.writeInt(this.is_my);
        dest.writeInt(this.is_end);
        dest.writeString(this.distribute_id);
        dest.writeString(this.distribute_name);
        dest.writeString(this.distribute_mobile);
        dest.writeString(this.saler_name);
        dest.writeString(this.lineshop_name);
        dest.writeString(this.store_name);
        dest.writeString(this.cash_coupon_amount);
        dest.writeString(this.need_to_amount);
        dest.writeString(this.is_deposit_edit);
        dest.writeString(this.source_type);
        dest.writeString(this.shop_name);
    }

    /**
     * Mirrors writeToParcel field for field, so a new field must go at the same position in both
     * methods.
     */
    protected Order(Parcel in) {
        this.id = in.readString();
        this.order_no = in.readString();
        this.create_time = in.readString();
        this.real_name = in.readString();
        this.truename = in.readString();
        this.mobile = in.readString();
        this.reservation_no = in.readString();
        this.status = in.readString();
        this.amount = in.readString();
        this.deposit = in.readString();
        this.pay_amount = in.readString();
        this.product_num = in.readString();
        this.coupon_amount = in.readString();
        this.min_consume = in.readString();
        this.coupon_id = in.readString();
        this.create_time_vm = in.readString();
        this.coupon_flag = in.readString();
        this.coupon_name = in.readString();
        this.limit_txt = in.readString();
        this.status_vm = in.readString();
        this.pay_money = in.readString();
        this.rest_money = in.readString();
        this.use_coupon = in.readString();
        this.sing_date = in.readString();
        // Product.CREATOR rebuilds each element; this read must stay in the same slot as
        // writeTypedList.
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.content = in.readString();
        this.is_my = in.readInt();
        this.is_end = in.readInt();
        this.distribute_id = in.readString();
        this.distribute_name = in.readString();
        this.distribute_mobile = in.readString();
        this.saler_name = in.readString();
        this.lineshop_name = in.readString();
        this.store_name = in.readString();
        this.cash_coupon_amount = in.readString();
        this.need_to_amount = in.readString();
        this.is_deposit_edit = in.readString();
        this.source_type = in.readString();
        this.shop_name = in.readString();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
