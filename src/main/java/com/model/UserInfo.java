/*
 * Holds a user's profile, membership and account-manager details as one Parcelable. writeToParcel
 * and the Parcel constructor share an order that departs from declaration order: manager_list
 * comes after lineshop_name, followed by role_no, is_independent_dealer, show_operatin and
 * fee_create_time. The defaults set on a few fields apply only to objects made with the public
 * constructor.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Parcelable {
    public String nickname;
    public String mobile;
    public String avatar;
    public String bind_weachat; //是否绑定微信
    public String jifen_mall_open; //积分商城是否开启
    /**
     * my_integral, usersig, im_identifier, id and show_operatin get non-null initial values only
     * through new UserInfo(). An unparceled object takes whatever was written, which can be null.
     */
    public String my_integral = "0"; //我的积分
    /**
     * Parceled with writeList and readList rather than the typed list calls. Each element
     * therefore passes through Parcel.writeValue and is rebuilt using Manager's class loader.
     */
    public List<Manager> manager_list;
    public String pay_type; // 支付类型
    public String usersig = "";//腾讯云的参数
    public String im_identifier = "";
    public String app_type;
    public String id = "";
    public String use_days;// 可用天数
    public String expire_time;//到期时间
    public String product_status;//产品状态
    public String remaining_days;//会员到期剩余天数
    public String dealer_name;//所属大区名称
    public String factory_name;//所属厂商名称
    public String linkman;//客户经理
    public String mobile_phone;//客户经理手机号
    public String lineshop_num;//私有云终端数
    public String lineshop_name;//私有云名称
    public String show_operatin = "0";//是否显示审批
    public String role_no;// 角色id
    public String fee_create_time;
    public String is_independent_dealer;// 是否是独立版本
    
    public UserInfo() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.bind_weachat);
        dest.writeString(this.jifen_mall_open);
        dest.writeString(this.my_integral);
        dest.writeString(this.pay_type);
        dest.writeString(this.usersig);
        dest.writeString(this.im_identifier);
        dest.writeString(this.app_type);
        dest.writeString(this.id);
        dest.writeString(this.use_days);
        dest.writeString(this.expire_time);
        dest.writeString(this.product_status);
        dest.writeString(this.remaining_days);
        dest.writeString(this.dealer_name);
        dest.writeString(this.factory_name);
        dest.writeString(this.linkman);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.lineshop_num);
        dest.writeString(this.lineshop_name);
        // The list sits among the string fields, so its position here must match the readList call
        // in the Parcel constructor.
        dest.writeList(this.manager_list);
        dest.writeString(this.role_no);
        dest.writeString(this.is_independent_dealer);
        dest.writeString(this.show_operatin);
        dest.writeString(this.fee_create_time);
    }
    
    /**
     * Reads back every field in writeToParcel's order. A mismatch would hand one field's string to
     * another field, since nearly all of them are strings.
     */
    protected UserInfo(Parcel in) {
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.bind_weachat = in.readString();
        this.jifen_mall_open = in.readString();
        this.my_integral = in.readString();
        this.pay_type = in.readString();
        this.usersig = in.readString();
        this.im_identifier = in.readString();
        this.app_type = in.readString();
        this.id = in.readString();
        this.use_days = in.readString();
        this.expire_time = in.readString();
        this.product_status = in.readString();
        this.remaining_days = in.readString();
        this.dealer_name = in.readString();
        this.factory_name = in.readString();
        this.linkman = in.readString();
        this.mobile_phone = in.readString();
        this.lineshop_num = in.readString();
        this.lineshop_name = in.readString();
        // A new ArrayList is assigned before readList fills it, and readList cannot replace that
        // reference. manager_list is therefore non-null after unparceling, even if it was null
        // when written.
        this.manager_list = new ArrayList<>();
        in.readList(this.manager_list, Manager.class.getClassLoader());
        this.role_no = in.readString();
        this.is_independent_dealer = in.readString();
        this.show_operatin = in.readString();
        this.fee_create_time = in.readString();
    }
    
    /**
     * Used by Android, and by User's readParcelable call, to rebuild UserInfo instances.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }
        
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
