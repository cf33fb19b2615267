/*
 * Binds each Commission record into one list row and wires its three buttons to an OnBtnListener
 * given at construction. The record's status sets the status label and decides which settle button
 * shows: unsettled shows only btn_settle, partially settled shows only btn_all_settle, and settled
 * shows neither. The text lines for shop, inviter, maker, customer, dealer, source, rate, amounts
 * and payment are filled from the record's fields, with fallback labels where a field is empty.
 * Each button click goes through OnClickListenerWrapper's onSingleClick and hands the row's
 * Commission to the listener, plus the bound position for the two settle actions.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTCommissionAdapter extends ListBaseAdapter<Commission> {

    /**
     * May be null; each click handler checks it before calling, so a null listener makes the
     * buttons do nothing.
     */
    private OnBtnListener mOnBtnListener;

    public ZPTCommissionAdapter(Context context, OnBtnListener onBtnListener) {
        super(context);
        this.mOnBtnListener = onBtnListener;
    }

    @Override
    public int getLayoutId() {
        // The row layout must contain every view id that onBindItemHolder looks up, or getView
        // cannot find it.
        return R.layout.item_zpt_commission;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Commission commission = getDataList().get(position);
        // The three checks cover only the three status constants; any other value leaves the label
        // and both button visibilities as the recycled row last set them.
        if (commission.status == Commission.TYPE_UNSETTLED) {
            setText(holder, R.id.tv_status, "未结算");
            holder.getView(R.id.btn_all_settle).setVisibility(View.GONE);
            holder.getView(R.id.btn_settle).setVisibility(View.VISIBLE);
        } else if (commission.status == Commission.TYPE_PARTIAL_SETTLED) {
            setText(holder, R.id.tv_status, "部分结算");
            holder.getView(R.id.btn_all_settle).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_settle).setVisibility(View.GONE);
        } else if (commission.status == Commission.TYPE_SETTLED) {
            setText(holder, R.id.tv_status, "已结算");
            holder.getView(R.id.btn_all_settle).setVisibility(View.GONE);
            holder.getView(R.id.btn_settle).setVisibility(View.GONE);
        }

        // AbStrUtil.isEmpty decides the fallback here, and in the same way for the dealer and
        // source lines below.
        setText(holder, R.id.tv_shop, "签单门店:  " + (AbStrUtil.isEmpty(commission.shop_name) ? "未知" : commission.shop_name));
        // The inviter row is hidden when there is no inviter and shown again otherwise, so a
        // recycled row matches the new item.
        if (AbStrUtil.isEmpty(commission.be_sale_name)) {
            holder.getView(R.id.tv_inviter).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_inviter).setVisibility(View.VISIBLE);
            setText(holder, R.id.tv_inviter, "被邀请人:  " + commission.be_sale_name
                    + "  " + commission.be_mobile);
        }

        // Maker name and mobile are joined with no fallback, so a null field prints as the text
        // "null" by Java string concatenation.
        setText(holder, R.id.tv_name, commission.sale_name
                + "  " + commission.sale_mobile);
        setText(holder, R.id.tv_customer_name, "客户姓名: " + commission.customer_name);
        setText(holder, R.id.tv_customer_phone, "客户手机号: " + commission.customer_mobile);

        setText(holder, R.id.tv_storeName, "签单经销商: " + (AbStrUtil.isEmpty(commission.store_name) ? "未知" : commission.store_name));
        setText(holder, R.id.tv_source_type, "客户来源: " + (AbStrUtil.isEmpty(commission.source_type) ? "未知" : commission.source_type));
        // The label before the rate is the record's own commission_pay_title when it is present,
        // otherwise the default rate label.
        setText(holder, R.id.tv_proportion, (AbStrUtil.isEmpty(commission.commission_pay_title) ? "佣金比例" : commission.commission_pay_title) + ": " + commission.commission_pre);

        setText(holder, R.id.tv_order_amount, "签单金额: ￥" + commission.order_amount);
        String titleStr = "付款方式: ";
        String desStr = commission.pay_type_desc;
        // Span ranges are computed from the string lengths: the title colour covers 0 to
        // titleStr.length(), which is 6, and a 4-character description is coloured from 6 to 10.
        // pay_type_desc must be non-null, since its length is taken.
        SpannableString spannableString = new SpannableString(titleStr + desStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, titleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), titleStr.length(), titleStr.length() + desStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_pay_type)).setText(spannableString);
        // A pay_type of "0" hides the paid-amount line. "1" labels pay_amount as a paid deposit,
        // and any other value labels it as a paid balance.
        if ("0".equals(commission.pay_type)) {
            ((TextView) holder.getView(R.id.tv_pay_amount)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tv_pay_amount)).setVisibility(View.VISIBLE);
            setText(holder, R.id.tv_pay_amount, ("1".equals(commission.pay_type) ? "已付订金:￥" : "已付尾款:￥") + commission.pay_amount);
        }


        setText(holder, R.id.tv_commission_amount, "￥" + commission.commission_amount);

        // Listeners are set again on every bind, so a recycled row's buttons capture this row's
        // commission and position instead of the previous ones.
        holder.getView(R.id.btn_order).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (null != mOnBtnListener) {
                    mOnBtnListener.gotoOrder(commission);
                }
            }
        });
        holder.getView(R.id.btn_all_settle).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (null != mOnBtnListener) {
                    mOnBtnListener.gotoAllSettle(commission, position);
                }
            }
        });
        // The partial-settle button calls gotoSettle.
        holder.getView(R.id.btn_settle).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (null != mOnBtnListener) {
                    mOnBtnListener.gotoSettle(commission, position);
                }
            }
        });

    }

    /**
     * Each of the row's buttons has its own callback; the settle callbacks also receive the
     * adapter position that was captured when the row was bound.
     */
    public interface OnBtnListener {

        void gotoOrder(Commission item);

        void gotoAllSettle(Commission item, int position);

        void gotoSettle(Commission item, int position);
    }

}
