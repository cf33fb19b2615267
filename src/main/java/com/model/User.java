/*
 * Holds user data as one Parcelable: a token, a menu, several type strings and four nested
 * Parcelable parts. writeToParcel and the Parcel constructor share an order that differs from
 * declaration order, placing need_code between dealer_info and share_info.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.model.login.CloudMenu;

/**
 * 用户信息
 */
public class User implements Parcelable {
    //用户Token相关信息
    public String access_token;
    public CloudMenu cloudMenu;//云桌面MENU列表
    public String domain;//域名地址
    public String item_type;//项目类型
    public String agent_type;//用户所属类型
    /**
     * An int, so it is 0 until set, and it is parceled with writeInt.
     */
    public int need_code;//必须使用兑换码


    //用户基本信息
    private UserInfo user_info;
    private DealerInfo dealer_info;
    private SharInfo share_info;
    private Setting setting;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public DealerInfo getDealer_info() {
        return dealer_info;
    }

    public void setDealer_info(DealerInfo dealer_info) {
        this.dealer_info = dealer_info;
    }

    public SharInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(SharInfo share_info) {
        this.share_info = share_info;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public User() {
        super();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name, so a null part is allowed and reads
        // back as null.
        dest.writeString(this.access_token);
        dest.writeParcelable(this.cloudMenu, flags);
        dest.writeString(this.domain);
        dest.writeString(this.item_type);
        dest.writeString(this.agent_type);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.dealer_info, flags);
        dest.writeInt(this.need_code);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.setting, flags);
    }
    
    /**
     * Reads in exactly the order written above. It passes each nested type's class loader so that
     * the type's CREATOR can be found.
     */
    protected User(Parcel in) {
        this.access_token = in.readString();
        this.cloudMenu = in.readParcelable(CloudMenu.class.getClassLoader());
        this.domain = in.readString();
        this.item_type = in.readString();
        this.agent_type = in.readString();
        this.user_info = in.readParcelable(UserInfo.class.getClassLoader());
        this.dealer_info = in.readParcelable(DealerInfo.class.getClassLoader());
        this.need_code = in.readInt();
        this.share_info = in.readParcelable(SharInfo.class.getClassLoader());
        this.setting = in.readParcelable(Setting.class.getClassLoader());
    }
    
    /**
     * Android calls this to rebuild a User from a Parcel and to allocate User arrays.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }
        
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
