/*
 * Renders a list of makers with their status, contact, shop and inviter details, and routes each
 * row's buttons to one OnBtnListener supplied at construction. Binding sets per-row state from the
 * Maker's string flags: set_money drives the bonus toggle's label and colours, and buy_button with
 * show_del decides the divider. The Maker is stored as the tag on five buttons so the adapter-wide
 * onClick can recover it, while the bonus toggle captures the Maker and its position directly.
 * Every callback is skipped when the listener is null.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.maker.Maker;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Binds one Maker per row. The bonus toggle has its own wrapper listener. The customer,
 * commission, clear, open-account and renew buttons share this adapter's onClick and read their Maker
 * from the view tag.
 */
public class ZPTMakerAdapter extends ListBaseAdapter<Maker> implements View.OnClickListener {
    /**
     * May be null; every call site checks it before dispatching.
     */
    private OnBtnListener onBtnListener;

    public ZPTMakerAdapter(Context context, OnBtnListener listener) {
        super(context);
        onBtnListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_maker;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Maker maker = getDataList().get(position);
        if (maker != null) {
            
            setText(holder, R.id.tv_status, maker.status_name);
            setText(holder, R.id.tv_name, maker.real_name);
            setText(holder, R.id.tv_phone, " " + maker.mobile);

            setText(holder, R.id.tv_shop, "所属门店:  " + maker.line_shop_name);
            setText(holder, R.id.tv_inviter_name, "邀请方:  " + maker.saler_name);
            setText(holder, R.id.tv_inviter_phone, "邀请方手机号:  " + maker.saler_mobile);

            // A set_money of "0" gives the "关闭奖金" label with a grey border and black_99 text; any
            // other value, null included, gives "开启奖金" with the primary border and colour.
            setText(holder, R.id.btn_open, "0".equals(maker.set_money) ? "关闭奖金" : "开启奖金");
            holder.getView(R.id.btn_open).setBackgroundResource(
                    "0".equals(maker.set_money)?
                            R.drawable.corners_stroke_blackbb_bg
                            :R.drawable.corners_stroke_primary_bg);
            ((Button)holder.getView(R.id.btn_open)).setTextColor("0".equals(maker.set_money) ? mContext.getResources().getColor(R.color.black_99): mContext.getResources().getColor(R.color.colorPrimary));

            // Shows the first character of real_name as the avatar initial; the empty check keeps
            // substring from throwing on an empty name.
            if (!AbStrUtil.isEmpty(maker.real_name)) {
                setText(holder, R.id.iv_xing, maker.real_name.substring(0, 1));

            }

            // Both buttons are set visible on every bind, so a recycled row shows them whatever
            // state it held before.
            holder.getView(R.id.btn_customer).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_commission).setVisibility(View.VISIBLE);

            //buy_button 与 show_del 都为 "0" 时隐藏分割线
            if ("0".equals(maker.buy_button) && "0".equals(maker.show_del)){
                holder.getView(R.id.iv_line_2).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.iv_line_2).setVisibility(View.VISIBLE);
            }

            // Tagging each button with the row's Maker lets the single onClick below cast it back
            // without a position lookup.
            holder.getView(R.id.btn_clear).setOnClickListener(this);
            holder.getView(R.id.btn_clear).setTag(maker);
            holder.getView(R.id.btn_open_account).setOnClickListener(this);
            holder.getView(R.id.btn_open_account).setTag(maker);
            holder.getView(R.id.btn_renew).setOnClickListener(this);
            holder.getView(R.id.btn_renew).setTag(maker);
            holder.getView(R.id.btn_commission).setOnClickListener(this);
            holder.getView(R.id.btn_commission).setTag(maker);
            holder.getView(R.id.btn_customer).setOnClickListener(this);
            holder.getView(R.id.btn_customer).setTag(maker);

            // Unlike the tagged buttons, the toggle passes the bind-time position as well, so the
            // listener also receives which row was toggled.
            holder.getView(R.id.btn_open).setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    if (onBtnListener != null)
                        onBtnListener.openOrColse(maker,position);
                }
            });


        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        switch (v.getId()) {

            case R.id.btn_customer:
                if (onBtnListener != null)
                    onBtnListener.gotoCustomer((Maker) v.getTag());
                break;
            case R.id.btn_commission:
                if (onBtnListener != null)
                    onBtnListener.gotoCommission((Maker) v.getTag());
                break;
            case R.id.btn_clear:
                if (onBtnListener != null)
                    onBtnListener.clearMaker((Maker) v.getTag());
                break;
            case R.id.btn_open_account:
                if (onBtnListener != null)
                    onBtnListener.openAccount((Maker) v.getTag());
                break;
            case R.id.btn_renew:
                if (onBtnListener != null)
                    onBtnListener.renewMaker((Maker) v.getTag());
                break;


        }

    }


    /**
     * openOrColse receives the Maker and its row position; the other five methods receive only the
     * Maker taken from the button's tag.
     */
    public interface OnBtnListener {
        void openOrColse(Maker maker,int position);

        void gotoCustomer(Maker maker);

        void gotoCommission(Maker maker);

        void clearMaker(Maker maker);

        void openAccount(Maker maker);

        void renewMaker(Maker maker);


    }

}
