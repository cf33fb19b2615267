/*
 * Binds group-buy report rows: a rounded goods image, the description, a price line when one is
 * known, and a coloured member count. It also shows status, guide, shop, an optional boss line and
 * the start time. Rows are recycled, so the boss views have their visibility set in both branches.
 */
package com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.group.Group;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTReportGroupAdapter extends ListBaseAdapter<Group> {

    public ZPTReportGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_group_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Group group = mDataList.get(position);
        BindingUtils.loadRoundImg(((ImageView) holder.getView(R.id.iv_group)), group.goods_image);
        setText(holder, R.id.tv_group_name, group.goods_desc);
        // The price line is only set when group_price is not empty, and otherwise tv_group_price
        // is left untouched. The label is grey and the rest is primary: for price 99 and unit 件
        // the text is "拼团价:￥99/件", grey over 0–4 and primary over 4–9.
        if (!AbStrUtil.isEmpty(group.group_price)) {
            String price = "拼团价:";
            String unit = "￥" + group.group_price + "/" + group.unit;
            String value =  price + unit;
            SpannableString spannableString = new SpannableString(price + unit);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), price.length(), value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tv_group_price)).setText(spannableString);
        }
        // An empty count is written back into the Group model as "0", so the text always has a
        // number and the span offsets below stay in range.
        if (AbStrUtil.isEmpty(group.group_nums)) {
            group.group_nums = "0";
        }
        String person = "人团";
        // The red span covers the leading space plus the digits, and grey covers "人团". For "5" the
        // text is " 5人团", red over 0–2 and grey over 2–4.
        String nums = " " + group.group_nums + person;
        SpannableString spannableString = new SpannableString(nums);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff3451)), 0, group.group_nums.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), group.group_nums.length() + 1, nums.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_group_num)).setText(spannableString);
        setText(holder, R.id.tv_status, group.group_status_name);
        // When the guide name is 无, it is shown without a mobile number.
        if ("无".equals(group.saler_name)) {
            setText(holder, R.id.tv_guide, group.saler_name);
        } else {
            setText(holder, R.id.tv_guide, group.saler_name + "  " + group.saller_mobile);
        }
        setText(holder, R.id.tv_shop, group.line_shop_name);
        // A cloud_boss_id of "0" hides both boss views. Any other id fills them in and makes them
        // visible again.
        if ("0".equals(group.cloud_boss_id)) {
            holder.getView(R.id.tv_boss).setVisibility(View.GONE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.GONE);
        } else {
            setText(holder, R.id.tv_boss, group.cloud_boss_name + "  " + group.cloud_boss_mobile);
            holder.getView(R.id.tv_boss).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_boss_tag).setVisibility(View.VISIBLE);
        }
        setText(holder, R.id.tv_addTime, group.start_time);
    }
}
