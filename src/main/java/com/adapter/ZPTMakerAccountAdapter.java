/*
 * Shows a list of maker accounts, one row each with the shop name, expiry time and remaining days,
 * and hands the tapped account to the OnSelectListener given at construction.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.MakerAccount;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTMakerAccountAdapter extends ListBaseAdapter<MakerAccount> {
    OnSelectListener mSelectListener;
    public ZPTMakerAccountAdapter(Context context,OnSelectListener listener) {
        super(context);
        mSelectListener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_select_account;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MakerAccount shop = getDataList().get(position);
        setText(holder, R.id.tv_shop_name, shop.shop_name);
        setText(holder, R.id.tv_1,"有效期至: "+shop.expire_time);
        setText(holder, R.id.tv_2, "剩余天数: "+shop.limit_day);

        // The listener is rebuilt on every bind and captures this row's shop, so a recycled row
        // reports the account it currently shows.
        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                mSelectListener.selectAccount(shop);
            }
        });
    }

    /**
     * Implemented by the caller that constructs the adapter; receives the MakerAccount of the
     * tapped row.
     */
    public interface OnSelectListener{
        public void selectAccount(MakerAccount shop);
    }


}
