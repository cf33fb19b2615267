/*
 * Carries the data read from a scanned code as one object that can pass through an Android Parcel:
 * shared identifiers, then separate field groups for the gift, lottery, egg and discount payloads,
 * of which a given code may fill only some. writeToParcel and the Parcel constructor walk the same
 * fields in the same order. CREATOR is the entry point Android uses to rebuild an instance.
 * RuleBean and Product values are nested in the same stream through their own CREATORs.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QrCode implements Parcelable{
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViewid() {
        return viewid;
    }

    public void setViewid(String viewid) {
        this.viewid = viewid;
    }

    /**
     * These fields are declared after their accessors. Their place in the parcel is fixed only by
     * writeToParcel and the Parcel constructor, not by declaration order.
     */
    private String viewid;
    private String res_id;
    private String follow_id;

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    //领取礼品二维码数据
    public String qrcode_id;
    public int give_gift_num;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * as null and an empty list comes back as an empty ArrayList.
     */
    public List<RuleBean> give_gift_rule;

    //领取福袋二维码数据
    public int lottery_num;
    public int lottery_way;//抽奖方式
    public RuleBean lottery_rule;

    //领取彩蛋二维码数据
    public String goldenegg_way;//彩蛋方式
    public int goldenegg_num;
    public RuleBean goldenegg_rule;

    //满减二维码数据
    public String customer_name;
    public String customer_address;
    public String customer_mobile;
    public String shop_name;
    public String shop_logo;
    public String totalPrice;//原价
    public String discount;//优惠金额
    public String pay_price;//实付金额
    public List<Product> goods_list;

    /**
     * One rule type serves all three reward groups. It parcels two ints and then one string, and
     * its Parcel constructor reads them back in that same order.
     */
    public static class RuleBean implements Parcelable{
        public int transaction;
        public int num;
        public String receive;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.transaction);
            dest.writeInt(this.num);
            dest.writeString(this.receive);
        }

        public RuleBean() {
        }

        protected RuleBean(Parcel in) {
            this.transaction = in.readInt();
            this.num = in.readInt();
            this.receive = in.readString();
        }

        public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
            @Override
            public RuleBean createFromParcel(Parcel source) {
                return new RuleBean(source);
            }

            @Override
            public RuleBean[] newArray(int size) {
                return new RuleBean[size];
            }
        };
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including give_gift_num before
     * qrcode_id in both. Swapping a pair in only one method would shift every later read, for
     * example reading an int from a slot that holds a string.
     */
    protected QrCode(Parcel in) {
        this.type = in.readString();
        this.viewid = in.readString();
        this.res_id = in.readString();
        this.follow_id = in.readString();
        this.give_gift_num = in.readInt();
        this.qrcode_id = in.readString();
        this.give_gift_rule = in.createTypedArrayList(RuleBean.CREATOR);
        this.lottery_num = in.readInt();
        this.lottery_way = in.readInt();
        // readParcelable returns null when a null rule was written, so lottery_rule and
        // goldenegg_rule may be null after unparceling.
        this.lottery_rule = in.readParcelable(RuleBean.class.getClassLoader());
        this.goldenegg_way = in.readString();
        this.goldenegg_num = in.readInt();
        this.goldenegg_rule = in.readParcelable(RuleBean.class.getClassLoader());
        this.customer_name = in.readString();
        this.customer_address = in.readString();
        this.customer_mobile = in.readString();
        this.shop_name = in.readString();
        this.shop_logo = in.readString();
        this.totalPrice = in.readString();
        this.discount = in.readString();
        this.pay_price = in.readString();
        // Product.CREATOR rebuilds each goods entry. goods_list is last in the stream, so a new
        // field has to be added at the same position in both methods.
        this.goods_list = in.createTypedArrayList(Product.CREATOR);
    }

    public QrCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.viewid);
        dest.writeString(this.res_id);
        dest.writeString(this.follow_id);
        dest.writeInt(this.give_gift_num);
        dest.writeString(this.qrcode_id);
        dest.writeTypedList(this.give_gift_rule);
        dest.writeInt(this.lottery_num);
        dest.writeInt(this.lottery_way);
        dest.writeParcelable(this.lottery_rule, flags);
        dest.writeString(this.goldenegg_way);
        dest.writeInt(this.goldenegg_num);
        dest.writeParcelable(this.goldenegg_rule, flags);
        dest.writeString(this.customer_name);
        dest.writeString(this.customer_address);
        dest.writeString(this.customer_mobile);
        dest.writeString(this.shop_name);
        dest.writeString(this.shop_logo);
        dest.writeString(this.totalPrice);
        dest.writeString(this.discount);
        dest.writeString(this.pay_price);
        dest.writeTypedList(this.goods_list);
    }

    /**
     * Android calls createFromParcel to rebuild a QrCode from a Parcel and calls newArray to size
     * typed arrays. Both hand straight off to the constructor or to array allocation.
     */
    public static final Creator<QrCode> CREATOR = new Creator<QrCode>() {
        @Override
        public QrCode createFromParcel(Parcel in) {
            return new QrCode(in);
        }

        @Override
        public QrCode[] newArray(int size) {
            return new QrCode[size];
        }
    };
}
