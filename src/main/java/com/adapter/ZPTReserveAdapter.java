/*
 * Lists CustomerReservation rows for a store owner and sends two kinds of tap to the same detail
 * screen. onBindItemHolder fills the text, colours the status through setReserveState, and stores
 * the row position as a tag on the row and on the follow-up button. Both of those views use the
 * adapter itself as their click listener. onClick reads the tag back to pick the reservation from
 * mDataList, then starts ZPTReserveDetailActivity with a tab selector extra and the reservation.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.reserve.CustomerReservation;
import com.ui.reserve.ZPTReserveDetailActivity;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Store owner's reservation list. Rows only show the reservation; the row opens its detail and the
 * follow-up button opens the detail on the follow-up tab.
 */
public class ZPTReserveAdapter extends ListBaseAdapter<CustomerReservation> implements View.OnClickListener {

    public ZPTReserveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_reserve;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CustomerReservation appointment = mDataList.get(position);

        setText(holder, R.id.tv_name, appointment.real_name);
        setText(holder, R.id.tv_phone, appointment.mobile);
        setText(holder, R.id.tv_reserveId, "预约编号: " + appointment.reservation_no);
        setText(holder, R.id.tv_toTheShopTime, "预约到店: " + appointment.arrive_time);
        setText(holder, R.id.tv_orderTime, "下单时间: " + appointment.create_time);
        // A missing guide or shop shows "未知" (unknown), the same rule the order detail head uses.
        setText(holder, R.id.tv_salerName, "跟进导购: " + (AbStrUtil.isEmpty(appointment.saler_name) ? "未知" : appointment.saler_name));
        setText(holder, R.id.tv_lineshopName, "跟进门店: " + (AbStrUtil.isEmpty(appointment.lineshop_name) ? "未知" : appointment.lineshop_name));
        setReserveState(holder, appointment.getStatusStr());
        // A follow_number of zero shows the placeholder text instead of a count.
        String time = "暂无";
        // Any non-zero count, negative ones included, is shown as a number with the unit. For
        // example, 5 gives "跟进记录: 5条".
        if (appointment.follow_number != 0) {
            time = appointment.follow_number + "条";
        }
        setText(holder, R.id.tv_followUpRecord, "跟进记录: " + time);

        // Tags and listeners are reset on every bind because holders are recycled.
        holder.getView(R.id.ll_content).setTag(position);
        holder.getView(R.id.tv_followUp).setTag(position);
        holder.getView(R.id.ll_content).setOnClickListener(this);
        holder.getView(R.id.tv_followUp).setOnClickListener(this);
    }

    /**
     * Colours only the status text after the "预约状态: " prefix.
     */
    private void setReserveState(SuperViewHolder holder, String str) {
        String s2 = "预约状态: ";
        SpannableString spannableString = new SpannableString(s2 + str);
        // The span starts at the prefix length and covers exactly str. The prefix is 6 characters,
        // so a 3-character status is coloured over [6, 9). EXCLUSIVE_EXCLUSIVE keeps the span from
        // spreading to text inserted at either edge.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffFFA726")), s2.length(),
                s2.length() + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_reserveState)).setText(spannableString);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only these two ids are handled. A click on any other view does nothing.
        switch (v.getId()) {
            case R.id.ll_content:
                // The tag holds the position from the last bind. It indexes mDataList at click
                // time, so the reservation must still be at that index.
                mContext.startActivity(new Intent(mContext, ZPTReserveDetailActivity.class)
                        .putExtra(ZPTReserveDetailActivity.SHOW_TAG, ZPTReserveDetailActivity.RESERVE_DETAIL_FRAGMENT)
                        .putExtra(ZPTReserveDetailActivity.CUSTOMERAPPOINTMENT_TAG, mDataList.get((int) v.getTag())));
                break;
            case R.id.tv_followUp:
                // Same activity and same reservation as a row tap. Only the SHOW_TAG value
                // differs, and it selects the follow-up tab instead of the detail tab.
                mContext.startActivity(new Intent(mContext, ZPTReserveDetailActivity.class)
                        .putExtra(ZPTReserveDetailActivity.SHOW_TAG, ZPTReserveDetailActivity.FOLLOW_RECORD_FRAGMENT)
                        .putExtra(ZPTReserveDetailActivity.CUSTOMERAPPOINTMENT_TAG, mDataList.get((int) v.getTag())));
                break;
        }
    }
}
