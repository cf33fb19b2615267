/*
 * Parcelable carrier of one order's product, times and courier details, all as strings.
 * writeToParcel and the Parcel constructor handle the six fields in one fixed order, and that
 * order is the only link between them.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的物流信息，LogisticsInfoDialogFragment 以参数 "info" 接收。
 */
public class LogisticsInfo implements Parcelable {
    public String product_name;
    public String goods_image;
    public String order_time;//下单时间
    public String delivery_time;//发货时间
    public String express_com;//物流公司
    public String express_no;//物流单号

    public LogisticsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to go at the same position here and in the constructor below; otherwise
        // every later field is read shifted.
        dest.writeString(this.product_name);
        dest.writeString(this.goods_image);
        dest.writeString(this.order_time);
        dest.writeString(this.delivery_time);
        dest.writeString(this.express_com);
        dest.writeString(this.express_no);
    }

    protected LogisticsInfo(Parcel in) {
        this.product_name = in.readString();
        this.goods_image = in.readString();
        this.order_time = in.readString();
        this.delivery_time = in.readString();
        this.express_com = in.readString();
        this.express_no = in.readString();
    }

    public static final Creator<LogisticsInfo> CREATOR = new Creator<LogisticsInfo>() {
        @Override
        public LogisticsInfo createFromParcel(Parcel source) {
            return new LogisticsInfo(source);
        }

        @Override
        public LogisticsInfo[] newArray(int size) {
            return new LogisticsInfo[size];
        }
    };
}
