/*
 * Carries one Message across an Android Parcel by handing both writing and reading to Message's
 * own Parcelable implementation.
 */
package com.model.msg;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyDetail implements Parcelable {

    public Message detail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.detail, flags);
    }

    public NotifyDetail() {
    }

    protected NotifyDetail(Parcel in) {
        // Message's class loader lets the nested object be rebuilt; a null detail written by
        // writeToParcel reads back as null.
        this.detail = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Parcelable.Creator<NotifyDetail> CREATOR = new Parcelable.Creator<NotifyDetail>() {
        @Override
        public NotifyDetail createFromParcel(Parcel source) {
            return new NotifyDetail(source);
        }

        @Override
        public NotifyDetail[] newArray(int size) {
            return new NotifyDetail[size];
        }
    };
}
