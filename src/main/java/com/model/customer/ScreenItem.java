/*
 * Holds an id and name pair and passes it between Android components as a Parcelable, writing id
 * and then name and reading them back in that order.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenItem implements Parcelable {
    /**
     * id : 13
     * name : 推荐_h5
     */

    public String id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public ScreenItem() {
    }

    protected ScreenItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Rebuilds items through the parcel constructor and allocates typed arrays for Android.
     */
    public static final Parcelable.Creator<ScreenItem> CREATOR = new Parcelable.Creator<ScreenItem>() {
        @Override
        public ScreenItem createFromParcel(Parcel source) {
            return new ScreenItem(source);
        }

        @Override
        public ScreenItem[] newArray(int size) {
            return new ScreenItem[size];
        }
    };
}
