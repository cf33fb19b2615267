/*
 * Fills one report row per GroupOrder in mDataList, using setText for text and BindingUtils for
 * the goods image. Most fields are copied as they are. Only the pay price, the guide line and the
 * boss rows have rules, and the boss rows change visibility both ways because rows are reused.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.group.GroupOrder;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Rows of the group-buying order report: the goods, what the buyer paid, the group state, guide,
 * shop and the recommending cloud boss.
 */
public class ZPTReportGroupOrderAdapter extends ListBaseAdapter<GroupOrder> {

    public ZPTReportGroupOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_group_order_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GroupOrder order = mDataList.get(position);
        // The goods image is loaded into the round image view. Text fields below are set directly
        // with no empty checks.
        BindingUtils.loadRoundImg((ImageView) holder.getView(R.id.iv_group), order.goods_image);
        setText(holder, R.id.tv_group_name, order.goods_desc);
        // An empty pay_price shows as "0", so the label always ends with a number.
        setText(holder, R.id.tv_pay_price, "实付: ￥" + (AbStrUtil.isEmpty(order.pay_price) ? "0" : order.pay_price));
        setText(holder, R.id.tv_status, order.group_status_name);
        // Name and mobile share one line, separated by two spaces. The guide and boss lines use
        // the same format.
        setText(holder, R.id.tv_customer, order.full_name + "  " + order.mobile);
        // "无" means no guide, so no mobile is appended.
        if ("无".equals(order.saler_name)) {
            setText(holder, R.id.tv_guide, order.saler_name);
        } else {
            setText(holder, R.id.tv_guide, order.saler_name + "  " + order.saller_mobile);
        }
        setText(holder, R.id.tv_shop, order.line_shop_name);
        // A cloud_boss_id of "0" (or none) hides the boss row; both branches set visibility
        // because rows are reused.
        if (AbStrUtil.isEmpty(order.cloud_boss_id) || "0".equals(order.cloud_boss_id)) {
            holder.getView(R.id.tv_boss).setVisibility(View.GONE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.GONE);
        } else {
            // Shows the boss name and mobile, then makes both the value and its tag visible again
            // in case this row was hidden on an earlier bind.
            setText(holder, R.id.tv_boss, order.cloud_boss_name + "  " + order.cloud_boss_mobile);
            holder.getView(R.id.tv_boss).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.VISIBLE);
        }
        setText(holder, R.id.tv_addTime, order.create_time);
    }
}
