/*
 * Carries a phone number and two code strings through Android Parcels, writing and reading
 * validNumber, phone and random in that order.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验证码信息
 */
public class ValidCode implements Parcelable{
    public String validNumber;
    public String phone;
    public String random;
    public ValidCode() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.validNumber);
        dest.writeString(this.phone);
        dest.writeString(this.random);
    }

    /**
     * Must read in the same order that writeToParcel writes. All three fields are strings, so a
     * swap would not throw but would mix up the values.
     */
    protected ValidCode(Parcel in) {
        this.validNumber = in.readString();
        this.phone = in.readString();
        this.random = in.readString();
    }

    public static final Parcelable.Creator<ValidCode> CREATOR = new Parcelable.Creator<ValidCode>() {
        @Override
        public ValidCode createFromParcel(Parcel source) {
            return new ValidCode(source);
        }

        @Override
        public ValidCode[] newArray(int size) {
            return new ValidCode[size];
        }
    };
}
