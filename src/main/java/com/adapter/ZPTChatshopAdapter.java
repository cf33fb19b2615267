/*
 * Lists shops for instant chat and opens ZPTChatPeopleActivity with the shop's id and name when a
 * row is tapped. A shop whose id is "-1" is a placeholder row instead. It shows a binding notice
 * in place of a name, takes no clicks, hides its arrow and divider, and uses a transparent
 * background with 14sp text.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.Shop;
import com.ui.msg.ZPTChatPeopleActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * <p>描述：集单宝--即时联系</p>
 */
public class ZPTChatshopAdapter extends ListBaseAdapter<Shop> {

    public ZPTChatshopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_chat_shop;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Shop shop = getDataList().get(position);
        // The constant is compared first, so a null id counts as a real shop rather than throwing.
        if (!"-1".equals(shop.id)) {
            setText(holder, R.id.name, shop.shopName);

            holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //只有 默认数据 不需要跳转，其它的都要跳转
                    if (!"-1".equals(shop.id)) {
                        mContext.startActivity(new Intent(mContext, ZPTChatPeopleActivity.class)
                                .putExtra("SHOP_ID",shop.id)
                                .putExtra("SHOP_NAME",shop.shopName));
                    }

                }
            });



        }else{
            String notice = "\n注意:导购需要先在集客猫个人中心——导购入口,绑定账号,才能使用即时聊天服务。\n\n";
            //默认数据 提示
            setText(holder,R.id.name,notice);
            // Clearing the listener stops a recycled row from keeping the click handler of a real
            // shop.
            holder.getView(R.id.rl).setOnClickListener(null);

            //其它个人 信息隐藏
            holder.getView(R.id.iv_arrow).setVisibility(View.GONE);
            holder.getView(R.id.line).setVisibility(View.GONE);
            holder.getView(R.id.rl).setBackgroundColor(mContext.getResources().getColor(R.color.transpant));
            ((TextView)holder.getView(R.id.name)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }


    }


}
