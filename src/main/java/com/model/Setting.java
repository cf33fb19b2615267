/*
 * Carries the two reminder switches as ints and parcels them, with boolean views in which only the
 * value 1 counts as on.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息提醒设置：sound 声音、shake 震动，1 开 0 关。
 */
public class Setting implements Parcelable {
    public int sound;
    public int shake;

    public Setting() {
    }

    public boolean isSound() {
        // Any value other than 1 reads as off, including the default 0 of a new instance or an
        // unexpected 2.
        return sound == 1;
    }

    public boolean isShake() {
        return shake == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sound);
        dest.writeInt(this.shake);
    }

    /**
     * Reads sound then shake, the order writeToParcel writes them; swapping either side would
     * exchange the two switches.
     */
    protected Setting(Parcel in) {
        this.sound = in.readInt();
        this.shake = in.readInt();
    }

    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        @Override
        public Setting createFromParcel(Parcel source) {
            return new Setting(source);
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };
}
