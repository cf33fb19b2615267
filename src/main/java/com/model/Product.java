/*
 * Parcelable product line shared by lists, orders, codes and coupons. Every value, prices and
 * quantities included, is a string, so formatting and arithmetic happen outside this class. The
 * eleven fields are parcelled in one fixed order, and ResponseProduct wraps a page of them.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品（选品列表、订单、核销码和优惠券里的商品行）。price 为原价，goods_price 为商品标价，saler_price
 * 为成交价；number 为选购/订单数量，nums 为优惠券核销记录里的数量。
 */
public class Product implements Parcelable {
    public String goods_id;
    public String name;
    public String serial;//型号
    public String image;
    public String price;
    public String goods_price;
    public String saler_price;
    public String number;
    public String nums;
    public String length;
    public String width;

    public Product() {
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * number, or nums when number is empty (records that only carry nums).
     */
    public String getNumber() {
        // Falls back to nums when number is null or "". For example, number "" with nums "3" gives
        // "3", number "2" gives "2" whatever nums is, and when both are missing the result is
        // nums, possibly null.
        return number == null || number.isEmpty() ? nums : number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads in exactly this order; adding a field in only one of the two
        // places shifts every later value.
        dest.writeString(this.goods_id);
        dest.writeString(this.name);
        dest.writeString(this.serial);
        dest.writeString(this.image);
        dest.writeString(this.price);
        dest.writeString(this.goods_price);
        dest.writeString(this.saler_price);
        dest.writeString(this.number);
        dest.writeString(this.nums);
        dest.writeString(this.length);
        dest.writeString(this.width);
    }

    protected Product(Parcel in) {
        this.goods_id = in.readString();
        this.name = in.readString();
        this.serial = in.readString();
        this.image = in.readString();
        this.price = in.readString();
        this.goods_price = in.readString();
        this.saler_price = in.readString();
        this.number = in.readString();
        this.nums = in.readString();
        this.length = in.readString();
        this.width = in.readString();
    }

    /**
     * CREATOR is what Android uses to unparcel a Product, for example from an Intent extra.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * 商品列表接口的返回：一页商品在 lists 中。
     */
    public static class ResponseProduct {
        /**
         * Null until set; getLists returns it as is.
         */
        private List<Product> lists;

        public List<Product> getLists() {
            return lists;
        }

        public void setLists(List<Product> lists) {
            this.lists = lists;
        }
    }
}
