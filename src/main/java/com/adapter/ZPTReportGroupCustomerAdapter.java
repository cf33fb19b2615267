/*
 * Binds rows of group-buy customers: name, mobile, source, guide info, shop and creation time. It
 * also builds a count line in which only the reservation and order numbers take the primary
 * colour. The boss label and value show only when cloud_info is present, and visibility is set in
 * both branches because rows are recycled.
 */
package com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.group.GroupCustomer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTReportGroupCustomerAdapter extends ListBaseAdapter<GroupCustomer> {

    public ZPTReportGroupCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_group_customer_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GroupCustomer customer = mDataList.get(position);
        setText(holder, R.id.tv_name, customer.real_name);
        String reserveNum = "" + customer.res_num;
        String orderNum = "" + customer.order_num;
        String reserveStr = "预约单";
        String orderStr = " | 签单";
        // Span offsets come from the lengths of the pieces. For 0 reservations and 7 orders the
        // line "预约单0 | 签单7" colours index 3 to 4 and index 9 to 10.
        String rao = reserveStr + reserveNum + orderStr + orderNum;
        SpannableString spannableString = new SpannableString(rao);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), reserveStr.length(), (reserveStr + reserveNum).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), (reserveStr + reserveNum + orderStr).length(), rao.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_reserve_and_order)).setText(spannableString);
        setText(holder, R.id.tv_mobile, customer.mobile);
        setText(holder, R.id.tv_resource, customer.source);
        setText(holder, R.id.tv_guide, customer.saler_info);
        setText(holder, R.id.tv_shop, customer.shop_name);
        setText(holder, R.id.tv_addTime, customer.create_time);
        // Empty cloud_info hides both the boss label and the value, so no empty boss line is
        // shown.
        if (AbStrUtil.isEmpty(customer.cloud_info)) {
            holder.getView(R.id.tv_boss).setVisibility(View.GONE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_boss).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.VISIBLE);
            setText(holder, R.id.tv_boss, customer.cloud_info);
        }
    }
}
