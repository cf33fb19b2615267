/*
 * Shipping address bean of seven strings, parceled field by field so a whole address can travel
 * inside an Intent.
 */
package com.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址；以 "ADDRESS_INFO" 传给 EditAddressActivity，id 为空时是新地址。
 */
public class Address implements Parcelable {
    /**
     * Written to the Parcel first; a null id survives the round trip, so an unsaved address keeps
     * it null.
     */
    public String id;
    public String name;//收货人
    public String phone;
    public String province_name;
    public String city_name;
    public String region_name;
    public String address;//详细地址

    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven writes in declaration order; the Parcel constructor must read them in the same
        // order, or for example city_name would land in province_name.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.region_name);
        dest.writeString(this.address);
    }

    /**
     * Restores all seven fields; a field that was null when written is null again here.
     */
    protected Address(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.region_name = in.readString();
        this.address = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
