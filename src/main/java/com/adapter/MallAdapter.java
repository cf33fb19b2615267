/*
 * Binds prizes into list rows showing the name, the price in points, an exchange label that
 * reflects stock, and a center-cropped image. Each bind gives the row a new
 * MallExchangeClickListener holding this adapter and the position. The exchange callback is kept
 * in a package-private field set through setOnViewListener.
 */
package com.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.shop.Prize;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class MallAdapter extends ListBaseAdapter<Prize> {


    public MallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_mall;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        setText(holder, R.id.tv_name, getDataList().get(position).product_name);
        TextView tv_score = (TextView) holder.getView(R.id.tv_score);
        // Html.fromHtml colours only the price orange. A price of 500 shows as "500 积分" with just
        // the number highlighted.
        tv_score.setText(Html.fromHtml("<font color='#FF9800'>" + getDataList().get(position).price + "</font> 积分"));
        TextView tv_exchange = (TextView) holder.getView(R.id.tv_exchange);
        // A storage of exactly "0" marks the prize as sold out, giving the 已售罄 label, grey text
        // and a dark outline. Any other value, null included, gives 兑换 in the primary colour.
        // Calling "0".equals keeps a null storage from throwing.
        tv_exchange.setText("0".equals(getDataList().get(position).storage)? "已售罄" : "兑换");
        tv_exchange.setTextColor("0".equals(getDataList().get(position).storage)? mContext.getResources().getColor(R.color.black_66) : mContext.getResources().getColor(R.color.colorPrimary));
        tv_exchange.setBackgroundResource("0".equals(getDataList().get(position).storage)? R.drawable.corners_stroke_dark_bg : R.drawable.corners_stroke_primary_bg);

        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_imgUrl), getDataList().get(position).image);
        // Clicks go through MallExchangeClickListener, which forwards the position to the exchange
        // listener.
        holder.getView(R.id.rl_content).setOnClickListener(new MallExchangeClickListener(this, position));
    }


    public interface onExchangeClickListener {
        void onExchangeClick(int postion);
    }

    /**
     * Package-private, so classes in com.adapter can read it directly.
     */
    onExchangeClickListener mOnExchangeClickListener;

    public void setOnViewListener(onExchangeClickListener li) {
        this.mOnExchangeClickListener = li;
    }


}
