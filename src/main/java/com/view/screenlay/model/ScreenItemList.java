/*
 * Parcelable wrapper around a list of CommonInfo filter attributes, so the list can be passed
 * between Android components. writeToParcel writes the list as a typed list, and the Parcel
 * constructor reads it back through CommonInfo.CREATOR, so the two must stay in the same order.
 */
package com.view.screenlay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.model.customer.CommonInfo;

import java.util.List;

// 筛选条件
public class ScreenItemList implements Parcelable {

    private List<CommonInfo> attr;

    public List<CommonInfo> getAttr() {
        return attr;
    }

    public void setAttr(List<CommonInfo> attr) {
        this.attr = attr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null attr is written as a null list, and createTypedArrayList then returns null on the
        // reading side.
        dest.writeTypedList(this.attr);
    }

    public ScreenItemList() {
    }

    protected ScreenItemList(Parcel in) {
        this.attr = in.createTypedArrayList(CommonInfo.CREATOR);
    }

    public static final Parcelable.Creator<ScreenItemList> CREATOR = new Parcelable.Creator<ScreenItemList>() {
        @Override
        public ScreenItemList createFromParcel(Parcel source) {
            return new ScreenItemList(source);
        }

        @Override
        public ScreenItemList[] newArray(int size) {
            return new ScreenItemList[size];
        }
    };
}
