/*
 * Binds each CustomerEvent to a list_item_customer_event row. Its string flags choose the icon,
 * text color and warning marker, and start_time is formatted as a date. Taps on the content area
 * and the delete button go to one onItemClickListener with the bound position; with no listener
 * set they do nothing.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.customer.CustomerEvent;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class CustomerEventAdapter extends ListBaseAdapter<CustomerEvent> {
    /**
     * Package-private because it has no modifier; set through setOnViewListener.
     */
    onItemClickListener mOnItemClickListener;

    public CustomerEventAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_customer_event;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_content, getDataList().get(position).title);
        // start_time is seconds held as a string, and multiplying by 1000L turns it into
        // milliseconds in long arithmetic, so "60" becomes 60000. A non-numeric value clears the
        // date so a recycled row keeps no old text.
        if (AbStrUtil.isNumber(getDataList().get(position).start_time)) {
            setText(holder, R.id.tv_date, DateUtils.getStringDate2(Long.parseLong(getDataList().get(position).start_time) * 1000L));
        } else {
            setText(holder, R.id.tv_date, "");
        }
        // Status "1" gets icon_unread_event and black_33 text; any other value, including null,
        // gets icon_read_event and black_99.
        if ("1".equals(getDataList().get(position).status)) {
            holder.getView(R.id.iv_event).setBackgroundResource(R.mipmap.icon_unread_event);
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black_33));
            ((TextView) holder.getView(R.id.tv_content)).setTextColor(mContext.getResources().getColor(R.color.black_33));
        } else {
            holder.getView(R.id.iv_event).setBackgroundResource(R.mipmap.icon_read_event);
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black_99));
            ((TextView) holder.getView(R.id.tv_content)).setTextColor(mContext.getResources().getColor(R.color.black_99));
        }
        // The warning icon needs both clock and status equal to "1"; either alone keeps it hidden.
        if ("1".equals(getDataList().get(position).clock) && "1".equals(getDataList().get(position).status)) {
            holder.getView(R.id.iv_warn).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_warn).setVisibility(View.GONE);
        }
        // Both listeners are rebuilt on each bind, capturing this row's current position.
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDelClick(position);
                }
            }
        });
    }

    public void setOnViewListener(onItemClickListener mOnViewListener) {
        this.mOnItemClickListener = mOnViewListener;
    }

    /**
     * onItemClick comes from ll_content and onDelClick from bt_del.
     */
    public interface onItemClickListener {

        void onItemClick(int position);

        void onDelClick(int position);
    }
}
