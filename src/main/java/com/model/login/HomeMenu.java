/*
 * Menu group holding a title and a typed list of HomeMenuItem, parceled together so the nested
 * items travel with the group.
 */
package com.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页菜单分组：title 为分组标题，list 为其中的菜单项。
 */
public class HomeMenu implements Parcelable {
    public String title;
    public List<HomeMenuItem> list;

    public HomeMenu() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Writes the list length and then each item through its own writeToParcel; a null list is
        // recorded so it comes back as null.
        dest.writeTypedList(this.list);
    }

    protected HomeMenu(Parcel in) {
        this.title = in.readString();
        // Rebuilds each element with HomeMenuItem.CREATOR; this read must follow the title, as it
        // was written.
        this.list = in.createTypedArrayList(HomeMenuItem.CREATOR);
    }

    public static final Creator<HomeMenu> CREATOR = new Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel source) {
            return new HomeMenu(source);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };
}
