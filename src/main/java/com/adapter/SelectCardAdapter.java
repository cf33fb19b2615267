/*
 * Binds each Card in the list to a coupon row showing its name, validity, a collapsible rules text
 * and a price whose digits are enlarged with a span. Cards of type "1" show the price alone; other
 * types also show a total. The rules' open or closed state is stored in each Card's isShow flag,
 * and row taps go to the listener set through setOnViewListener.
 */
package com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.order.Card;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 卡券选择适配器
 */

public class SelectCardAdapter extends ListBaseAdapter<Card> {
    /**
     * Row-tap callback; while it is null, taps are ignored.
     */
    private onItemClickListener mOnItemClickListener;

    public SelectCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_select_card;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).name);
        setText(holder, R.id.tv_date, getDataList().get(position).limit_time);
        setText(holder, R.id.tv_rule, getDataList().get(position).cash_rules);
        // The icon and the rules visibility are both set from isShow on every bind, so a reused
        // row shows the state of the Card now bound to it.
        holder.getView(R.id.iv_showMore).setBackgroundResource(getDataList().get(position).isShow ? R.mipmap.ic_close_more : R.mipmap.ic_show_more);
        holder.getView(R.id.tv_rule).setVisibility(getDataList().get(position).isShow ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_rule_txt).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Flips the model flag and rebinds this row, so the lines above redraw the arrow
                // and show or hide the rules.
                getDataList().get(position).isShow = !getDataList().get(position).isShow;
                notifyItemChanged(position);
            }
        });
        String value = "¥" + getDataList().get(position).price;
        SpannableString spannableString = new SpannableString(value);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.6f);
        // Enlarges from just after the ¥ through the dot: for "¥12.50" the range is 1 to 4, so
        // "12." is drawn at 1.6× and "50" at normal size. For "¥30", which has no dot, all of "30"
        // is enlarged.
        spannableString.setSpan(sizeSpan, value.indexOf("¥") + 1, value.contains(".") ? value.indexOf(".") + 1 : value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if ("1".equals(getDataList().get(position).type)) {
            ((TextView) holder.getView(R.id.tv_amount)).setText(spannableString);
            holder.getView(R.id.rl_amount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_amount).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_amount2)).setText(spannableString);
            String value2 = "总额" + getDataList().get(position).total_price;
            SpannableString spannableString2 = new SpannableString(value2);
            RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(.8f);
            // Shrinks only what follows the dot: for "总额99.5" the range is 5 to 6, so the final
            // "5" is drawn at 0.8×. With no dot, the range starts and ends at the text length.
            spannableString2.setSpan(sizeSpan2, value2.contains(".") ? value2.indexOf(".") + 1 : value2.length(), value2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tv_total_amount)).setText(spannableString2);
        }
        CheckBox cbChecked = (CheckBox) holder.getView(R.id.cbChecked);
        // The checkbox only mirrors isCheck, which this adapter never changes; a row tap only
        // reports the bound position.
        cbChecked.setChecked(getDataList().get(position).isCheck);
        holder.getView(R.id.ll_content).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnViewListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
