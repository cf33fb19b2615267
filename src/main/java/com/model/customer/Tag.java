/*
 * Customer tag bean with private string fields and JavaBean accessors, parceled field by field.
 * All six values, including the count and the default flag, stay strings, so callers compare or
 * parse them themselves; nothing here checks the colour format or the number.
 */
package com.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户标签：title 名称，color 颜色（#RRGGBB，空时用默认色），num 标签下客户数，namelist 客户姓名，
 * is_default "1" 为系统默认标签（不可删）。Parcelable inside Customer and as the "tag" extra.
 */
public class Tag implements Parcelable {
    private String id;
    private String title;
    private String color;
    private String num;
    private String namelist;
    private String is_default;

    public Tag() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returned as the raw string and never parsed here, so an empty or non-numeric value passes
     * through unchanged.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNamelist() {
        return namelist;
    }

    public void setNamelist(String namelist) {
        this.namelist = namelist;
    }

    /**
     * Neither validated nor converted here; a tag built with the empty constructor returns null
     * until the setter runs.
     */
    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These six writes fix the Parcel layout: id, title, color, num, namelist, is_default.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeString(this.num);
        dest.writeString(this.namelist);
        dest.writeString(this.is_default);
    }

    /**
     * Must read the same six strings in the same order; one slip would shift every later value
     * into the wrong field without any error.
     */
    protected Tag(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.color = in.readString();
        this.num = in.readString();
        this.namelist = in.readString();
        this.is_default = in.readString();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
