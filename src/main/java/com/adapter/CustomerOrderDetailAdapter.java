/*
 * Binds one product line of a customer order in a detail list: name, spec, price, an optional
 * quantity and an image. A struck-through original price is shown unless the parent order's type
 * is "10" or "11".
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.order.CustomerOrder;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class CustomerOrderDetailAdapter extends ListBaseAdapter<CustomerOrder.OrderDetailBean> {
    private CustomerOrder mOrder;
    /**
     * onBindItemHolder reads mOrder.order_type, so this constructor, rather than the one-argument
     * form, must be used before any row is bound.
     */
    public CustomerOrderDetailAdapter(Context context,CustomerOrder order) {
        super(context);
        this.mOrder = order;
    }
    public CustomerOrderDetailAdapter(Context context) {
        super(context);

    }
    @Override
    public int getLayoutId() {
        return R.layout.list_customer_order_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final CustomerOrder.OrderDetailBean product = mDataList.get(position);
        // A null entry in the data list binds nothing.
        if (product != null) {
            setText(holder, R.id.tv_name, product.goods_name);
            setText(holder, R.id.tv_sku, product.spec_name);
            //10联盟活动，11代客下单不显示源价格
            if ("10".equals(mOrder.order_type) || "11".equals(mOrder.order_type)) {
                ((TextView) holder.getView(R.id.tv_org_price)).setVisibility(View.GONE);
            }else{
                setText(holder, R.id.tv_org_price,"￥" + product.price);
                ((TextView) holder.getView(R.id.tv_org_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            setText(holder, R.id.tv_price, "￥"+product.self_purchar_price);
            // The quantity is shown as "x 3" for num "3", and hidden when AbStrUtil.isEmpty
            // reports num as empty.
            if (!AbStrUtil.isEmpty(product.num)) {
                setText(holder, R.id.tv_nums, "x " + product.num);
                ((TextView) holder.getView(R.id.tv_nums)).setVisibility(View.VISIBLE);
            }else{
                ((TextView) holder.getView(R.id.tv_nums)).setVisibility(View.GONE);
            }
            BindingUtils.loadCornerCenterImgCrop(((ImageView) holder.getView(R.id.iv_product)), product.goods_image);
        }
    }
}
