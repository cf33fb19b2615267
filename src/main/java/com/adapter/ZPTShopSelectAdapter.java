/*
 * Lists Shop rows by name for a single choice. The row whose id matches the shop given at
 * construction is drawn in the primary colour, and every other row in black_33. A tap on any row
 * passes that shop to the listener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.Shop;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTShopSelectAdapter extends ListBaseAdapter<Shop> {


    private OnSelectListener mSelectListener;
    /**
     * Fixed at construction, so the highlight does not follow later taps unless the adapter is
     * rebuilt.
     */
    private Shop mSelectShop;

    public ZPTShopSelectAdapter(Context context, OnSelectListener selectListener, Shop selectShop) {

        super(context);
        this.mSelectListener = selectListener;
        this.mSelectShop = selectShop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_select_shop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final Shop shop = mDataList.get(position);

        setText(holder, R.id.tv_shop_name, shop.name);
        // A null id on either side means no highlight. The else branch resets the colour on
        // recycled holders.
        if (shop.id != null && mSelectShop != null && shop.id.equals(mSelectShop.id)) {
            ((TextView) holder.getView(R.id.tv_shop_name)).setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            ((TextView) holder.getView(R.id.tv_shop_name)).setTextColor(mContext.getResources().getColor(R.color.black_33));
        }


        holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the listener is null, taps do nothing.
                if (mSelectListener != null) {
                    mSelectListener.selectShop(shop);
                }
            }
        });
    }

    public interface OnSelectListener {
        void selectShop(Shop shop);
    }
}
