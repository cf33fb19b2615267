/*
 * Fills each coupon row of a list from a Coupon record. The base adapter supplies the items in
 * mDataList and calls onBindItemHolder for each visible position. Each row gets a background that
 * is rounded on the left in the coupon's color, plain text fields, and an amount where the ¥ sign
 * is drawn smaller than the digits. It also shows gift text rendered from HTML and four tag views
 * tinted with the same color and marked as top, middle or tail pieces.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.model.coupon.Coupon;
import com.ui.reserve.ZPTCouponItemView;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTCouponAdapter extends ListBaseAdapter<Coupon> implements View.OnClickListener {

    /**
     * Set once from the constructor and kept for the adapter's lifetime; the interface it is typed
     * by declares no methods.
     */
    private CouponListener mCouponListener;

    public interface CouponListener {
    }

    public ZPTCouponAdapter(Context context, CouponListener couponListener) {
        super(context);
        this.mCouponListener = couponListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_coupon;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The drawable is built anew on every bind, so a recycled row never keeps the previous
        // coupon's color.
        Coupon coupon = mDataList.get(position);
        holder.getView(R.id.iv_left).setBackground(getDrawable(coupon.color));
        setText(holder, R.id.date, coupon.valid_date);
        setText(holder, R.id.limit, coupon.limit_txt);
        setText(holder, R.id.shop, coupon.fixed_shop);
        setMoney(holder, coupon.discount);
        // Integer.valueOf throws NumberFormatException when has_nums is null or not a decimal
        // integer, which ends the bind before the remaining fields are set.
        setHasNums(holder, Integer.valueOf(coupon.has_nums));
        setActivity(holder, coupon.gift_txt);
        setText(holder, R.id.have_received, coupon.send_nums);
        setText(holder, R.id.forwarding_times, coupon.exchange_nums);
        setText(holder, R.id.consumed, coupon.used_nums);
        ((ZPTCouponItemView) holder.getView(R.id.content_tag)).setBkg(coupon.color);
        ((ZPTCouponItemView) holder.getView(R.id.content_tag)).setType(ZPTCouponItemView.Type.TOP);
        ((ZPTCouponItemView) holder.getView(R.id.limit_tag)).setBkg(coupon.color);
        ((ZPTCouponItemView) holder.getView(R.id.limit_tag)).setType(ZPTCouponItemView.Type.MIDDLE);
        ((ZPTCouponItemView) holder.getView(R.id.activity_tag)).setBkg(coupon.color);
        ((ZPTCouponItemView) holder.getView(R.id.activity_tag)).setType(ZPTCouponItemView.Type.MIDDLE);
        ((ZPTCouponItemView) holder.getView(R.id.shop_tag)).setBkg(coupon.color);
        ((ZPTCouponItemView) holder.getView(R.id.shop_tag)).setType(ZPTCouponItemView.Type.TAIL);

    }

    /**
     * When the rendered text has fewer than two characters, the end index is negative and
     * subSequence throws; the catch then shows the whole rendered text. For example, rendered
     * "abcd" shows "ab", while rendered "a" gives end -1 and falls back to "a".
     */
    private void setActivity(SuperViewHolder holder, String gift_txt) {
        // Cut off the last two characters of the rendered HTML; fall back to the full text if that fails
        try {
            ((TextView) holder.getView(R.id.activity)).setText(Html.fromHtml(gift_txt).subSequence(0, Html.fromHtml(gift_txt).length() - 2));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView) holder.getView(R.id.activity)).setText(Html.fromHtml(gift_txt));
        }
    }


    /**
     * RoundRectShape reads the eight radii as x/y pairs for the top-left, top-right, bottom-right
     * and bottom-left corners. Only indexes 0, 1, 6 and 7 are set, so just the two left corners
     * are rounded, by 15 raw pixels. Color.parseColor throws IllegalArgumentException on a string
     * it cannot parse.
     */
    private Drawable getDrawable(String s) {
        float[] radiusArray = new float[8];
        int rx = 15;
        int ry = 15;
        radiusArray[0] = rx;
        radiusArray[1] = ry;
        radiusArray[6] = rx;
        radiusArray[7] = ry;
        radiusArray[2] = 0;
        radiusArray[3] = 0;
        radiusArray[4] = 0;
        radiusArray[5] = 0;
        RectF rect = new RectF(0, 0, 0, 0);
        RoundRectShape roundRectShape = new RoundRectShape(radiusArray, rect, null);
        ShapeDrawable myShapeDrawable = new ShapeDrawable(roundRectShape);
        myShapeDrawable.getPaint().setColor(Color.parseColor(s));
        return myShapeDrawable;

    }

    /**
     * The ¥ sign is one character, so the spans cover [0,1) and [1,end). For example, money "20"
     * gives "¥20" of length 3: the sign is drawn at 15sp and "20" at 22sp. A null money value
     * appends as the text "null".
     */
    private void setMoney(SuperViewHolder holder, String money) {
        StringBuilder money_str = new StringBuilder();
        money_str.append("￥").append(money);
        SpannableString ss = new SpannableString(money_str.toString());
        int size1 = DensityUtil.sp2px(15f);
        int size2 = DensityUtil.sp2px(22f);
        ss.setSpan(new AbsoluteSizeSpan(size1), 0, "￥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(size2), "￥".length(), money_str.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) holder.getView(R.id.money);
        textView.setText(ss);
    }

    /**
     * The int is turned into its decimal string by concatenation with an empty string.
     */
    private void setHasNums(SuperViewHolder holder, int has_nums) {
        TextView textView = (TextView) holder.getView(R.id.has_nums);
        textView.setText(has_nums + "");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        v.getId();
    }
}
