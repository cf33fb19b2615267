/*
 * Fills one statistics row per BossStatistics item with name and mobile, inviter, developed count,
 * order amount and customer count as labelled text. It also adds a two-colour reward line that is
 * shown or hidden for each item.
 */
package com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.boss.BossStatistics;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 功能描述:代仓统计适配器
 */

public class BossStatisticsAdapter extends ListBaseAdapter<BossStatistics> {


    public BossStatisticsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_boss_statistic;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BossStatistics maker = getDataList().get(position);

        setText(holder, R.id.tv_name, maker.real_name + "  " + maker.mobile);
        setText(holder, R.id.tv_inviter, "邀请人: " + maker.invite_name);
        setText(holder, R.id.tv_boss, "发展千粉: " + maker.develop_sale_total + "人");
        setText(holder, R.id.tv_total_order, "订单金额: ￥" + maker.develop_order_total);
        setText(holder, R.id.tv_total_customer, maker.develop_customer_total + "人");

        // A develop_spread_total of "-1" hides the reward line, and any other value, null
        // included, shows it. Visibility is set in both branches because held views are reused
        // across positions.
        if (!"-1".equals(maker.develop_spread_total)) {
            String allGain = "获客奖励: ";
            String allGains = allGain + "￥" + maker.develop_spread_total;
            SpannableString spStart = new SpannableString(allGains);
            // The label span covers [0, 6) because "获客奖励: " is six characters. With the amount
            // "￥100" the whole string has length 10, so the amount part [6, 10) takes the primary
            // colour.
            spStart.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, allGain.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStart.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), allGain.length(), allGains.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvReward = (TextView) holder.getView(R.id.tv_total_reward);
            tvReward.setText(spStart);
            holder.getView(R.id.tv_total_reward).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_total_reward).setVisibility(View.GONE);
        }

    }
}
