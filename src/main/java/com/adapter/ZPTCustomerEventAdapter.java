/*
 * Fills each row of a swipe-recycler list with one CustomerEvent: its title, a date built from
 * start_time, and a read or unread look chosen by status. Every field in onBindItemHolder is read
 * from getDataList at the given position. A tap on the row content goes to a
 * ZPTCustomerEventItemClickListener built with this adapter and the position. Callers register an
 * onItemClickListener through setOnViewListener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.customer.CustomerEvent;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTCustomerEventAdapter extends ListBaseAdapter<CustomerEvent> {

    public ZPTCustomerEventAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_customer_event;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_content, getDataList().get(position).title);
        // start_time is a string of seconds and is parsed only when AbStrUtil.isNumber accepts it,
        // then scaled to milliseconds: "1600000000" becomes 1600000000000. Any other value blanks
        // the date, so a recycled row keeps no old text.
        if (AbStrUtil.isNumber(getDataList().get(position).start_time)) {
            setText(holder, R.id.tv_date, DateUtils.getStringDate2(
                    Long.parseLong(getDataList().get(position).start_time) * 1000));
        } else {
            setText(holder, R.id.tv_date, "");
        }
        // Comparing against the literal sends a null status to the else branch. Status "1" gets
        // icon_unread_event and black_33 text; any other value gets icon_read_event and black_99.
        if ("1".equals(getDataList().get(position).status)) {
            holder.getView(R.id.iv_event).setBackgroundResource(R.mipmap.icon_unread_event);
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black_33));
            ((TextView) holder.getView(R.id.tv_content)).setTextColor(mContext.getResources().getColor(R.color.black_33));
        } else {
            holder.getView(R.id.iv_event).setBackgroundResource(R.mipmap.icon_read_event);
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black_99));
            ((TextView) holder.getView(R.id.tv_content)).setTextColor(mContext.getResources().getColor(R.color.black_99));
        }

        // The warning icon shows only when clock and status are both "1". Setting GONE in every
        // other case clears it from a reused row.
        if ("1".equals(getDataList().get(position).clock) && "1".equals(getDataList().get(position).status)) {
            holder.getView(R.id.iv_warn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_warn).setVisibility(View.GONE);
        }

        holder.getView(R.id.ll_content).setOnClickListener(new ZPTCustomerEventItemClickListener(this, position));
    }

    public interface onItemClickListener {
        public void onItemClick(int position);
    }

    onItemClickListener mOnItemClickListener;

    public void setOnViewListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
