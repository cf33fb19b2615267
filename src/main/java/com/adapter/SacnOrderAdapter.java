/*
 * Binds Product items into order rows showing name, serial, a struck-through original price, sale
 * price, quantity and a rounded product image loaded through BindingUtils.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Product;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class SacnOrderAdapter extends ListBaseAdapter<Product> {
    public SacnOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_order_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        Product item = mDataList.get(position);

        setText(holder, R.id.tv_name, item.getName());

        setText(holder, R.id.tv_sku, item.getSerial());

        ((TextView) holder.getView(R.id.tv_org_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price falls back from goods_price to price and then to "0.0", tested with
        // AbStrUtil.isEmpty; an empty goods_price with price "12" shows ￥12.
        setText(holder, R.id.tv_org_price, String.format("￥%s", AbStrUtil.isEmpty(item.goods_price) ? (AbStrUtil.isEmpty(item.price) ? "0.0" : item.price) : item.goods_price));


        setText(holder, R.id.tv_price, "￥" + item.saler_price);

        setText(holder, R.id.tv_nums, "x " + item.getNumber());

        BindingUtils.loadRoundImg((ImageView) holder.getView(R.id.iv_product), item.image);
    }
}
