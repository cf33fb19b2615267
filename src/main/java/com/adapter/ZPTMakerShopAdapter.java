/*
 * Lists the maker settings of each shop: name, recruitment state, and first- and second-level
 * commission rewards. It opens ZPTMakerSettingActivity for the shop whose edit button is tapped.
 * For each level a type flag picks between one combined reward and a deposit/final pair. The shop
 * id travels from bind to click as the edit button's tag.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.MakerShop;
import com.ui.maker.ZPTMakerSettingActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTMakerShopAdapter extends ListBaseAdapter<MakerShop> implements View.OnClickListener {

    public ZPTMakerShopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_maker_shop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MakerShop shop = getDataList().get(position);
        setText(holder, R.id.tv_shop_name, "店铺名称  " + shop.title);
        setText(holder, R.id.tv_1, "千粉招募:  " + shop.is_sale_name);
        // A res_type of "1" shows the single reward in tv_2; any other value, null included, shows
        // the deposit and final rewards in tv_3 and tv_4. All three visibilities are set in both
        // branches, so a recycled row never keeps the other layout.
        if ("1".equals(shop.res_type)) {
            setText(holder, R.id.tv_2, "一级佣金奖励: " + shop.sale_order_reward);
            holder.getView(R.id.tv_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_3).setVisibility(View.GONE);
            holder.getView(R.id.tv_4).setVisibility(View.GONE);
        } else {
            setText(holder, R.id.tv_3, "一级订金佣金奖励: " + shop.order_reward_deposit);
            setText(holder, R.id.tv_4, "一级尾款佣金奖励: " + shop.order_reward_final);
            holder.getView(R.id.tv_2).setVisibility(View.GONE);
            holder.getView(R.id.tv_3).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_4).setVisibility(View.VISIBLE);
        }


        // Same choice for the second level, driven by res_type2 and tv_5 to tv_7.
        if ("1".equals(shop.res_type2)) {
            setText(holder, R.id.tv_5, "二级佣金奖励: " + shop.sale_order_reward2);
            holder.getView(R.id.tv_5).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_6).setVisibility(View.GONE);
            holder.getView(R.id.tv_7).setVisibility(View.GONE);
        } else {
            setText(holder, R.id.tv_6, "二级订金佣金奖励: " + shop.order_reward2_deposit);
            setText(holder, R.id.tv_7, "二级尾款佣金奖励: " + shop.order_reward2_final);
            holder.getView(R.id.tv_5).setVisibility(View.GONE);
            holder.getView(R.id.tv_6).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_7).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.btn_edit).setOnClickListener(this);
        holder.getView(R.id.btn_edit).setTag(shop.id);

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_edit:
                // The activity receives SETTING_TYPE 2 and the shopId extra; the tag is cast to
                // String, so shop.id must be a String.
                mContext.startActivity(
                        new Intent(mContext, ZPTMakerSettingActivity.class)
                                .putExtra("SETTING_TYPE", 2)
                                .putExtra("shopId", (String) v.getTag())

                );
                break;
        }

    }


}
