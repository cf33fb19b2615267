/*
 * Binds group-buy goods into list rows. ListBaseAdapter takes the row layout from getLayoutId and
 * calls onBindItemHolder for each position. That method fills the image, the name, a
 * struck-through original price, a styled selling price and an optional unit from the GroupGoods
 * at that position.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.groupbooking.GroupGoods;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 描述:拼团回显
 */
public class AssociatedGoodAdapter extends ListBaseAdapter<GroupGoods> {

    public AssociatedGoodAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_associated_good;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GroupGoods order = mDataList.get(position);
        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_imgUrl),
                getDataList().get(position).goods_image);
        setText(holder, R.id.tv_productName, order.goods_name);
        setText(holder, R.id.tv_oldPrice, "¥" + order.origin_price);

        TextView tvOldPrice = (TextView) holder.getView(R.id.tv_oldPrice);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线

        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        // Only the number is wrapped in the font markup. For sell_price "12.5", str is "¥12.5" and
        // the first replace gives "¥<font…>KEY…</font>". The second replace puts "12.5" back in
        // place of KEY, so the ¥ sign keeps the default style.
        String str = "¥" + order.sell_price;
        String replace = str.replace(order.sell_price, "<font color= '#333333'><big><big>KEY</big><big></font>");
        replace = replace.replace("KEY", order.sell_price);
        tvPrice.setText(Html.fromHtml(replace));

        TextView tvUnit = (TextView) holder.getView(R.id.tv_unit);
        // Both branches set the text, so a reused row never keeps the previous item's unit; a unit
        // of "kg" shows as "/kg".
        tvUnit.setText(AbStrUtil.isEmpty(order.unit) ? "" : String.format("/%s", order.unit));
    }

}
