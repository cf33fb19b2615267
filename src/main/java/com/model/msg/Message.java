/*
 * Push message bean used two ways: greenDAO maps the annotated fields to table columns, and
 * Parcelable carries a copy between components. Every value, including times, amounts and the read
 * flag, is kept as a String, so nothing here parses or validates. The all-fields constructor, the
 * empty constructor and the getters and setters serve the persistence side, while writeToParcel
 * and the Parcel constructor must list the same 23 fields in the same order.
 */
package com.model.msg;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送消息。Stored locally with greenDAO (com.db.MessageDao, table MESSAGE, one column per field,
 * id the primary key) and passed to the detail screens as the Parcelable "message" extra.
 */
@Entity
public class Message implements Parcelable {
    /**
     * The String primary key comes from the message data itself, so two messages with the same id
     * map to the same stored row.
     */
    @Id
    public String id;//消息id（主键）
    public String type;//消息类型：两位/三位为经销商版，四位为智铺通版
    public String title;
    public String description;//摘要
    public String content;
    public String url;//H5 地址
    public String add_time;//推送时间（秒），列表按它分页
    public String create_time;
    public String isread;//"1" 已读，"0" 未读
    public String status;
    public String customer_id;
    public String real_name;//客户姓名
    public String mobile;//客户手机
    public String source_type;//客户来源
    public String saler;//导购
    public String saler_mobile;
    public String line_shop;//门店
    public String amount;//签单金额
    public String deposit;//定金
    public String res_id;//预约单id
    public String order_id;//签单id
    public String arrive_time;//到店时间
    public String has_add_list;

    /**
     * Takes every field in declaration order; greenDAO entities are built from query rows through
     * such a constructor, so a new column needs a matching parameter here.
     */
    public Message(String id, String type, String title, String description, String content,
            String url, String add_time, String create_time, String isread, String status,
            String customer_id, String real_name, String mobile, String source_type, String saler,
            String saler_mobile, String line_shop, String amount, String deposit, String res_id,
            String order_id, String arrive_time, String has_add_list) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.content = content;
        this.url = url;
        this.add_time = add_time;
        this.create_time = create_time;
        this.isread = isread;
        this.status = status;
        this.customer_id = customer_id;
        this.real_name = real_name;
        this.mobile = mobile;
        this.source_type = source_type;
        this.saler = saler;
        this.saler_mobile = saler_mobile;
        this.line_shop = line_shop;
        this.amount = amount;
        this.deposit = deposit;
        this.res_id = res_id;
        this.order_id = order_id;
        this.arrive_time = arrive_time;
        this.has_add_list = has_add_list;
    }

    /**
     * Leaves every field null until a setter or a direct field assignment fills it.
     */
    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored as text, so ordering on this column is lexicographic: it matches numeric order only
     * while all values have the same number of digits; for example "999" sorts after "1000".
     */
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the raw flag string; callers compare it themselves, and a null value counts as
     * neither state here.
     */
    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSaler() {
        return saler;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public String getSaler_mobile() {
        return saler_mobile;
    }

    public void setSaler_mobile(String saler_mobile) {
        this.saler_mobile = saler_mobile;
    }

    public String getLine_shop() {
        return line_shop;
    }

    public void setLine_shop(String line_shop) {
        this.line_shop = line_shop;
    }

    /**
     * Kept as text; turning it into a number is left to the caller, which must also cope with an
     * empty or null string.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getHas_add_list() {
        return has_add_list;
    }

    public void setHas_add_list(String has_add_list) {
        this.has_add_list = has_add_list;
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 23 fields are written in declaration order and this sequence is the entire Parcel
        // format, so adding, removing or moving a field has to be done here and in the Parcel
        // constructor together.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.add_time);
        dest.writeString(this.create_time);
        dest.writeString(this.isread);
        dest.writeString(this.status);
        dest.writeString(this.customer_id);
        dest.writeString(this.real_name);
        dest.writeString(this.mobile);
        dest.writeString(this.source_type);
        dest.writeString(this.saler);
        dest.writeString(this.saler_mobile);
        dest.writeString(this.line_shop);
        dest.writeString(this.amount);
        dest.writeString(this.deposit);
        dest.writeString(this.res_id);
        dest.writeString(this.order_id);
        dest.writeString(this.arrive_time);
        dest.writeString(this.has_add_list);
    }

    /**
     * Reads back in exactly the writeToParcel order; since all 23 values are strings, a slip would
     * not fail but would quietly put, for example, the title into type.
     */
    protected Message(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.add_time = in.readString();
        this.create_time = in.readString();
        this.isread = in.readString();
        this.status = in.readString();
        this.customer_id = in.readString();
        this.real_name = in.readString();
        this.mobile = in.readString();
        this.source_type = in.readString();
        this.saler = in.readString();
        this.saler_mobile = in.readString();
        this.line_shop = in.readString();
        this.amount = in.readString();
        this.deposit = in.readString();
        this.res_id = in.readString();
        this.order_id = in.readString();
        this.arrive_time = in.readString();
        this.has_add_list = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling; newArray serves typed arrays of
     * messages.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
