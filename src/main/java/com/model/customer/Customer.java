/*
 * Holds one customer profile parsed from the server and passes it between Android components as a
 * Parcelable. Pictures arrive as a list of lists, and only the first inner list is used.
 * pictures2picturesList copies that list into picturesList, and getPictureList reads whichever is
 * filled. The parcel constructor and writeToParcel must handle the same fields in the same order.
 * pictures itself is never parcelled, so a restored Customer keeps its pictures only through
 * picturesList.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Customer implements Parcelable {
    /**
     * Leaves every field at its default, with isCheck false and both picture lists null.
     */
    public Customer() {
    }

    /**
     * Copies the first inner list of pictures into a new picturesList and returns this for
     * chaining. If pictures is null, picturesList is cleared. If pictures is empty, the old
     * picturesList is kept. Example: pictures [[a,b],[c]] gives picturesList [a,b].
     */
    public Customer pictures2picturesList() {
        if (pictures == null) {
            picturesList = null;
        }
        if (pictures != null && pictures.size() > 0) {
            // A new list, so later changes to picturesList do not alter pictures.get(0), although
            // the Picture objects are shared.
            picturesList = new ArrayList<>();
            picturesList.addAll(pictures.get(0));

            return this;
        } else {
            return this;
        }
    }

    /**
     * Prefers a non-empty picturesList and otherwise falls back to the first inner list of
     * pictures. It returns null when both are null or empty, so callers must check for null.
     */
    public List<Picture> getPictureList() {
        if (picturesList != null && picturesList.size() > 0) {
            return picturesList;

        } else if (pictures != null && pictures.size() != 0) {
            return pictures.get(0);
        }
        return null;
    }
    public String id;
    public String real_name;
    public String age;
    public String professional;
    public String mobile;
    public String sex;
    public String province_id;
    public String city_id;
    public String region_id;
    public String provinces_address;
    public String source_type;
    public String type;
    public String community;
    public String create_time;
    public String protect;
    public String intention;
    public String area;
    public String budget;
    public String room_type;
    public String house_type;
    public String decorate_type;
    public String decorate_deep;
    public String like_type;//喜厅爱厨
    public String like_color;//cp客厅、线下门店只显示id
    public List<Tag> sign;
    public List<Tag> live_with;
    /**
     * Selection flag, carried through the parcel as one byte.
     */
    public boolean isCheck = false;
    public String is_order;
    public String is_reserve;
    public String color;
    public String is_fenpei;
    public String is_repeat;
    public String address;
    public String source;
    public String shop;
    public String distribute_id; //派单人id
    public String distribute_name;   //现在在用来显示 下订单人的名称
    public String tick_num; //打勾数
    public String is_share;  //是否可以分享
    public String sale_mobile; //通知销售电话
    public String saler; //归属人
    public String saler_id; //归属人id
    public String saler_name;  //销售  再用来显示拜访人或首次打勾性质人名字
    public String lineshop_name;
    public String store_name;


    /**
     * 派单人电话
     */
    public String distribute_mobile;

    /**
     * This class only reads element 0. The field is not written to the parcel.
     */
    public ArrayList<ArrayList<Picture>> pictures;
    /**
     * The only picture list that survives parcelling; pictures2picturesList builds it from
     * pictures.
     */
    public ArrayList<Picture> picturesList;

    /**
     * Rebuilds a Customer through the parcel constructor. newArray allocates the typed array that
     * Android needs for parcelled arrays.
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the
     * declaration order: mobile and sex come before age. A new field must go at the same position
     * in both methods, or every later read gets the wrong value.
     */
    protected Customer(Parcel in) {
        id = in.readString();
        real_name = in.readString();
        mobile = in.readString();
        sex = in.readString();
        age = in.readString();
        professional = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        region_id = in.readString();
        provinces_address = in.readString();
        source_type = in.readString();
        type = in.readString();
        community = in.readString();
        create_time = in.readString();
        protect = in.readString();
        intention = in.readString();
        area = in.readString();
        budget = in.readString();
        room_type = in.readString();
        house_type = in.readString();
        decorate_type = in.readString();
        decorate_deep = in.readString();
        like_type = in.readString();
        like_color = in.readString();
        // A null list written by writeTypedList comes back as null; otherwise Tag.CREATOR rebuilds
        // each element.
        sign = in.createTypedArrayList(Tag.CREATOR);
        live_with = in.createTypedArrayList(Tag.CREATOR);
        // Any non-zero byte means true, matching the 1 or 0 written below.
        isCheck = in.readByte() != 0;
        is_order = in.readString();
        is_reserve = in.readString();
        color = in.readString();
        is_fenpei = in.readString();
        is_repeat = in.readString();
        address = in.readString();
        source = in.readString();
        shop = in.readString();
        distribute_id = in.readString();
        distribute_name = in.readString();
        distribute_mobile = in.readString();
        saler = in.readString();
        saler_id = in.readString();
        saler_name = in.readString();
        sale_mobile = in.readString();
        lineshop_name = in.readString();
        store_name = in.readString();
        tick_num = in.readString();
        is_share = in.readString();
        // pictures is not read back, so it stays null here, and getPictureList depends on
        // picturesList alone.
        picturesList = in.createTypedArrayList(Picture.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(real_name);
        dest.writeString(mobile);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(professional);
        dest.writeString(province_id);
        dest.writeString(city_id);
        dest.writeString(region_id);
        dest.writeString(provinces_address);
        dest.writeString(source_type);
        dest.writeString(type);
        dest.writeString(community);
        dest.writeString(create_time);
        dest.writeString(protect);
        dest.writeString(intention);
        dest.writeString(area);
        dest.writeString(budget);
        dest.writeString(room_type);
        dest.writeString(house_type);
        dest.writeString(decorate_type);
        dest.writeString(decorate_deep);
        dest.writeString(like_type);
        dest.writeString(like_color);
        dest.writeTypedList(sign);
        dest.writeTypedList(live_with);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(is_order);
        dest.writeString(is_reserve);
        dest.writeString(color);
        dest.writeString(is_fenpei);
        dest.writeString(is_repeat);
        dest.writeString(address);
        dest.writeString(source);
        dest.writeString(shop);
        dest.writeString(distribute_id);
        dest.writeString(distribute_name);
        dest.writeString(distribute_mobile);
        dest.writeString(saler);
        dest.writeString(saler_id);
        dest.writeString(saler_name);
        dest.writeString(sale_mobile);
        dest.writeString(lineshop_name);
        dest.writeString(store_name);
        dest.writeString(tick_num);
        dest.writeString(is_share);
        // If only pictures was filled, picturesList is null here and no pictures cross the parcel
        // unless pictures2picturesList ran first.
        dest.writeTypedList(picturesList);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
