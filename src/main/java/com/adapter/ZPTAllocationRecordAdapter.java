/*
 * Fills each allocation-record row with the customer name and phone, the creation time reformatted
 * for display, and the salesperson name. The guide phone field shows lineshop.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.customer.AlloctionRecord;
import com.view.pickerview.view.WheelTime;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.Date;

public class ZPTAllocationRecordAdapter extends ListBaseAdapter<AlloctionRecord> {

    public ZPTAllocationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_allocation_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final AlloctionRecord record=mDataList.get(position);
        setText(holder, R.id.consumer, record.customer_name);
        setText(holder, R.id.consumer_phone, record.customer_mobile);
        try {
            // create_time is parsed with WheelTime.dateFormat and rewritten with dateFormat2. If
            // parsing throws, the stack trace is printed and the date view is not set in this
            // bind.
            Date date= WheelTime.dateFormat.parse(record.create_time);
            String dateString = WheelTime.dateFormat2.format(date);
            setText(holder, R.id.date, dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time view is cleared on every bind.
        setText(holder, R.id.time, "");
        setText(holder, R.id.guide, record.saler_name);
        setText(holder, R.id.guide_phone, record.lineshop);
    }
}
