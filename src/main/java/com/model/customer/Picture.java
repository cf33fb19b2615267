/*
 * Picture entry with a location string and a date, implementing both Parcelable and Serializable
 * so the same object fits either transport.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 客户图片：url 为网络地址或本地路径（尚未上传），date 为日期。Parcelable inside Customer, and
 * Serializable because picture lists travel as the "chooseTagList" Serializable extra.
 */
public class Picture implements Parcelable, Serializable {
    public String url;
    public String date;

    public Picture() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only url and date are written; any new field has to be added here and in the Parcel
        // constructor at the same position.
        dest.writeString(this.url);
        dest.writeString(this.date);
    }

    /**
     * Reads url then date, matching the write order above.
     */
    protected Picture(Parcel in) {
        this.url = in.readString();
        this.date = in.readString();
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
