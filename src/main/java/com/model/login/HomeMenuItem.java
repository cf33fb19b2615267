/*
 * Single menu entry of three strings, Parcelable so HomeMenu can write it and rebuild it inside
 * its typed list.
 */
package com.model.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页菜单中的一项：id 决定点击打开的页面。
 */
public class HomeMenuItem implements Parcelable {
    public String id;
    public String title;
    public String icon;

    public HomeMenuItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout that HomeMenu's list relies on; the Parcel constructor reads
        // the same three strings back in sequence.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    /**
     * Called through CREATOR for each element when a HomeMenu list is unparceled.
     */
    protected HomeMenuItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<HomeMenuItem> CREATOR = new Creator<HomeMenuItem>() {
        @Override
        public HomeMenuItem createFromParcel(Parcel source) {
            return new HomeMenuItem(source);
        }

        @Override
        public HomeMenuItem[] newArray(int size) {
            return new HomeMenuItem[size];
        }
    };
}
