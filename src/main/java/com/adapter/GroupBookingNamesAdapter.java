/*
 * getItemCount decides how many cells the grid has, and onBindItemHolder picks each cell's kind by
 * comparing its position with mDataList.size(). Positions below that size show a member; the rest
 * show an empty seat.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cydador.judanbao.R;
import com.model.groupbooking.GroupCustomer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 拼团详情的成员格子：已参团的成员显示头像和名字，团里还空着的位置显示“待参团”。
 * 格子数是成员数与拼团人数中较大的一个，最多 MAX_SHOW 个（详情页也只传前 15 个成员）。
 */
public class GroupBookingNamesAdapter extends ListBaseAdapter<GroupCustomer> {

    private static final int MAX_SHOW = 15;

    /**
     * 拼团人数
     */
    private int mNums;

    public GroupBookingNamesAdapter(Context context, int nums) {
        super(context);
        mNums = nums;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_booking_name;
    }

    @Override
    public int getItemCount() {
        // Example: 3 members in a 5-person group gives max(3, min(5, 15)) = 5 cells, 2 of them
        // waiting; 20 members gives 20 cells, since the cap applies to mNums only.
        return Math.max(mDataList.size(), Math.min(mNums, MAX_SHOW));
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        // Both branches set the image and the name, so a recycled cell never keeps the other
        // kind's content.
        if (position < mDataList.size()) {
            GroupCustomer customer = mDataList.get(position);
            ivHead.setImageResource(R.mipmap.ic_head_placeholder);
            // 没有名字时显示手机号
            setText(holder, R.id.tv_name, AbStrUtil.isEmpty(customer.name) ? customer.mobile : customer.name);
        } else {
            ivHead.setImageResource(R.mipmap.user_pic_placeholder);
            setText(holder, R.id.tv_name, "待参团");
        }
    }
}
