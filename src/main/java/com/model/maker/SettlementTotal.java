/*
 * Nine settlement figures kept as strings: counts and amounts for all time and three further
 * periods, plus a fee. They pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because the parcel stores values without
 * names.
 */
package com.model.maker;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementTotal implements Parcelable {
    public String all_num; // 全部结算数量
    public String all_amount; // 全部结算金额
    public String h_num; // 7天结算数量
    public String h_amount; // 7天结算金额
    public String y_num; // 1年结算数量
    public String y_amount; // 1年结算金额
    public String q_num; // 上次结算数量
    public String q_amount; // 上次结算金额
    /**
     * The last value both written and read. A new field added after it must be appended on both
     * sides.
     */
    public String f_amount; // 服务费

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in declaration order, from all_num to f_amount. Null fields are
     * written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.all_num);
        dest.writeString(this.all_amount);
        dest.writeString(this.h_num);
        dest.writeString(this.h_amount);
        dest.writeString(this.y_num);
        dest.writeString(this.y_amount);
        dest.writeString(this.q_num);
        dest.writeString(this.q_amount);
        dest.writeString(this.f_amount);
    }

    public SettlementTotal() {
    }

    /**
     * Reads the same nine values in the same order as writeToParcel. A mismatch would put amounts
     * into count fields without any error.
     */
    protected SettlementTotal(Parcel in) {
        this.all_num = in.readString();
        this.all_amount = in.readString();
        this.h_num = in.readString();
        this.h_amount = in.readString();
        this.y_num = in.readString();
        this.y_amount = in.readString();
        this.q_num = in.readString();
        this.q_amount = in.readString();
        this.f_amount = in.readString();
    }

    /**
     * Used by the Android parcel framework to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<SettlementTotal> CREATOR = new Parcelable.Creator<SettlementTotal>() {
        @Override
        public SettlementTotal createFromParcel(Parcel source) {
            return new SettlementTotal(source);
        }

        @Override
        public SettlementTotal[] newArray(int size) {
            return new SettlementTotal[size];
        }
    };
}
