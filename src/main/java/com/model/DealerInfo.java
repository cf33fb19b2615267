/*
 * Parcelable holder of the dealer's names, account manager contact and dates, all as strings.
 * writeToParcel and the Parcel constructor must list the fields in the same order, since a Parcel
 * stores values by position, not by name.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所属经销商信息（登录时随用户返回）。
 */
public class DealerInfo implements Parcelable {
    public String dealer_name;//经销商名称
    public String factory_name;//所属厂商名称
    public String lineshop_name;//私有云名称
    public String linkman;//客户经理
    public String mobile_phone;//客户经理手机号
    public String end_time;//到期时间
    public String protect_time;//客户保护期（天）

    /**
     * The no-argument constructor leaves every field null.
     */
    public DealerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dealer_name);
        dest.writeString(this.factory_name);
        dest.writeString(this.lineshop_name);
        dest.writeString(this.linkman);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.end_time);
        dest.writeString(this.protect_time);
    }

    protected DealerInfo(Parcel in) {
        this.dealer_name = in.readString();
        this.factory_name = in.readString();
        this.lineshop_name = in.readString();
        this.linkman = in.readString();
        this.mobile_phone = in.readString();
        this.end_time = in.readString();
        this.protect_time = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the object from a Parcel,
     * for example after it travels in an Intent or Bundle.
     */
    public static final Creator<DealerInfo> CREATOR = new Creator<DealerInfo>() {
        @Override
        public DealerInfo createFromParcel(Parcel source) {
            return new DealerInfo(source);
        }

        @Override
        public DealerInfo[] newArray(int size) {
            return new DealerInfo[size];
        }
    };
}
