/*
 * Binds each GroupBookingOrder into a list_item_group_booking_order row: payer name and phone,
 * goods image and text, group size and status, struck-through original price, order status,
 * enlarged orange price and unit. The detail button passes the order id to gotoDetail; the refund
 * button, shown for one status code only, passes the id and the paid amount to reFund. Both go
 * through OnClickListenerWrapper's onSingleClick and do nothing when no listener is set.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.groupbooking.GroupBookingOrder;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 拼团订单列表：付款人、商品、价格和状态；详情与退款交给 setOnClickListener 给的监听。
 */
public class GroupBookingOrderAdapter extends ListBaseAdapter<GroupBookingOrder> {

    public interface OnClickListener {
        /**
         * Receives the order entry's id field.
         */
        void gotoDetail(String groupBookingId);

        /**
         * Receives the order's id and its pay_price, not the group_price shown in the row.
         */
        void reFund(String groupBookingId, String pay_price);
    }

    private OnClickListener mOnClickListener;

    public GroupBookingOrderAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_group_booking_order;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final GroupBookingOrder item = mDataList.get(position);
        setText(holder, R.id.tv_name, item.full_name);
        setText(holder, R.id.tv_phone, item.mobile);
        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_imgUrl), item.goods_image);
        setText(holder, R.id.tv_productName, item.goods_desc);
        setText(holder, R.id.tv_groupNum, String.format("%s人团", item.group_nums));
        // The group status is shown as text here, while the group list maps its status codes to
        // icons.
        setText(holder, R.id.tv_groupStatus, item.group_status_name);
        setText(holder, R.id.tv_oldPrice, "¥" + item.origin_price);
        ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setText(holder, R.id.tv_state, item.order_status_name);
        ((TextView) holder.getView(R.id.tv_price)).setText(priceText(item.group_price));
        // 单位为空时也要清掉，复用的行不能留着上一单的单位
        setText(holder, R.id.tv_unit, AbStrUtil.isEmpty(item.unit) ? "" : String.format("/%s", item.unit));

        // Listeners are set again on every bind, so a recycled row's buttons point to this order.
        holder.getView(R.id.tv_goto_detail).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.gotoDetail(item.id);
            }
        });
        // 与订单详情页一致：只有状态码 "3" 可以退款
        holder.getView(R.id.tv_refund).setVisibility("3".equals(item.order_status_code) ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden; a GONE view gets no taps.
        holder.getView(R.id.tv_refund).setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.reFund(item.id, item.pay_price);
            }
        });
    }

    /**
     * "¥99" with only the number enlarged; an empty price gives "¥" alone.
     */
    private static CharSequence priceText(String price) {
        if (AbStrUtil.isEmpty(price)) {
            return "¥";
        }
        // Same markup as the group list's price but in #FF9800; htmlEncode keeps characters such
        // as < in the price from being read as tags.
        return Html.fromHtml("¥<font color= '#FF9800'><big><big>" + TextUtils.htmlEncode(price) + "</big></big></font>");
    }
}
