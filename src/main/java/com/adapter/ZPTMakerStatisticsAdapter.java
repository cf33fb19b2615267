/*
 * Shows per-maker statistics rows: name, phone, an avatar initial, and running totals of recruits,
 * order amount and acquisition rewards, with units appended as plain text. The customer total is
 * built as a SpannableString so its label and value can carry different colours in one TextView.
 */
package com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.MakerStatistics;
import com.model.order.Order;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTMakerStatisticsAdapter extends ListBaseAdapter<MakerStatistics> implements View.OnClickListener {

    public ZPTMakerStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_maker_statistic;

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MakerStatistics makerStatistics = getDataList().get(position);
        setText(holder, R.id.tv_name, makerStatistics.real_name);
        setText(holder, R.id.tv_phone, makerStatistics.mobile);
        setText(holder, R.id.tv_total_maker, "累计发展千粉: " + makerStatistics.develop_sale_total + "人");
        setText(holder, R.id.tv_total_order, "累计订单金额: " + makerStatistics.develop_order_total+"元");
        setText(holder, R.id.tv_total_reward, "累计获客奖励: " + makerStatistics.develop_spread_total+"元");
        // Only non-empty names yield an initial, since substring(0, 1) would throw on an empty
        // string.
        if (!AbStrUtil.isEmpty(makerStatistics.real_name))
            setText(holder, R.id.iv_xing, makerStatistics.real_name.substring(0, 1));

        // The label length marks the colour split. "累计获客: " is 6 characters, so a total of 12
        // gives "累计获客: 12人" of length 9, with 0..6 in black_99 and 6..9, the number and unit, in
        // colorPrimary.
        String tips = "累计获客: ";
        String s = tips + makerStatistics.develop_customer_total + "人";
        SpannableString ss = new SpannableString(s);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps either colour from spreading to text inserted at the span
        // edges.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, tips.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), tips.length(), s.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextView.setText is called directly with the SpannableString so the colour spans reach
        // the view.
        TextView view = ((TextView) holder.getView(R.id.tv_status));
        view.setText(ss);
    }

    private void setMoney(SuperViewHolder holder, Order order) {
        String tips = "总金额: ";
        String s = tips + "￥" + order.amount;
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_33)), 0, tips.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fe3950)), tips.length(), s.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = ((TextView) holder.getView(R.id.amount));
        view.setText(ss);
        String tips2 = "已付金额: ";
        String s2 = tips2 + "￥" + order.pay_amount;
        SpannableString ss2 = new SpannableString(s2);
        ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_33)), 0, tips2.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fe3950)), tips2.length(), s2.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view2 = ((TextView) holder.getView(R.id.paid));
        view2.setText(ss2);

    }


    @Override
    public void onClick(View v) {

    }

}
