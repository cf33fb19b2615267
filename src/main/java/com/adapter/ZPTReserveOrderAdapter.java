/*
 * Binds reservation commission rows and hands the two row actions back to the screen through the
 * OnBtnListener given to the constructor. The settle button shows only for unsettled commissions,
 * and the reward-detail button shows only when an order exists. Both buttons have their visibility
 * and listeners set on every bind, so a recycled row never keeps another item's state. Times
 * arrive in seconds and are formatted by timeText, which turns zero into a placeholder.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.cydador.judanbao.R;
import com.model.maker.ReservationCommission;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 千粉的预约单佣金列表：未结算的行可以结算，有订单的行可以查看佣金详情，两者都交给 OnBtnListener。
 */
public class ZPTReserveOrderAdapter extends ListBaseAdapter<ReservationCommission> {

    /**
     * Set once in the constructor and may be null. Both button handlers check it before calling.
     */
    private OnBtnListener mOnBtnListener;

    public ZPTReserveOrderAdapter(Context context, OnBtnListener listener) {
        super(context);
        this.mOnBtnListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_reserve_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ReservationCommission item = mDataList.get(position);

        // Any status other than TYPE_UNSETTLED counts as settled. It shows "已结算" and hides the
        // settle button.
        boolean unsettled = item.commissionStatus() == ReservationCommission.TYPE_UNSETTLED;
        setText(holder, R.id.tv_status, unsettled ? "未结算" : "已结算");
        holder.getView(R.id.btn_settle).setVisibility(unsettled ? View.VISIBLE : View.GONE);

        setText(holder, R.id.tv_name, item.distribute_name + "  " + item.distribute_mobile);
        setText(holder, R.id.tv_reserveId, "预约编号: " + item.reservation_no);
        setText(holder, R.id.tv_customer_name, "客户姓名: " + item.customer_name);
        setText(holder, R.id.tv_customer_phone, "客户手机号: " + item.customer_mobile);
        // An empty source, store or merchant shows "未知" (unknown) instead of a blank.
        setText(holder, R.id.tv_source, "业务来源: " + (AbStrUtil.isEmpty(item.source_type) ? "未知" : item.source_type));
        setText(holder, R.id.tv_shop, "推广门店: " + (AbStrUtil.isEmpty(item.store_name) ? "未知" : item.store_name));
        setText(holder, R.id.tv_storeName, "商户: " + (AbStrUtil.isEmpty(item.shop_name) ? "未知" : item.shop_name));
        setText(holder, R.id.tv_toTheShopTime, "预约到店: " + timeText(item.res_time));
        setText(holder, R.id.tv_orderTime, "下单时间: " + timeText(item.order_time));
        // The commission amount is shown as it is, after a yuan sign.
        setText(holder, R.id.tv_money, "￥" + item.commission_amount);

        // 没有订单（order_id 为空或 "0"）就没有佣金详情可看
        boolean hasOrder = !AbStrUtil.isEmpty(item.order_id) && !"0".equals(item.order_id);
        holder.getView(R.id.btn_reward_detail).setVisibility(hasOrder ? View.VISIBLE : View.GONE);

        // Each handler captures item and position from this bind. Settling reports both so the
        // screen can update that row.
        holder.getView(R.id.btn_settle).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnBtnListener != null)
                    mOnBtnListener.checkZptCommission(item, position);
            }
        });
        holder.getView(R.id.btn_reward_detail).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnBtnListener != null)
                    mOnBtnListener.gotoReserve(item);
            }
        });
    }

    /**
     * 服务端的时间是秒；0 表示还没有（例如尚未下单）。
     */
    private static String timeText(long seconds) {
        // Seconds are multiplied in long arithmetic, so large values do not overflow; for example,
        // 1500000000 becomes 1500000000000 ms for DateUtils. Zero or negative gives "暂无" (none
        // yet).
        return seconds <= 0 ? "暂无" : DateUtils.getStringDate(seconds * 1000);
    }

    public interface OnBtnListener {
        /**
         * 查看该预约单的佣金详情
         */
        void gotoReserve(ReservationCommission data);

        /**
         * 结算第 pos 行的预约佣金
         */
        void checkZptCommission(ReservationCommission data, int pos);
    }
}
