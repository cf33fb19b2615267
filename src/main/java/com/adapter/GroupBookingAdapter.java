/*
 * Binds each group-buying entry from mDataList into a list_item_group_booking row: image, set-meal
 * badge, product text, group size, struck-through original price, enlarged group price, unit, join
 * count and a status icon. Taps on the row, the order-list button and the customer-list button go
 * to the OnClickListener set through setOnClickListener, each with the entry's id captured when
 * the row was bound. OnClickListenerWrapper routes the taps to onSingleClick, and with no listener
 * set the taps do nothing.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.groupbooking.GroupBooking;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 拼团单列表：每行一个拼团，点行进详情，两个按钮进该团的订单和客户列表（都传拼团id）。
 */
public class GroupBookingAdapter extends ListBaseAdapter<GroupBooking> {

    public interface OnClickListener {
        void gotoDetail(String id);

        void gotoOrderList(String id);

        void gotoCustomerList(String id);
    }

    /**
     * May be null; every click checks it, so taps before setOnClickListener are ignored.
     */
    private OnClickListener mOnClickListener;

    public GroupBookingAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_group_booking;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // final so the click listeners below can capture this entry; they keep the entry bound
        // here even if the list changes later.
        final GroupBooking item = mDataList.get(position);
        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_imgUrl), item.goods_image);
        // 套餐（goods_type "2"）带角标
        holder.getView(R.id.tv_setMeal).setVisibility("2".equals(item.goods_type) ? View.VISIBLE : View.GONE);
        setText(holder, R.id.tv_productName, item.goods_desc);
        // Example: group_nums "3" shows "3人团".
        setText(holder, R.id.tv_groupNum, String.format("%s人团", item.group_nums));
        // The strike-through flag set on the paint stays on a recycled view, which suits this
        // layout since every row's old price is struck.
        setText(holder, R.id.tv_oldPrice, "¥" + item.origin_price);
        ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 只放大价格数字，"¥" 保持原样（与详情页一致）
        ((TextView) holder.getView(R.id.tv_price)).setText(priceText(item.group_price));
        // Example: unit "盒" shows "/盒"; an empty unit clears the text, so a recycled row does not
        // keep the last entry's unit.
        setText(holder, R.id.tv_unit, AbStrUtil.isEmpty(item.unit) ? "" : String.format("/%s", item.unit));
        // Example: an empty join count shows "已参团0人".
        setText(holder, R.id.tv_joinNum, String.format("已参团%s人", AbStrUtil.isEmpty(item.join_nums) ? "0" : item.join_nums));
        // 状态码 1 开团中，2 已成团，3 已失败；其他值不显示图标
        ImageView ivStatus = holder.getView(R.id.iv_groupStatus);
        // Every branch sets the visibility, because a recycled row may still show the previous
        // entry's icon.
        if ("1".equals(item.group_status_name)) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.icon_collage);
        } else if ("2".equals(item.group_status_name)) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.icon_collage_scuuess);
        } else if ("3".equals(item.group_status_name)) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setBackgroundResource(R.mipmap.icon_collage_failure);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        // New listeners are set on every bind and replace those of the entry the view showed
        // before.
        holder.getView(R.id.ll_content).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.gotoDetail(item.id);
            }
        });
        holder.getView(R.id.tv_orderList).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.gotoOrderList(item.id);
            }
        });
        holder.getView(R.id.tv_customerList).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.gotoCustomerList(item.id);
            }
        });
    }

    /**
     * "¥99" with only the number enlarged; an empty price gives "¥" alone.
     */
    private static CharSequence priceText(String price) {
        if (AbStrUtil.isEmpty(price)) {
            return "¥";
        }
        // htmlEncode makes characters such as < or & in the price show as text instead of markup,
        // and the two big tags each enlarge the number one step; example: "99" renders as ¥
        // followed by a larger 99 in #333333.
        return Html.fromHtml("¥<font color= '#333333'><big><big>" + TextUtils.htmlEncode(price) + "</big></big></font>");
    }
}
