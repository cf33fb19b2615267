/*
 * Binds a list of home entries into a grid of cells laid out three per row. Each cell shows the
 * entry's name and an icon chosen by its id. Separators and corner backgrounds are worked out from
 * the cell's position alone, so they assume three columns and the list's order. Each bind gives
 * the cell a fresh HomeOpenPageClickListener holding this adapter and the position.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.cydador.judanbao.R;
import com.model.HomeIntentInfo;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class HomeAdapter extends ListBaseAdapter<HomeIntentInfo> {

    private onItemClickListener mOnItemClickListener;

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_home;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        setText(holder, R.id.tv_customer_manage, getDataList().get(position).name);

        // Only ids "1" to "6" set an icon, and "2" and "3" share one. Any other id leaves the
        // background the recycled view already had.
        switch (getDataList().get(position).id) {
            case "1":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.customer_manage_icon);
                break;
            case "2":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.subscribe_manage_icon);
                break;
            case "3":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.subscribe_manage_icon);
                break;
            case "4":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.coupon_icon);
                break;
            case "5":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.icon_invitation);
                break;
            case "6":
                holder.getView(R.id.iv_customer_manage).setBackgroundResource(R.mipmap.icon_cloudboss_statistics);
                break;
        }

        // Positions 0, 1 and 2 form the first row, so only they show the top filler.
        holder.getView(R.id.iv_topEmpty).setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        // Position 0 gets the left-rounded background, 2 the right-rounded one, and 1 plain white,
        // which rounds the first row at both ends.
        holder.getView(R.id.iv_topEmpty).setBackgroundResource(position == 0 ? R.drawable.corners_1_bg_left_whitedd : (position == 2 ? R.drawable.corners_1_bg_right_whitedd : R.color.colorWhite));
        // The right divider is hidden in the third column, as at positions 2, 5 and 8. The next
        // statement keeps the bottom line only above the last row: with 8 items, (8 - 1) / 3 * 3 =
        // 6, so positions 0–5 show it and 6 and 7 don't.
        holder.getView(R.id.iv_right_line).setVisibility(position % 3 == 2 ? View.GONE : View.VISIBLE);
        //底部多余的去掉
        holder.getView(R.id.iv_bottom_line).setVisibility(position < (mDataList.size() - 1) / 3 * 3 ? View.VISIBLE : View.GONE);

        // An entry with id "0" shows the empty placeholder view.
        holder.getView(R.id.iv_empty).setVisibility("0".equals(getDataList().get(position).id) ? View.VISIBLE : View.GONE);

        // Click handling lives in HomeOpenPageClickListener, which checks login before opening the
        // page for the item id.
        holder.getView(R.id.rl_item).setOnClickListener(new HomeOpenPageClickListener(this, position));

    }


    /**
     * Callback that takes the position of a clicked cell.
     */
    public interface onItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnViewListener(onItemClickListener li) {
        this.mOnItemClickListener = li;
    }


}
