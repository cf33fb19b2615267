/*
 * Binds each Product to a row showing its name, serial, sale price and quantity, plus a rounded
 * image loaded by BindingUtils; every row hides the original-price field.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Product;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 商品预约列表
 */
public class ZPTBrokerageOrderProductAdapter extends ListBaseAdapter<Product> {

    public ZPTBrokerageOrderProductAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_order_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Product item = mDataList.get(position);
        setText(holder, R.id.tv_name, item.getName());
        setText(holder, R.id.tv_sku, item.getSerial());
        setText(holder, R.id.tv_price, "￥" + item.saler_price);
        // INVISIBLE rather than GONE keeps the field's space, so the row layout does not shift.
        holder.getView(R.id.tv_org_price).setVisibility(View.INVISIBLE);
        setText(holder, R.id.tv_order_amount, item.number + "件");
        BindingUtils.loadRoundImg(((ImageView) holder.getView(R.id.iv_product)), item.image);
    }
}
