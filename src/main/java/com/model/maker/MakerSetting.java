/*
 * A parcelable set of shop commission and reward settings with three tiers of order rewards, each
 * tier having a status, amount, type, deposit and final part. getPramMap turns the editable fields
 * into a request map. The Parcel constructor and writeToParcel copy 30 strings in one fixed order.
 * Every field is a nullable string, so callers must parse any amounts or flags themselves.
 */
package com.model.maker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Maker
 */
public class MakerSetting implements Parcelable {
    public String id; // 数据ID
    public String title; // 门店的信息title

    public String is_sale;
    public String sale_title;
    public String sale_sub_title;
    /**
     * The spelling is used both as the field name and as the map key string. Renaming the field
     * must keep the key unchanged.
     */
    public String sale_contnet;


    public String sale_reward_status;
    public String res_reward_status;

    public String sale_order_status;
    public String sale_order_status2;
    public String sale_order_status3;

    public String sale_protected_day;
    public String sale_link_day;


    public String sale_order_reward;
    public String sale_order_reward2;
    public String sale_order_reward3;

    public String res_get_reward;
    public String sale_get_reward;

    /**
     * The "0" defaults only hold for objects built with the no-arg constructor. The Parcel
     * constructor overwrites them with whatever was written, including null.
     */
    public String sale_order_reward_cache="0";
    public String sale_order_reward2_cache="0";


    public String order_reward_type;
    public String order_reward2_type;
    public String order_reward3_type;

    public String order_reward_deposit;
    public String order_reward2_deposit;
    public String order_reward3_deposit;

    public String order_reward_final;
    public String order_reward2_final;
    public String order_reward3_final;

    /**
     * Carried through the parcel but left out of getPramMap.
     */
    public String is_set_commission;

    public MakerSetting() {

    }

    /**
     * Builds a new HashMap on each call, with 26 entries. The field id is stored under the key
     * "ids", for example an id of "12" gives ids=12. title, both cache fields and
     * is_set_commission are not included. Null fields become entries with null values rather than
     * missing keys.
     */
    public Map<String, String> getPramMap() {
        Map<String, String> map = new HashMap<>();
        map.put("ids", this.id);
        map.put("is_sale",this.is_sale);
        map.put("sale_title",this.sale_title);
        map.put("sale_sub_title",this.sale_sub_title);
        map.put("sale_contnet",this.sale_contnet);
        map.put("sale_reward_status",this.sale_reward_status);
        map.put("res_reward_status",this.res_reward_status);
        map.put("sale_order_status",this.sale_order_status);
        map.put("sale_order_status2",this.sale_order_status2);
        map.put("sale_order_status3",this.sale_order_status3);
        map.put("sale_protected_day",this.sale_protected_day);
        map.put("sale_link_day",this.sale_link_day);
        map.put("sale_order_reward",this.sale_order_reward);
        map.put("sale_order_reward2",this.sale_order_reward2);
        map.put("sale_order_reward3",this.sale_order_reward3);
        map.put("res_get_reward",this.res_get_reward);
        map.put("sale_get_reward",this.sale_get_reward);
        map.put("order_reward_type",this.order_reward_type);
        map.put("order_reward2_type",this.order_reward2_type);
        map.put("order_reward3_type",this.order_reward3_type);
        map.put("order_reward_deposit",this.order_reward_deposit);
        map.put("order_reward2_deposit",this.order_reward2_deposit);
        map.put("order_reward3_deposit",this.order_reward3_deposit);
        map.put("order_reward_final",this.order_reward_final);
        map.put("order_reward2_final",this.order_reward2_final);
        map.put("order_reward3_final",this.order_reward3_final);
        return map;
    }


    /**
     * Reads the 30 strings in exactly the order writeToParcel writes them, from id through
     * is_set_commission. Inserting, removing or reordering a field on only one side shifts every
     * later value.
     */
    protected MakerSetting(Parcel in) {
        id = in.readString();
        title = in.readString();
        is_sale = in.readString();
        sale_title = in.readString();
        sale_sub_title = in.readString();
        sale_contnet = in.readString();
        sale_reward_status = in.readString();
        res_reward_status = in.readString();
        sale_order_status = in.readString();
        sale_order_status2 = in.readString();
        sale_order_status3 = in.readString();
        sale_protected_day = in.readString();
        sale_link_day = in.readString();
        sale_order_reward = in.readString();
        sale_order_reward2 = in.readString();
        sale_order_reward3 = in.readString();
        res_get_reward = in.readString();
        sale_get_reward = in.readString();
        // Replaces the "0" default with the parcelled value, which may be null.
        sale_order_reward_cache = in.readString();
        sale_order_reward2_cache = in.readString();
        order_reward_type = in.readString();
        order_reward2_type = in.readString();
        order_reward3_type = in.readString();
        order_reward_deposit = in.readString();
        order_reward2_deposit = in.readString();
        order_reward3_deposit = in.readString();
        order_reward_final = in.readString();
        order_reward2_final = in.readString();
        order_reward3_final = in.readString();

        is_set_commission = in.readString();
    }

    /**
     * The Android parcel framework looks up this static field by the name CREATOR to rebuild
     * instances.
     */
    public static final Creator<MakerSetting> CREATOR = new Creator<MakerSetting>() {
        @Override
        public MakerSetting createFromParcel(Parcel in) {
            return new MakerSetting(in);
        }

        @Override
        public MakerSetting[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new MakerSetting[size];
        }
    };

    /**
     * Zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence the Parcel constructor reads. Any new field must be added at the
     * matching position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(is_sale);
        dest.writeString(sale_title);
        dest.writeString(sale_sub_title);
        dest.writeString(sale_contnet);
        dest.writeString(sale_reward_status);
        dest.writeString(res_reward_status);
        dest.writeString(sale_order_status);
        dest.writeString(sale_order_status2);
        dest.writeString(sale_order_status3);
        dest.writeString(sale_protected_day);
        dest.writeString(sale_link_day);
        dest.writeString(sale_order_reward);
        dest.writeString(sale_order_reward2);
        dest.writeString(sale_order_reward3);
        dest.writeString(res_get_reward);
        dest.writeString(sale_get_reward);
        dest.writeString(sale_order_reward_cache);
        dest.writeString(sale_order_reward2_cache);
        dest.writeString(order_reward_type);
        dest.writeString(order_reward2_type);
        dest.writeString(order_reward3_type);
        dest.writeString(order_reward_deposit);
        dest.writeString(order_reward2_deposit);
        dest.writeString(order_reward3_deposit);
        dest.writeString(order_reward_final);
        dest.writeString(order_reward2_final);
        dest.writeString(order_reward3_final);
        dest.writeString(is_set_commission);
    }
}
