/*
 * Shows a coupon's detail as one header row followed by one row per product in it. refreshCoupon
 * appends the coupon and its goods to a single Object list and keeps a running product count and
 * money total, which the header row displays. getItemViewType picks the row type from each item's
 * class, and onCreateViewHolder and onBindViewHolder both switch on that type. onClick wraps each
 * click in an AspectJ join point and hands it to SingleClickAspect through a closure built from
 * the adapter, the view and the join point.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.util.BindingUtils;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.model.Product;
import com.model.coupon.Coupon;
import com.ui.reserve.ZPTCouponItemView;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTAuditingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    //---------------------------------------------ZPTAuditingDetailAdapter$AspectJ---------------------------------------------

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        // Runs once at class load, so onClickJoinPoint is set before any onClick call passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTAuditingDetailAdapter.java", ZPTAuditingDetailAdapter.class);
        // Describes onClick as a public void method taking one View named v; this static part is
        // shared by every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.adapter.ZPTAuditingDetailAdapter", "android.view.View", "v", "", "void"), 105);
    }

    /**
     * View type codes returned by getItemViewType. Any item that is neither a Coupon nor a Product
     * gets 0 instead.
     */
    private int AUDITING_INFO_TYPE = 1;
    private int AUDITING_PRODUCT_TYPE = 2;
    private Coupon mCoupon;
    /**
     * Running totals filled by refreshCoupon and shown in the header's number line. They start at
     * zero, and nothing in this class resets them.
     */
    private Double mTotalMoney = 0.0;
    private int productNum = 0;
    /**
     * Holds the coupon followed by its products in display order. Adapter positions index straight
     * into it.
     */
    private List<Object> mDataList = new ArrayList<>();

    /**
     * The context argument is not kept.
     */
    public ZPTAuditingDetailAdapter(Context context) {
    }

    /**
     * Appends rather than replaces: each call adds the coupon and its goods after any earlier
     * items and adds to the totals. For a product with nums "2" and saler_price "9.5", productNum
     * grows by 2 and mTotalMoney by 2 × 9.5 = 19.0. A non-numeric nums or saler_price makes
     * Integer.valueOf or Double.valueOf throw NumberFormatException before notifyDataSetChanged
     * runs.
     */
    public void refreshCoupon(Coupon coupon) {
        mCoupon = coupon;
        mDataList.add(mCoupon);
        // With no goods, only the coupon row is added and the totals stay as they were.
        if (coupon.goods != null) {
            for (Product product : mCoupon.goods) {
                mDataList.add(product);
                productNum = productNum + Integer.valueOf(product.nums);
                mTotalMoney = mTotalMoney + ArithUtil.mul(Integer.valueOf(product.nums), Double.valueOf(product.saler_price));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == AUDITING_INFO_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zpt_auditing_detail, parent, false);
            holder = new CouponInfoHolder(view);
        } else if (viewType == AUDITING_PRODUCT_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_zpt_order_product, parent, false);
            holder = new OrderProductHolder(view);
        }
        return holder;
    }

    /**
     * Dispatches on the clicked view's id. The switch holds only a default branch, so every id
     * falls through to it.
     */
    static final void handleClick(ZPTAuditingDetailAdapter adapter, View view, JoinPoint joinPoint) {
        int id = view.getId();
        switch (id) {
            default:
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Bundles the static part with this adapter as both this and target, and the clicked
            // view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The args order {adapter, view, joinPoint} must match the indexes read in
            // ZPTAuditingDetailAdapterClickClosure.run.
            aspect.aroundJoinPoint((new ZPTAuditingDetailAdapterClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect leave onClick as they are, without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }

    /**
     * Chooses the row type from the item's class, checking Coupon before Product.
     */
    public int getItemViewType(int position) {
        if (mDataList.get(position) instanceof Coupon) {
            return AUDITING_INFO_TYPE;
        } else if (mDataList.get(position) instanceof Product) {
            return AUDITING_PRODUCT_TYPE;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponInfoHolder) {
            // The count and money shown below come from the totals collected by refreshCoupon, not
            // from this coupon's own fields.
            Coupon coupon = (Coupon) mDataList.get(position);
            ((CouponInfoHolder) holder).mCouponNo.setText("优惠券号: " + coupon.code);
            setMoney(((CouponInfoHolder) holder).mMoney, coupon.discount);
            ((CouponInfoHolder) holder).mDate.setText(coupon.valid_date);
            ((CouponInfoHolder) holder).mContent.setText(Html.fromHtml(coupon.limit_txt));
            ((CouponInfoHolder) holder).mActivity.setText(Html.fromHtml(coupon.gift_txt));
            ((CouponInfoHolder) holder).mShop.setText(coupon.fixed_shop);
            ((CouponInfoHolder) holder).mState.setText(coupon.status);
            String color = "#FFfe3950";
            // The total is rounded to two places by ArithUtil.round and then passed through
            // ArithUtil.format.
            String moneyStr = "￥" + ArithUtil.format(ArithUtil.round(mTotalMoney, 2));
            String test = "共" + String.valueOf(productNum) + "件,总计" + moneyStr;
            SpannableString span = new SpannableString(test);
            // Colours only the count. It starts right after the one-character "共", so with
            // productNum 12 in "共12件,总计…" it covers indices 1 to 3, which is "12".
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), "共".length(), "共".length() + String.valueOf(productNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours the money part, counted back from the end by moneyStr's length. It therefore
            // covers the whole "￥" amount however many digits the count has.
            span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), test.length() - moneyStr.length(), test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((CouponInfoHolder) holder).mNumber.setText(span);
            StringBuilder builder = new StringBuilder();
            builder.append("客        户:  ").append(coupon.linkman).append("    ").append(coupon.mobile).append("\n");
            builder.append("签  单  号:  ").append(coupon.order_no).append("\n");
            builder.append("门        店:  ").append(coupon.shop).append("\n");
            builder.append("签单金额:  ").append("￥").append(coupon.amount).append("\n");
            builder.append("转  发  人:  ").append(coupon.clinkman).append("    ");
            // The forwarder's phone is added only when AbStrUtil.isEmpty reports it non-empty. The
            // spaces before it are appended either way.
            if (!AbStrUtil.isEmpty(coupon.cmobile)) {
                builder.append(coupon.cmobile);
            }
            builder.append("\n");
            // use_time is parsed with Long.valueOf and multiplied by 1000 before
            // DateUtils.getStringDate. A null or non-numeric value throws NumberFormatException.
            builder.append("核        销:  ").append(coupon.saler).append("   ")
                    .append(DateUtils.getStringDate(Long.valueOf(coupon.use_time) * 1000)).append("\n");
            ((CouponInfoHolder) holder).mCouponInfo.setText(builder.toString());
            ((CouponInfoHolder) holder).content_tag.setType(ZPTCouponItemView.Type.TOP);
            ((CouponInfoHolder) holder).limit_tag.setType(ZPTCouponItemView.Type.MIDDLE);
            ((CouponInfoHolder) holder).activity_tag.setType(ZPTCouponItemView.Type.MIDDLE);
            ((CouponInfoHolder) holder).shop_tag.setType(ZPTCouponItemView.Type.TAIL);
        } else if (holder instanceof OrderProductHolder) {
            // Product rows show name, serial with length × width, sale price, the goods price
            // struck through, and the item count.
            Product item = (Product) mDataList.get(position);
            ((OrderProductHolder) holder).mNameTv.setText(item.getName());
            ((OrderProductHolder) holder).mSkuTv.setText(item.getSerial() + " | " + item.length + "×" + item.width);
            ((OrderProductHolder) holder).mPriceTv.setText("￥" + item.saler_price);
            ((OrderProductHolder) holder).mOrgPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((OrderProductHolder) holder).mOrgPriceTv.setText("￥" + item.goods_price);
            ((OrderProductHolder) holder).mOrderAmountTv.setText(item.getNumber() + "件");
            BindingUtils.loadRoundImg(((OrderProductHolder) holder).mProductIv, item.image);
        }
    }


    /**
     * Draws the currency sign smaller than the amount. For discount "50" the text is "￥50": index
     * 0 to 1 gets the sp2px(15f) size and 1 to 3 the sp2px(22f) size. AbsoluteSizeSpan reads both
     * sizes as pixels.
     */
    private void setMoney(TextView mMoney, String discount) {
        StringBuilder money = new StringBuilder();
        money.append("￥");
        money.append(discount);
        SpannableString span = new SpannableString(money.toString());
        int mSmallSize = DensityUtil.sp2px(15f);
        int mBigSize = DensityUtil.sp2px(22f);
        span.setSpan(new AbsoluteSizeSpan(mSmallSize), 0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(mBigSize), "￥".length(), money.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMoney.setText(span);
    }

    /**
     * Looks up the header row's views once per inflated layout, so binding needs no further
     * lookups. The four ZPTCouponItemView fields are set to TOP, MIDDLE, MIDDLE and TAIL on each
     * bind.
     */
    public static class CouponInfoHolder extends RecyclerView.ViewHolder {

        TextView mCouponNo, mMoney, mContent, mActivity, mCouponInfo, mDate, mShop, mState, mNumber;
        ZPTCouponItemView content_tag, limit_tag, activity_tag, shop_tag;

        public CouponInfoHolder(View itemView) {
            super(itemView);
            mCouponNo = itemView.findViewById(R.id.coupon_no);
            mMoney = itemView.findViewById(R.id.money);
            mContent = itemView.findViewById(R.id.content);
            mActivity = itemView.findViewById(R.id.activity);
            mCouponInfo = itemView.findViewById(R.id.coupon_info);
            mDate = itemView.findViewById(R.id.date);
            mShop = itemView.findViewById(R.id.shop);
            mState = itemView.findViewById(R.id.coupon_state);
            mNumber = itemView.findViewById(R.id.number);
            content_tag = itemView.findViewById(R.id.content_tag);
            limit_tag = itemView.findViewById(R.id.limit_tag);
            activity_tag = itemView.findViewById(R.id.activity_tag);
            shop_tag = itemView.findViewById(R.id.shop_tag);
        }
    }

    /**
     * Looks up the product row's views from list_item_zpt_order_product once per inflated layout.
     */
    public static class OrderProductHolder extends RecyclerView.ViewHolder {

        ImageView mProductIv;
        TextView mOrgPriceTv;
        TextView mNameTv;
        TextView mOrderAmountTv;
        TextView mSkuTv;
        TextView mPriceTv;

        public OrderProductHolder(View itemView) {
            super(itemView);
            mProductIv = itemView.findViewById(R.id.iv_product);
            mOrgPriceTv = itemView.findViewById(R.id.tv_org_price);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mOrderAmountTv = itemView.findViewById(R.id.tv_order_amount);
            mSkuTv = itemView.findViewById(R.id.tv_sku);
            mPriceTv = itemView.findViewById(R.id.tv_price);
        }
    }
}
