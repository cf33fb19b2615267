/*
 * Id and display name of one selectable option, parceled as two strings so it can travel inside an
 * Intent or Bundle.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选条件中的一个选项（ScreenItemList.attr 的条目）。
 */
public class CommonInfo implements Parcelable {
    public String id;
    public String name;

    public CommonInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id before name; the Parcel constructor depends on this order.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Restores the fields in write order and is reached through CREATOR.
     */
    protected CommonInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CommonInfo> CREATOR = new Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel source) {
            return new CommonInfo(source);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };
}
