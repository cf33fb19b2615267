/*
 * Carries a login token together with device and client details across Android Parcels. Its four
 * strings are written and read in one fixed order.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token登陆信息
 */
public class TokenAndDevice implements Parcelable{

    public String token;
    public String deviceId;
    public String versionCode;//版本号
    public String appType;//客户端类型

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads token, deviceId, versionCode and appType in this same
        // order, and null strings come back as null.
        dest.writeString(this.token);
        dest.writeString(this.deviceId);
        dest.writeString(this.versionCode);
        dest.writeString(this.appType);
    }

    public TokenAndDevice() {
    }

    protected TokenAndDevice(Parcel in) {
        this.token = in.readString();
        this.deviceId = in.readString();
        this.versionCode = in.readString();
        this.appType = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<TokenAndDevice> CREATOR = new Parcelable.Creator<TokenAndDevice>() {
        @Override
        public TokenAndDevice createFromParcel(Parcel source) {
            return new TokenAndDevice(source);
        }

        @Override
        public TokenAndDevice[] newArray(int size) {
            return new TokenAndDevice[size];
        }
    };
}
