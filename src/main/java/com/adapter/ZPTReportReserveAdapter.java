/*
 * Binds each ReportReserve.Reserve from mDataList into one report row. Getter values are copied
 * into text views behind fixed labels. The only rule is in the follow-up line, where the last
 * follow-up text is appended only when it exists. There is no click handling.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.ReportReserve;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Rows of the reservation report: customer, state, reservation number, source, arrival, follow-ups,
 * protection time, guide and shop.
 */
public class ZPTReportReserveAdapter extends ListBaseAdapter<ReportReserve.Reserve> {

    public ZPTReportReserveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_reserve_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ReportReserve.Reserve reserve = mDataList.get(position);
        setText(holder, R.id.tv_name, reserve.getCus_name());
        setText(holder, R.id.tv_status, reserve.getStatus());
        setText(holder, R.id.tv_mobile, reserve.getCus_mobile());
        setText(holder, R.id.tv_reserve_no, "预约编号: " + reserve.getReservation_no());
        setText(holder, R.id.tv_resource, reserve.getBespeak());
        setText(holder, R.id.tv_arrive_time, "预约到店: " + reserve.getArrive_time());
        // The count is followed by the unit "条", and the last follow-up is added after two spaces
        // only when getLast_follow is non-null. For example, a count of 3 with a null last
        // follow-up gives "跟进记录: 3条".
        setText(holder, R.id.tv_follow, "跟进记录: " + reserve.getFollow_number() + "条"
                + (reserve.getLast_follow() == null ? "" : "  " + reserve.getLast_follow()));
        setText(holder, R.id.tv_protect_time, "保护期: " + reserve.getProtect_time());
        setText(holder, R.id.tv_guide, reserve.getSaler());
        setText(holder, R.id.tv_shop, reserve.getShop_title());
    }
}
