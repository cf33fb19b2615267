/*
 * Binds each Coupon in the adapter's data list to a list_item_coupon row. Plain fields go through
 * setText, the discount and remaining count get styled spans, and the optional gift text is
 * rendered from HTML. The send button on each row carries its Coupon as the view tag and uses this
 * adapter as its click listener. onClick reads that tag back and hands the Coupon to the
 * CouponListener given in the constructor. A null listener makes taps do nothing.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.model.coupon.Coupon;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class CouponAdapter extends ListBaseAdapter<Coupon> implements View.OnClickListener {
    /**
     * Receives the tapped row's Coupon; it may be null and is checked before each call.
     */
    private CouponListener mCouponListener;

    public CouponAdapter(Context context, CouponListener mCouponListener) {
        super(context);
        this.mCouponListener = mCouponListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_coupon;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {


        Coupon coupon = mDataList.get(position);
        setText(holder, R.id.name, coupon.limit_txt);
        setText(holder, R.id.date, coupon.valid_date);

        setMoney(holder, coupon.discount);

        // has_nums is parsed here and again below for the button background; both parses read the
        // same string.
        setHasNums(holder, Integer.valueOf(coupon.has_nums));

        setText(holder, R.id.have_received, coupon.send_nums);
        setText(holder, R.id.forwarding_times, coupon.exchange_nums);
        setText(holder, R.id.consumed, coupon.used_nums);

        setText(holder, R.id.content, coupon.fixed_txt);

        if (AbStrUtil.isEmpty(coupon.gift_txt)) {
            holder.getView(R.id.activity).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.activity).setVisibility(View.VISIBLE);
            // Drops the last two characters of the rendered HTML. If the rendered text is shorter
            // than two characters, subSequence throws and the catch shows the full rendered text
            // instead.
            try {
                ((TextView) holder.getView(R.id.activity))
                        .setText(Html.fromHtml(coupon.gift_txt).subSequence(0, Html.fromHtml(coupon.gift_txt).length() - 2));

            } catch (Exception e) {
                ((TextView) holder.getView(R.id.activity))
                        .setText(Html.fromHtml(coupon.gift_txt));
            }
        }
        // Any nonzero remaining count gets corners_btn_primary and zero gets
        // corners_btn_primary_enable; the click listener below is attached in both cases.
        if (Integer.valueOf(coupon.has_nums) != 0) {
            holder.getView(R.id.send_coupon).setBackgroundResource(R.drawable.corners_btn_primary);
        } else {
            holder.getView(R.id.send_coupon).setBackgroundResource(R.drawable.corners_btn_primary_enable);

        }


        // The tag is rebound on every bind, so a recycled row reports the coupon it currently
        // shows.
        holder.getView(R.id.send_coupon).setTag(coupon);
        holder.getView(R.id.send_coupon).setOnClickListener(this);
    }

    /**
     * Prefixes the discount with the full-width yen sign and sizes the two parts separately. For
     * "50" the text is "￥50", with span [0,1) at 20sp and [1,3) at 30sp. Both sizes are converted
     * to pixels because this AbsoluteSizeSpan constructor takes pixels.
     */
    private void setMoney(SuperViewHolder holder, String money) {

        StringBuilder moneyS = new StringBuilder();
        moneyS.append("￥");
        moneyS.append(money);

        SpannableString spannableString = new SpannableString(moneyS.toString());

        int sp = DensityUtil.sp2px(20);

        int sp2 = DensityUtil.sp2px(30);

        spannableString.setSpan(new AbsoluteSizeSpan(sp), 0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(sp2), "￥".length(), moneyS.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView mr = (TextView) holder.getView(R.id.money);
        mr.setText(spannableString);


    }

    /**
     * Builds "剩余 N张" and colors the prefix and the rest differently. For 5 the text is "剩余 5张" of
     * length 5, so the first span covers [0,3) including the space and the second covers [3,5).
     * The number and the trailing 张 therefore share one color.
     */
    private void setHasNums(SuperViewHolder holder, int has_nums) {

        StringBuilder moneyS = new StringBuilder();
        moneyS.append("剩余 ");
        moneyS.append(has_nums);
        moneyS.append("张");

        SpannableString spannableString = new SpannableString(moneyS.toString());

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), 0, "剩余 ".toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffFF9800")), "剩余 ".toString().length(),
                moneyS.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView mr = (TextView) holder.getView(R.id.has_nums);
        mr.setText(spannableString);


    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // In the code shown, only send_coupon views get this listener, and the cast relies on
        // onBindItemHolder having set a Coupon as their tag.
        switch (v.getId()) {
            case R.id.send_coupon:
                if (mCouponListener!=null){
                    mCouponListener.sendCoupon((Coupon) v.getTag());
                }
                break;
        }
    }

    public interface CouponListener {
        void sendCoupon(Coupon coupon);
    }
}
