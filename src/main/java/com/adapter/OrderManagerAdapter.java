/*
 * Binds each order in the inherited data list to a row, showing buyer, product image and text, a
 * struck-through original price, a highlighted paid price, an optional unit and the status. Taps
 * on a row's detail and refund views go to the registered OnClickListener with that row's order
 * id, plus the paid price for refunds; with no listener set, taps do nothing.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.ordermanager.ManagerOrder;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class OrderManagerAdapter extends ListBaseAdapter<ManagerOrder> {
    public interface OnClickListener {
        void gotoDetail(String id);

        void reFund(String id, String price);
    }

    /**
     * Stays null until setOnClickListener is called; both click handlers check for that.
     */
    OnClickListener mOnClickListener;

    public void setOnClickListener(OrderManagerAdapter.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public OrderManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_order_manager;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ManagerOrder item = mDataList.get(position);
        setText(holder, R.id.tv_name, item.full_name);
        setText(holder, R.id.tv_phone, item.mobile);
        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_imgUrl), getDataList().get(position).goods_image);
        setText(holder, R.id.tv_productName, item.goods_desc);
        setText(holder, R.id.tv_oldPrice, "¥" + item.origin_price);
        ((TextView) holder.getView(R.id.tv_oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setText(holder, R.id.tv_state, item.status_name);
        ((TextView) holder.getView(R.id.tv_price)).setText(Html.fromHtml(("¥" + item.pay_price)
                .replace(item.pay_price, "<font color= '#FF9800'><big><big>KEY</big><big></font>").replace("KEY", item.pay_price)));
        // An empty unit sets blank text, so a recycled row does not keep the previous order's
        // unit.
        if (!AbStrUtil.isEmpty(item.unit))
            ((TextView) holder.getView(R.id.tv_unit)).setText(String.format("/%s", item.unit));
        else
            ((TextView) holder.getView(R.id.tv_unit)).setText("");
        // A new listener per bind captures this row's order, so a recycled view reports the order
        // it now shows.
        holder.getView(R.id.tv_goto_detail).setOnClickListener(new GotoDetailClickListener(item));
        // The refund view shows only when status is exactly "1".
        holder.getView(R.id.tv_refund).setVisibility("1".equals(item.status) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_refund).setOnClickListener(new RefundClickListener(item));
    }

    private class GotoDetailClickListener implements View.OnClickListener {

        private GotoDetailClickListener(ManagerOrder item) {
            this.item = item;
        }

        final ManagerOrder item;

        @Override
        @SingleClick
        public void onClick(View v) {
            if (mOnClickListener != null)
                mOnClickListener.gotoDetail(item.id);
        }

    }

    private class RefundClickListener implements View.OnClickListener {

        private RefundClickListener(ManagerOrder item) {
            this.item = item;
        }

        final ManagerOrder item;

        @Override
        @SingleClick
        public void onClick(View v) {
            if (mOnClickListener != null)
                mOnClickListener.reFund(item.id, item.pay_price);
        }

    }

}
