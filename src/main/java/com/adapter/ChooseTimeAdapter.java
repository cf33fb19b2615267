/*
 * Shows a list of time strings with a selection mark and timeline decoration. Each row displays
 * its value through DateUtils.getFormatMins. The row whose raw string equals the value given to
 * the constructor gets the mark, and taps are reported by position to the ChooseTimeListener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.cydador.judanbao.R;
import com.utils.DateUtils;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 描述:团购选择时间
 */
public class ChooseTimeAdapter extends ListBaseAdapter<String> {
    /**
     * Fixed at construction and compared with the unformatted list strings; a null value marks no
     * row.
     */
    private String chooseValue;

    private ChooseTimeListener mChooseTimeListener;

    public ChooseTimeAdapter(Context context, String value) {
        super(context);
        this.chooseValue = value;
    }

    public void setMessageListener(ChooseTimeListener mMessageListener) {
        this.mChooseTimeListener = mMessageListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_choose_time;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_time, DateUtils.getFormatMins(getDataList().get(position)));
        // Taps go through the wrapper's onSingleClick and do nothing until setMessageListener has
        // supplied a listener.
        holder.getView(R.id.tv_time).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mChooseTimeListener != null) {
                    mChooseTimeListener.onItemClick(position);
                }
            }
        });
        // The mark is shown or hidden on every bind, so a reused row never keeps the mark from
        // another value.
        if (getDataList().get(position).equals(chooseValue)) {
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
        }

        // Row 0 shows only the head image, row 1 shows the head and both lines, and later rows
        // show the lines without the head. Each branch sets all three views, so reused rows are
        // fully reset.
        if (position == 0) {
            holder.getView(R.id.iv_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_line1).setVisibility(View.GONE);
            holder.getView(R.id.iv_line2).setVisibility(View.GONE);
        } else if (position == 1) {
            holder.getView(R.id.iv_head).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_line1).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_line2).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_head).setVisibility(View.GONE);
            holder.getView(R.id.iv_line1).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_line2).setVisibility(View.VISIBLE);
        }
    }

    public interface ChooseTimeListener {
        void onItemClick(int position);
    }
}
