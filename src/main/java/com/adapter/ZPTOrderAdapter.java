/*
 * Binds each Order in mDataList to a row showing name and phone, the follow-up guide and store
 * (shown as 未知 when empty), a coupon badge, a payment-state text, the total amount, reservation
 * and order numbers and the creation time. The adapter itself is the one click listener for every
 * row's content area: each bind stores the row position as that view's tag, and onClick reads it
 * back to give the matching Order to the registered OrderListener. Taps do nothing until
 * setOrderListener has been called.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.order.Order;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Store owner's order list: one row per order with its payment state; a tap opens the detail.
 */
public class ZPTOrderAdapter extends ListBaseAdapter<Order> implements View.OnClickListener {
    private OrderListener mOrderListener;

    public ZPTOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Can be set at any time, even after rows are bound, because onClick reads this field when the
     * tap happens rather than at bind time.
     */
    public void setOrderListener(OrderListener mOrderListener) {
        this.mOrderListener = mOrderListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Order order = mDataList.get(position);
        setText(holder, R.id.tv_name, order.getUserName());
        setText(holder, R.id.tv_phone, order.mobile);
        setText(holder, R.id.tv_salerName, "跟进导购: " + (AbStrUtil.isEmpty(order.saler_name) ? "未知" : order.saler_name));
        setText(holder, R.id.tv_lineshopName, "跟进门店: " + (AbStrUtil.isEmpty(order.lineshop_name) ? "未知" : order.lineshop_name));
        // As in the dealer list, a cancelled order reports its coupon through its state text.
        if (order.isUseCoupon() && order.getStatus() != Order.STATUS_CANCEL) {
            // The else branch must reset the badge to GONE because a recycled row may still show
            // it from an earlier order.
            holder.getView(R.id.iv_coupon_status).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_coupon_status).setVisibility(View.GONE);
        }
        String state;
        // For example, a deposit-paid order with deposit 200 shows 已付订金200元; statuses outside the
        // three known ones fall to the last branch.
        if (order.getStatus() == Order.STATUS_DEPOSIT_PAID) {//0:定金,1:全款;2:订单已取消
            state = "已付订金" + order.deposit + "元";
        } else if (order.getStatus() == Order.STATUS_PAID) {
            state = "全款付清";
        } else if (order.getStatus() == Order.STATUS_CANCEL) {
            state = "已取消";
        } else {
            // An empty status_vm gives an empty state text, so no stale value from a recycled row
            // stays visible.
            state = AbStrUtil.isEmpty(order.status_vm) ? "" : order.status_vm;
        }
        ((TextView) holder.getView(R.id.tv_state)).setText(state);
        ((TextView) holder.getView(R.id.tv_total_money)).setText("总金额: " + order.amount + "元");
        // The numbers and the time are shown as given, without the empty check used for the guide
        // and store names.
        setText(holder, R.id.tv_reserveId, "预约编号: " + order.reservation_no);
        setText(holder, R.id.tv_order_no, "签单编号: " + order.order_no);
        setText(holder, R.id.tv_orderTime, "下单时间: " + order.create_time_vm);
        // The click handler reads the position back from this tag; rows are recycled, so it is
        // set on every bind.
        holder.getView(R.id.ll_content).setTag(position);
        holder.getView(R.id.ll_content).setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_content && mOrderListener != null) {
            // The tag was boxed from an int during binding, so the Integer cast holds, and the
            // Order is taken from mDataList at tap time.
            mOrderListener.gotoOrderDetail(mDataList.get((Integer) v.getTag()));
        }
    }

    /**
     * Receives the Order behind a tapped row; it is called only when a listener is set.
     */
    public interface OrderListener {
        void gotoOrderDetail(Order order);
    }
}
