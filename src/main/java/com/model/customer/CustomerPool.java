/*
 * Holds one customer entry and passes it between Android components as a Parcelable. The parcel
 * constructor reads the nine string fields in the same order that writeToParcel writes them, so a
 * field added to one must go at the same position in the other. CREATOR rebuilds instances through
 * the parcel constructor.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerPool implements Parcelable {


    /**
     * id : 1
     * customer_source : 注册
     * join_time : 2017-06-29 15:15
     * create_time : 2017-05-01 15:18:04
     * line_shop : 0
     */

    public String id;
    public String name;
    public String mobile;
    public String customer_source;
    public String join_time;
    public String store_name;
    public String source;
    public String create_time;
    public String line_shop;

    /**
     * Leaves all nine fields null.
     */
    public CustomerPool() {
    }

    /**
     * Reads in declaration order: id, name, mobile and then the rest, matching writeToParcel.
     */
    protected CustomerPool(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        customer_source = in.readString();
        join_time = in.readString();
        store_name = in.readString();
        source = in.readString();
        create_time = in.readString();
        line_shop = in.readString();
    }

    /**
     * Android uses this to restore instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<CustomerPool> CREATOR = new Creator<CustomerPool>() {
        @Override
        public CustomerPool createFromParcel(Parcel in) {
            return new CustomerPool(in);
        }

        @Override
        public CustomerPool[] newArray(int size) {
            return new CustomerPool[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(customer_source);
        dest.writeString(join_time);
        dest.writeString(store_name);
        dest.writeString(source);
        dest.writeString(create_time);
        dest.writeString(line_shop);
    }
}
