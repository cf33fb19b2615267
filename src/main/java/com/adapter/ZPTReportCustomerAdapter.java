/*
 * Binds customer report rows: name, mobile, source, guide with mobile, shop and creation time. It
 * also builds one line holding the reservation and order counts, in which only the two numbers are
 * shown in the primary colour.
 */
package com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.ReportCustomer;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTReportCustomerAdapter extends ListBaseAdapter<ReportCustomer.Customer> {

    public ZPTReportCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_customer_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ReportCustomer.Customer customer = mDataList.get(position);
        setText(holder, R.id.tv_name, customer.getCus_name());
        String reserveNum = "" + customer.getReservation_num();
        String orderNum = "" + customer.getOrder_num();
        String reserveStr = "预约单";
        String orderStr = " | 签单";
        // The line is built from separate pieces so that the span offsets come from their lengths.
        // With 3 reservations and 12 orders it reads "预约单3 | 签单12". The first span covers index 3
        // to 4 ("3"), and the second covers 9 to 11 ("12"), because " | 签单" is 5 characters long.
        String rao = reserveStr + reserveNum + orderStr + orderNum;
        SpannableString spannableString = new SpannableString(rao);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour from spreading onto text inserted at the
        // span's edges.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), reserveStr.length(), (reserveStr + reserveNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), (reserveStr + reserveNum + orderStr).length(), rao.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_reserve_and_order)).setText(spannableString);
        setText(holder, R.id.tv_mobile, customer.getCus_mobile());
        setText(holder, R.id.tv_resource, customer.getBespeak());
        setText(holder, R.id.tv_guide, customer.getSaler() + "  " + customer.getSaler_mobile());
        setText(holder, R.id.tv_shop, customer.getShop_title());
        setText(holder, R.id.tv_addTime, customer.getCreate_time());
    }

}
