/*
 * Lists Shop entries in the item_zpt_lineshop layout on top of ListBaseAdapter, which holds the
 * data list and supplies the row holder. Each row shows the shop name, plus the contact and mobile
 * number behind fixed label prefixes.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.Shop;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTLineshopAdapter extends ListBaseAdapter<Shop> {
    public ZPTLineshopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_lineshop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes getDataList() directly, so each row maps one-to-one to a Shop.
        Shop shop = getDataList().get(position);
        setText(holder,R.id.product_name,shop.shopName);
        setText(holder,R.id.name,"联  系  人: "+shop.contact);
        setText(holder,R.id.mobile,"联系电话: "+shop.mobile);
    }
}
