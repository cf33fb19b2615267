/*
 * Binds the dealer's rebate rows: coupon, customer, order, shop, amount, forwarder, the saler who
 * verified it with the use time, and an HTML status text. The adapter is the single click listener
 * for every row's pay-out button. The row's Rebate is stored in the button's tag, and onClick
 * passes it to the OnRebateListener. After a pay-out, removeRebate or refreshRebate changes the
 * row found by id.
 */
package com.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.coupon.Rebate;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Dealer's rebate list. An approved rebate that is not paid out yet offers the pay-out button,
 * which is handed to the listener.
 */
public class RebateAdapter extends ListBaseAdapter<Rebate> implements View.OnClickListener {
    /**
     * When this is not set, pay-out taps are ignored.
     */
    private OnRebateListener mOnRebateListener;

    public RebateAdapter(Context context) {
        super(context);
    }

    public void setOnRebateListener(OnRebateListener onRebateListener) {
        mOnRebateListener = onRebateListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_rebate;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Rebate rebate = mDataList.get(position);
        ((TextView) holder.getView(R.id.coupon_no)).setText("优惠券号: " + rebate.code);
        ((TextView) holder.getView(R.id.tv_customer)).setText("客        户:   " + rebate.linkman + "    " + rebate.mobile);
        ((TextView) holder.getView(R.id.tv_order)).setText("签  单  号:    " + rebate.order_no);
        ((TextView) holder.getView(R.id.tv_shop)).setText("门         店:   " + rebate.shop);
        ((TextView) holder.getView(R.id.tv_orderMoney)).setText("订单金额:   ￥" + rebate.amount);
        if (AbStrUtil.isEmpty(rebate.clinkman)) {
            ((TextView) holder.getView(R.id.tv_forward)).setText("转  发  人:    暂无");
        } else {
            ((TextView) holder.getView(R.id.tv_forward)).setText("转  发  人:    " + rebate.clinkman + "   " + rebate.cmobile);
        }
        // Without a use time only the saler's name is shown.
        String name = rebate.saler;
        if (!AbStrUtil.isEmpty(rebate.use_time)) {
            // use_time is in seconds.
            name = rebate.saler + "  " + DateUtils.getStringDate(Long.valueOf(rebate.use_time) * 1000);
        }
        ((TextView) holder.getView(R.id.tv_verification_people)).setText("核         销:    " + name);
        // The status string from the server wins; getStatus() is only the fallback. The text is
        // parsed as HTML, so any markup in it is rendered.
        String status = AbStrUtil.isEmpty(rebate.status) ? rebate.getStatus() : rebate.status;
        ((TextView) holder.getView(R.id.tv_audit_status)).setText(Html.fromHtml(status));
        // Only an approved rebate that has not been paid out can be paid out.
        boolean canRebate = rebate.audit_status == Rebate.STATUS_AUDIT_PASSED && rebate.is_return == Rebate.REBATE_NO;
        // The tag and listener are set even when the button is hidden, so a recycled row always
        // carries its current rebate.
        holder.getView(R.id.tv_rebate).setVisibility(canRebate ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_rebate).setTag(rebate);
        holder.getView(R.id.tv_rebate).setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Every row's button shares this handler, so the id check and the tag identify which
        // rebate was tapped.
        if (v.getId() == R.id.tv_rebate && mOnRebateListener != null) {
            mOnRebateListener.doRebate((Rebate) v.getTag());
        }
    }

    /**
     * Drops the row with this id (paid out on the unpaid tab).
     */
    public void removeRebate(String rebateId) {
        // Only the first row with a matching id is removed.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).id.equals(rebateId)) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Copies the paid-out state into the row with the same id.
     */
    public void refreshRebate(Rebate rebate) {
        // The row is updated in place rather than replaced, so its other fields stay as loaded.
        // Rebinding then hides the pay-out button when the row no longer qualifies.
        for (Rebate item : mDataList) {
            if (item.id.equals(rebate.id)) {
                item.is_return = rebate.is_return;
                item.audit_status = rebate.audit_status;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public interface OnRebateListener {
        void doRebate(Rebate rebate);
    }
}
