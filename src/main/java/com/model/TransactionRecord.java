/*
 * Represents one account transaction row plus running totals, and can travel through an Android
 * Parcel. Its 26 String fields are written by writeToParcel and read back by the Parcel
 * constructor in declaration order. The nested TransactionRecordStatistics holds year and month
 * ints with total strings and is not part of that stream.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionRecord implements Parcelable {
    /**
     * A static nested class, so it needs no enclosing TransactionRecord. It is not Parcelable and
     * is not written by writeToParcel.
     */
    public static class TransactionRecordStatistics {
        /**
         * year and month are ints that default to 0, while the totals and time remain strings.
         */
        public int year,month;
        public String income_totol,spend_totol,arrears_totol,time;
    }
    
    public String type;
    public String trade_name;//流水名称
    /**
     * Both are declared on one line. In the parcel, income_totol follows trade_name and
     * spend_totol follows income_totol.
     */
    public String income_totol,spend_totol;//总收入，总支出
    public String arrears_totol;
    public String price;//变动金额
    public String amount_type;//金额类型
    public String pay_type;
    public String title;//说明
    public String create_time;
    public String type_name;//流水类型描述
    public String pay_name;
    public String pay_account;// 支付账户
    public String bysrsr;
    public String bysrqk;
    public String amount;
    public String fee;
    public String shop_name;
    public String store_name;
    public String order_no;
    public String bizOrderNo;
    public String status;
    public String status_name;
    public String content;
    public String receiver;
    public String receiverName;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes strictly in field declaration order. A new field has to be inserted at the same
     * position here and in the Parcel constructor, or every later read shifts by one string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.trade_name);
        dest.writeString(this.income_totol);
        dest.writeString(this.spend_totol);
        dest.writeString(this.arrears_totol);
        dest.writeString(this.price);
        dest.writeString(this.amount_type);
        dest.writeString(this.pay_type);
        dest.writeString(this.title);
        dest.writeString(this.create_time);
        dest.writeString(this.type_name);
        dest.writeString(this.pay_name);
        dest.writeString(this.pay_account);
        dest.writeString(this.bysrsr);
        dest.writeString(this.bysrqk);
        dest.writeString(this.amount);
        dest.writeString(this.fee);
        dest.writeString(this.shop_name);
        dest.writeString(this.store_name);
        dest.writeString(this.order_no);
        dest.writeString(this.bizOrderNo);
        dest.writeString(this.status);
        dest.writeString(this.status_name);
        dest.writeString(this.content);
        dest.writeString(this.receiver);
        dest.writeString(this.receiverName);
    }
    
    public TransactionRecord() {
    }
    
    /**
     * Reads back one string at a time in the order writeToParcel wrote them. Because every field
     * is a string, a misordering would not throw; it would silently put values into the wrong
     * fields.
     */
    protected TransactionRecord(Parcel in) {
        this.type = in.readString();
        this.trade_name = in.readString();
        this.income_totol = in.readString();
        this.spend_totol = in.readString();
        this.arrears_totol = in.readString();
        this.price = in.readString();
        this.amount_type = in.readString();
        this.pay_type = in.readString();
        this.title = in.readString();
        this.create_time = in.readString();
        this.type_name = in.readString();
        this.pay_name = in.readString();
        this.pay_account = in.readString();
        this.bysrsr = in.readString();
        this.bysrqk = in.readString();
        this.amount = in.readString();
        this.fee = in.readString();
        this.shop_name = in.readString();
        this.store_name = in.readString();
        this.order_no = in.readString();
        this.bizOrderNo = in.readString();
        this.status = in.readString();
        this.status_name = in.readString();
        this.content = in.readString();
        this.receiver = in.readString();
        this.receiverName = in.readString();
    }
    
    /**
     * The entry point Android uses to rebuild records and to size arrays of them.
     */
    public static final Creator<TransactionRecord> CREATOR = new Creator<TransactionRecord>() {
        @Override
        public TransactionRecord createFromParcel(Parcel source) {
            return new TransactionRecord(source);
        }
        
        @Override
        public TransactionRecord[] newArray(int size) {
            return new TransactionRecord[size];
        }
    };
}
