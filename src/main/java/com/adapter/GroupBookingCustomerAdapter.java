/*
 * Fills each list_item_group_booking_customer row from the GroupCustomer at that position, with no
 * click handling. Name and phone are shown as given, while the link type and the time get fixed
 * Chinese labels and fall back to 未知 and 暂无 when empty.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.groupbooking.GroupCustomer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 拼团客户列表：姓名、手机号、关联方式和时间，只展示。
 */
public class GroupBookingCustomerAdapter extends ListBaseAdapter<GroupCustomer> {

    public GroupBookingCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_group_booking_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GroupCustomer customer = mDataList.get(position);
        setText(holder, R.id.tv_name, customer.name);
        setText(holder, R.id.tv_phone, customer.mobile);
        // Example: an empty source_type shows "关联方式: 未知".
        setText(holder, R.id.tv_source, "关联方式: " + (AbStrUtil.isEmpty(customer.source_type) ? "未知" : customer.source_type));
        setText(holder, R.id.tv_time, "关联时间: " + (AbStrUtil.isEmpty(customer.create_time) ? "暂无" : customer.create_time));
    }
}
