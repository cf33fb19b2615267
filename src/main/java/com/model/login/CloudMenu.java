/*
 * A parcelable bundle of menu-screen data: ad image links, several page links, a token string and
 * a list of HomeMenu entries. writeToParcel and the Parcel constructor must stay in step, because
 * the parcel carries only values and no names. CREATOR rebuilds instances through that
 * constructor.
 */
package com.model.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Cloud菜单
 */
public class CloudMenu implements Parcelable {
    public String ad_pic1_url; // 广告图1
    public String ad_pic2_url; // 广告图2
    public String active_url; // 活动url
    public String my_shop_url; // 我的商户链接url
    public String _store_auth_token_;
    public String guide_url; // 新手引导url

    public List<HomeMenu> index_cloud_menu; // 主页菜单

    public CloudMenu() {
    }

    /**
     * Reads six strings and then the list, in the same order that writeToParcel writes them.
     * Moving or adding a field on only one side shifts every later value into the wrong field.
     */
    protected CloudMenu(Parcel in) {
        ad_pic1_url = in.readString();
        ad_pic2_url = in.readString();
        active_url = in.readString();
        my_shop_url = in.readString();
        _store_auth_token_ = in.readString();
        guide_url = in.readString();
        // Needs HomeMenu to be Parcelable with a CREATOR. A list written as null comes back as
        // null, not as an empty list.
        index_cloud_menu = in.createTypedArrayList(HomeMenu.CREATOR);
    }

    public static final Creator<CloudMenu> CREATOR = new Creator<CloudMenu>() {
        @Override
        public CloudMenu createFromParcel(Parcel in) {
            return new CloudMenu(in);
        }

        @Override
        public CloudMenu[] newArray(int size) {
            return new CloudMenu[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ad_pic1_url);
        dest.writeString(ad_pic2_url);
        dest.writeString(active_url);
        dest.writeString(my_shop_url);
        dest.writeString(_store_auth_token_);
        dest.writeString(guide_url);
        // Written last, so it must also be read last.
        dest.writeTypedList(index_cloud_menu);
    }
}
