/*
 * Binds each ReportOrder.Order from mDataList into one fixed report row. Getter values are copied
 * into text views behind fixed labels and yuan signs, with no branching, no empty handling and no
 * click handling.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.ReportOrder;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Rows of the order report: customer, order number and amounts, guide, shop and time.
 */
public class ZPTReportOrderAdapter extends ListBaseAdapter<ReportOrder.Order> {

    public ZPTReportOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_order_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ReportOrder.Order order = mDataList.get(position);
        setText(holder, R.id.tv_name, order.getCus_name());
        // The amount and the deposit are shown as the getters return them, each after a yuan sign.
        setText(holder, R.id.tv_amount, "￥" + order.getOrder_amount());
        setText(holder, R.id.tv_mobile, order.getCus_mobile());
        setText(holder, R.id.tv_order_no, "签单编号: " + order.getOrder_no());
        setText(holder, R.id.tv_deposit, "订金: ￥" + order.getOrder_deposit());
        // Guide name and guide mobile share one line, separated by two spaces.
        setText(holder, R.id.tv_guide, order.getSaler() + "  " + order.getSaler_mobile());
        setText(holder, R.id.tv_shop, order.getShop_title());
        setText(holder, R.id.tv_addTime, order.getCreate_time());
    }
}
