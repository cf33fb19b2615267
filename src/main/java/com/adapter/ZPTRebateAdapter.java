/*
 * Shows rebate coupon records as rows of labelled text, and opens a detail screen for the rebate
 * when its row is tapped. During binding, each row's Rebate is stored as the tag of ll_content.
 * onClick reads it back from that tag to pass its id as REBATE_ID. refresh lets a caller push back
 * a changed audit status for a matching id and then redraws the list.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.coupon.Rebate;
import com.ui.coupon.ZPTAuditingDetailActivity;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTRebateAdapter extends ListBaseAdapter<Rebate> implements View.OnClickListener {
    public ZPTRebateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_rebate;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Rebate rebate = mDataList.get(position);
        ((TextView) holder.getView(R.id.coupon_no)).setText("优惠券号: " + rebate.code);
        ((TextView) holder.getView(R.id.tv_customer)).setText("客        户:   " + rebate.linkman + "    " + rebate.mobile);
        ((TextView) holder.getView(R.id.tv_order)).setText("签  单  号:    " + rebate.order_no);
        ((TextView) holder.getView(R.id.tv_shop)).setText("门         店:   " + rebate.shop);
        ((TextView) holder.getView(R.id.tv_orderMoney)).setText("订单金额:   ￥" + rebate.amount);
        // With no forwarder contact name, the row shows the placeholder 暂无 instead of the name and
        // mobile.
        if (AbStrUtil.isEmpty(rebate.clinkman)) {
            ((TextView) holder.getView(R.id.tv_forward)).setText("转  发  人:    暂无");
        } else {
            ((TextView) holder.getView(R.id.tv_forward)).setText("转  发  人:    " + rebate.clinkman + "   " + rebate.cmobile);
        }
        String name = rebate.saler;
        // use_time is parsed as a count of seconds and multiplied by 1000 into milliseconds before
        // formatting, so "90" becomes 90000. An empty use_time shows the saler alone.
        if (!AbStrUtil.isEmpty(rebate.use_time)) {
            name = rebate.saler + "  " + DateUtils.getStringDate(Long.valueOf(rebate.use_time) * 1000);
        }
        ((TextView) holder.getView(R.id.tv_verification_people)).setText("核         销:    " + name);
        ((TextView) holder.getView(R.id.tv_audit_status)).setText(Html.fromHtml(rebate.status));
        // onClick relies on this tag to know which rebate was tapped.
        holder.getView(R.id.ll_content).setTag(rebate);
        holder.getView(R.id.ll_content).setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_content:
                mContext.startActivity(new Intent(mContext, ZPTAuditingDetailActivity.class).putExtra("REBATE_ID", ((Rebate) v.getTag()).id));
                break;
        }
    }

    /**
     * Only the first rebate whose id matches gets its status set from audit_status, and then the
     * whole list is redrawn. With no match, nothing changes and no redraw happens.
     */
    public void refresh(Rebate rebate) {
        for (Rebate rebates : mDataList) {
            if (rebate.id.equals(rebates.id)) {
                rebates.setStatus(rebate.audit_status);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
