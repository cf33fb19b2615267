/*
 * Four-string share payload that can travel inside an Intent or Bundle as a Parcelable; every
 * field is public and may be null.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享信息：邀请好友时分享的链接、标题、内容和图标。
 */
public class SharInfo implements Parcelable {
    public String url;
    public String title;
    public String content;
    public String icon;

    public SharInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order url, title, content, icon is the whole Parcel layout, so the Parcel
        // constructor must read in exactly this order.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.icon);
    }

    /**
     * Mirrors writeToParcel; a null string written there comes back as null here.
     */
    protected SharInfo(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<SharInfo> CREATOR = new Creator<SharInfo>() {
        @Override
        public SharInfo createFromParcel(Parcel source) {
            return new SharInfo(source);
        }

        @Override
        public SharInfo[] newArray(int size) {
            return new SharInfo[size];
        }
    };
}
