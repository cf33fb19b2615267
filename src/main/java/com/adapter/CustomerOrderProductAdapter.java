/*
 * Binds the product rows nested inside each customer order list item. Each row gets a rounded
 * image, the spec, an optional quantity and the price, plus a struck-through original price except
 * for order types "10" and "11". For order types "4", "7", "8" and "10" a type badge is shown, and
 * the name is padded with spaces measured to the badge text's width. Taps on a row call the
 * OnListener supplied by the parent adapter.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.model.order.CustomerOrder;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class CustomerOrderProductAdapter extends ListBaseAdapter<CustomerOrder.OrderDetailBean> {
    OnListener mOnListener;
    private CustomerOrder mOrder;

    /**
     * The order supplies order_type for every row and the listener handles row taps; both are
     * dereferenced on bind, so rows need this constructor.
     */
    public CustomerOrderProductAdapter(Context context,CustomerOrder order, OnListener onListener) {
        super(context);
        this.mOnListener = onListener;
        this.mOrder = order;
    }

    public CustomerOrderProductAdapter(Context context) {
        super(context);
    }

    public interface OnListener {
        void gotoOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_customer_order_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CustomerOrder.OrderDetailBean product = mDataList.get(position);
        if (product != null) {
            BindingUtils.loadRoundImg(((ImageView) holder.getView(R.id.iv_product)), product.goods_image);
            setText(holder, R.id.tv_sku, product.spec_name);
            if (!AbStrUtil.isEmpty(product.num)) {
                setText(holder, R.id.tv_num, "x" + product.num);
                ((TextView) holder.getView(R.id.tv_num)).setVisibility(View.VISIBLE);
            }else{
                ((TextView) holder.getView(R.id.tv_num)).setVisibility(View.GONE);
            }
            setText(holder, R.id.tv_price, "￥" + product.self_purchar_price);
            //10联盟活动，11代客下单不显示源价格
            if ("10".equals(mOrder.order_type) || "11".equals(mOrder.order_type)) {
                ((TextView) holder.getView(R.id.tv_original_price)).setVisibility(View.GONE);
            }else{
                // The strike-through is applied through the paint flags, and the view is set
                // visible again because a recycled holder may have hidden it for a type "10" or
                // "11" order.
                setText(holder, R.id.tv_original_price, "￥" + product.price);
                //加中间线
                ((TextView) holder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) holder.getView(R.id.tv_original_price)).setVisibility(View.VISIBLE);
            }
            //7，成功限量购 8，成功秒杀购 4拼团成功 10联盟活动
            if ("4".equals(mOrder.order_type)||"7".equals(mOrder.order_type)||"8".equals(mOrder.order_type)||"10".equals(mOrder.order_type)) {
                // The name text starts with spaces as wide as the badge text plus five more, so
                // the goods name begins after a stretch at least as wide as the badge label.
                setText(holder, R.id.tv_name, setTvStringWidth(holder, R.id.tv_order_type, R.id.tv_name, product.order_type_text) + "     " + product.goods_name);
                ((TextView) holder.getView(R.id.tv_order_type)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_order_type)).setText(product.order_type_text);
            }else{
                ((TextView) holder.getView(R.id.tv_order_type)).setVisibility(View.GONE);
                setText(holder, R.id.tv_name, product.goods_name);
            }
            holder.getView(R.id.container).setOnClickListener(view -> mOnListener.gotoOrder());
        }
    }

    /**
     * 动态获取空格数
     */
    private String setTvStringWidth(SuperViewHolder holder, int viewId1, int viewId2, String address) {
        //预估距离字体
        String spaceStr = "";
        // A null or empty label, as judged by AbStrUtil.isEmpty, yields an empty prefix.
        if (AbStrUtil.isEmpty(address)) {
            spaceStr = "";
        } else {
            TextView tv1 = (TextView) holder.getView(viewId1);
            TextView tv2 = (TextView) holder.getView(viewId2);
            TextPaint paint1 = tv1.getPaint();
            TextPaint paint2 = tv2.getPaint();
            // Counts how many spaces in viewId2's paint fit into the label's width in viewId1's
            // paint. Both widths are truncated to int and the division truncates, so a 42px label
            // with a 5px space gives 8 spaces. Only the string argument is measured, so the badge
            // view's text need not be set first.
            int width1 = (int) paint1.measureText(address);
            int width2 = (int) paint2.measureText(" ");
            int mum = width1 / width2;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mum; i++) {
                sb.append(" ");
            }
            spaceStr = sb.toString(); //相应长度的空格
        }
        return spaceStr;

    }
    /**
     * 字体大小设置
     */
    private void setMoney(TextView tv, String s1, String s2) {

        // 字体大小设置
        int size1 = DensityUtil.sp2px(14);
        int size2 = DensityUtil.sp2px(16);
        // s1 gets 14sp and s2 gets 16sp, both converted to pixels, and the spans split the text at
        // s1.length(); for example, s1 "￥" and s2 "9.9" give a 14sp symbol and a 16sp amount.
        SpannableString ss = new SpannableString(s1 + s2);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size1);
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(size2);
        ss.setSpan(ass, 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ass1, s1.length(), (s1 + s2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }
}
