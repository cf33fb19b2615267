/*
 * Two-field Parcelable for an account manager's name and mobile. The parcel constructor reads them
 * back in the order writeToParcel wrote them, name then mobile.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户经理（UserInfo.manager_list 的条目）。
 */
public class Manager implements Parcelable {
    public String name;
    public String mobile;

    public Manager() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
    }

    protected Manager(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Rebuilds a Manager from a Parcel, and newArray supplies typed arrays when a list is
     * unparcelled.
     */
    public static final Creator<Manager> CREATOR = new Creator<Manager>() {
        @Override
        public Manager createFromParcel(Parcel source) {
            return new Manager(source);
        }

        @Override
        public Manager[] newArray(int size) {
            return new Manager[size];
        }
    };
}
