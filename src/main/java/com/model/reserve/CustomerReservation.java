/*
 * Represents a customer reservation that can pass through an Android Parcel. Status is an integer
 * code with two text mappings: the static getStatusStr gives each code from 0 to 6 its own label,
 * while getStatusStr2 folds 4, 5 and 6 into one ended label. clone copies every field from another
 * instance in place, so the object keeps its identity while taking the new values. Fields are
 * written and read in one fixed order that both sides share.
 */
package com.model.reserve;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerReservation implements Parcelable {

    /**
     * STATUS_ALL (-1) maps to an empty string in both label methods; STATUS_COMPLETED (4) is shown
     * with the ended label.
     */
    public final static int STATUS_WAIT = 0;// 待处理
    public final static int STATUS_RESERVED = 1;// 已预约
    public final static int STATUS_ARRIVED_SHOP = 2;// 已到店
    public final static int STATUS_CONSIDERING = 3;// 考虑中
    public final static int STATUS_COMPLETED = 4;// 已完成
    public final static int STATUS_SIGNED = 5;// 已签单
    public final static int STATUS_REJECTED = 6;// 已拒绝
    public final static int STATUS_ALL = -1;// 所有

    public String id;
    public String reservation_id;// 预约id
    public int bespeak_type;// 类型
    public String shop_id;// 店面信息
    public String saler_id;// 销售信息
    public String reservation_no;// 预约编号
    public int follow_number;// 跟单数
    public int status;// 状态
    public int is_del;// 是否删除
    public int creater_id;// 创建人
    public String create_time;// 创建时间
    public int updater_id;// 更新人
    public int update_time;// 更新时间
    public String real_name;
    public String mobile;
    public String come_type;// 来店类型
    public String status_name;// 状态
    public String arrive_time;// 预计到店时间
    public String protect_time;// 保护时间
    public int is_my; //是否是我的预约
    public int is_end;
    public String store_name;// 所属店
    public String saler_name;// 所属销售
    public String lineshop_name;// 线路部门
    public String salers;// 客服 ~分割
    /**
     * 预约标题
     */
    public String title;

    /**
     * True only when is_my is 0; 1 or any other value returns false.
     */
    public boolean isMy() {
        return is_my == 0;
    }

    /**
     * Applies the static lookup to this object's own status.
     */
    public String getStatusStr() {
        return getStatusStr(status);
    }

    /**
     * Codes 0 to 6 each get a distinct label, with 4 labelled as ended; any other code, including
     * STATUS_ALL, yields "" and never null. Example: 5 gives the signed label, 7 gives "".
     */
    public static String getStatusStr(int status) {
        String statusStr;
        switch (status) {
            case 1:
                statusStr = "已预约";
                break;
            case 2:
                statusStr = "已到店";
                break;
            case 3:
                statusStr = "考虑中";
                break;
            case 4:
                statusStr = "已结束";
                break;
            case 5:
                statusStr = "已签单";
                break;
            case 6:
                statusStr = "已拒绝";
                break;
            case 0://待处理
                statusStr = "待处理";
                break;
            default:
                statusStr = "";
                break;
        }
        return statusStr;
    }

    /**
     * Codes 4, 5 and 6 fall through to one shared ended label, so completed, signed and rejected
     * look the same; 0 to 3 match getStatusStr and other codes give "". Example: status 6 is ended
     * here but rejected in getStatusStr.
     */
    public String getStatusStr2() {
        String statusStr;
        switch (status) {
            case 1:
                statusStr = "已预约";
                break;
            case 2:
                statusStr = "已到店";
                break;
            case 3:
                statusStr = "考虑中";
                break;
            case 4:
            case 5:
            case 6:
                statusStr = "已结束";
                break;
            case 0://待处理
                statusStr = "待处理";
                break;
            default:
                statusStr = "";
                break;
        }
        return statusStr;
    }

    /**
     * Overwrites every field of this object with the argument's values, so references held
     * elsewhere see the change; no new object is made. This overloads Object.clone by parameter
     * and does not override it, and a null argument throws NullPointerException at the first read.
     */
    public void clone(CustomerReservation customerReservation) {
        id = customerReservation.id;
        reservation_id = customerReservation.reservation_id;
        bespeak_type = customerReservation.bespeak_type;
        shop_id = customerReservation.shop_id;
        saler_id = customerReservation.saler_id;
        reservation_no = customerReservation.reservation_no;
        follow_number = customerReservation.follow_number;
        status = customerReservation.status;
        is_del = customerReservation.is_del;
        creater_id = customerReservation.creater_id;
        create_time = customerReservation.create_time;
        updater_id = customerReservation.updater_id;
        update_time = customerReservation.update_time;
        real_name = customerReservation.real_name;
        mobile = customerReservation.mobile;
        come_type = customerReservation.come_type;
        status_name = customerReservation.status_name;
        arrive_time = customerReservation.arrive_time;
        protect_time = customerReservation.protect_time;
        is_my = customerReservation.is_my;
        is_end = customerReservation.is_end;
        saler_name = customerReservation.saler_name;
        store_name = customerReservation.store_name;
        lineshop_name = customerReservation.lineshop_name;
        salers = customerReservation.salers;
        title = customerReservation.title;
    }


    public CustomerReservation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * saler_name is written before lineshop_name and store_name, which differs from declaration
     * order; the Parcel constructor follows this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reservation_id);
        dest.writeInt(this.bespeak_type);
        dest.writeString(this.shop_id);
        dest.writeString(this.saler_id);
        dest.writeString(this.reservation_no);
        dest.writeInt(this.follow_number);
        dest.writeInt(this.status);
        dest.writeInt(this.is_del);
        dest.writeInt(this.creater_id);
        dest.writeString(this.create_time);
        dest.writeInt(this.updater_id);
        dest.writeInt(this.update_time);
        dest.writeString(this.real_name);
        dest.writeString(this.mobile);
        dest.writeString(this.come_type);
        dest.writeString(this.status_name);
        dest.writeString(this.arrive_time);
        dest.writeString(this.protect_time);
        dest.writeInt(this.is_my);
        dest.writeInt(this.is_end);
        dest.writeString(this.saler_name);
        dest.writeString(this.lineshop_name);
        dest.writeString(this.store_name);
        dest.writeString(this.salers);
        dest.writeString(this.title);

    }

    /**
     * Each read must match the type and position of the matching write, since reading an int where
     * a string was written shifts every later field.
     */
    protected CustomerReservation(Parcel in) {
        this.id = in.readString();
        this.reservation_id = in.readString();
        this.bespeak_type = in.readInt();
        this.shop_id = in.readString();
        this.saler_id = in.readString();
        this.reservation_no = in.readString();
        this.follow_number = in.readInt();
        this.status = in.readInt();
        this.is_del = in.readInt();
        this.creater_id = in.readInt();
        this.create_time = in.readString();
        this.updater_id = in.readInt();
        this.update_time = in.readInt();
        this.real_name = in.readString();
        this.mobile = in.readString();
        this.come_type = in.readString();
        this.status_name = in.readString();
        this.arrive_time = in.readString();
        this.protect_time = in.readString();
        this.is_my = in.readInt();
        this.is_end = in.readInt();
        this.saler_name = in.readString();
        this.lineshop_name = in.readString();
        this.store_name = in.readString();
        this.salers = in.readString();
        this.title = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild reservations from a Parcel.
     */
    public static final Creator<CustomerReservation> CREATOR = new Creator<CustomerReservation>() {
        @Override
        public CustomerReservation createFromParcel(Parcel source) {
            return new CustomerReservation(source);
        }

        @Override
        public CustomerReservation[] newArray(int size) {
            return new CustomerReservation[size];
        }
    };
}
