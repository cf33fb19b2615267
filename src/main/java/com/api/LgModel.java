/*
 * Login request bean that carries a phone number and a validation code, or an object id, across
 * Android Parcels. writeToParcel writes objectId, phone and validateCode in that order, and the
 * Parcel constructor, called through CREATOR, reads them back in the same order.
 */
package com.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.BaseBean;

public class LgModel implements BaseBean{
    public String objectId;
    public String phone;
    public  String validateCode;
    public LgModel() {
    }

    public LgModel(String objectId) {
        this.objectId = objectId;

    }

    @Override
    public String getObjectId() {
        return null;
    }
    public LgModel(String phone, String validateCode) {
        this.phone = phone;
        this.validateCode = validateCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeString(this.phone);
        dest.writeString(this.validateCode);
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel; swapping two of them
     * silently swaps the field values after unparcelling.
     */
    protected LgModel(Parcel in) {
        this.objectId = in.readString();
        this.phone = in.readString();
        this.validateCode = in.readString();
    }

    public static final Parcelable.Creator<LgModel> CREATOR = new Parcelable.Creator<LgModel>() {
        @Override
        public LgModel createFromParcel(Parcel source) {
            return new LgModel(source);
        }

        @Override
        public LgModel[] newArray(int size) {
            return new LgModel[size];
        }
    };
}
