/*
 * Holds one follow-up entry tied to a reservation through reservation_id, and makes it Parcelable
 * so it can be passed between Android components. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order, with status and is_del as ints among the strings.
 */
package com.model.reserve;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerReservationFollow implements Parcelable {

    public String id;// id
    public String reservation_id;// 预约id
    public String saler_id;// 销售信息
    public int status;// 状态
    public int is_del;// 是否删除
    public String content;// 跟进内容
    public String arrive_time;// 预计到店时间
    public String create_time;// 创建时间
    public String status_name;// 状态
    public String saler_name;// 销售名称

    public CustomerReservationFollow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * status and is_del go out as ints between the strings, so the constructor must read them at
     * the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reservation_id);
        dest.writeString(this.saler_id);
        dest.writeInt(this.status);
        dest.writeInt(this.is_del);
        dest.writeString(this.content);
        dest.writeString(this.arrive_time);
        dest.writeString(this.create_time);
        dest.writeString(this.status_name);
        dest.writeString(this.saler_name);
    }

    /**
     * Mirrors writeToParcel one field at a time; a new field needs a matching position in both
     * methods.
     */
    protected CustomerReservationFollow(Parcel in) {
        this.id = in.readString();
        this.reservation_id = in.readString();
        this.saler_id = in.readString();
        this.status = in.readInt();
        this.is_del = in.readInt();
        this.content = in.readString();
        this.arrive_time = in.readString();
        this.create_time = in.readString();
        this.status_name = in.readString();
        this.saler_name = in.readString();
    }

    /**
     * Android finds this field by name to rebuild follow-ups, including arrays of them through
     * newArray.
     */
    public static final Parcelable.Creator<CustomerReservationFollow> CREATOR = new Parcelable.Creator<CustomerReservationFollow>() {
        @Override
        public CustomerReservationFollow createFromParcel(Parcel source) {
            return new CustomerReservationFollow(source);
        }

        @Override
        public CustomerReservationFollow[] newArray(int size) {
            return new CustomerReservationFollow[size];
        }
    };
}
