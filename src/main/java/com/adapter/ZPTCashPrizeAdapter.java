/*
 * Binds each CashPrizeInfo row of a prize list into the item_zpt_cash_prize layout, choosing
 * labels by the prize type string given to the constructor. Customer, alliance, dealer, store and
 * join time are filled for every type. The order line and the optional second counter line depend
 * on whether the type is "1", "2", "3" or "4". The record button gets a
 * ZPTCashPrizeRecordClickListener built from this adapter and the row position, and
 * setOnViewListener stores a callback in the package-visible field.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.cydador.judanbao.R;
import com.model.union.CashPrizeInfo;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * <p>描述：集单宝现金礼物</p>
 */
public class ZPTCashPrizeAdapter extends ListBaseAdapter<CashPrizeInfo> {

    /**
     * Fixed for the adapter's lifetime; any value outside "1" to "4" leaves the order and counter
     * views with whatever the layout or an earlier bind put there.
     */
    private String prizrType;
    onItemClickListener mOnItemClickListener;

    /**
     *
     * @param context 上下文
     * @param prizrType 奖品类型 ("1" ~ "4")
     */
    public ZPTCashPrizeAdapter(Context context,String prizrType) {
        super(context);
        this.prizrType = prizrType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_cash_prize;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // An empty name or mobile, as judged by AbStrUtil.isEmpty, is replaced by an empty string
        // before the two-space join, so fullname "Li" with an empty mobile shows "Li  ".
        setText(holder, R.id.tv_customerName, (AbStrUtil.isEmpty(mDataList.get(position).fullname)? "" : mDataList.get(position).fullname)+"  "+(AbStrUtil.isEmpty(mDataList.get(position).mobile)? "" :mDataList.get(position).mobile));
        setText(holder, R.id.tv_union, mDataList.get(position).alliance_name);
        setText(holder, R.id.tv_storeName, "归属经销商: "+mDataList.get(position).store_name);
        setText(holder, R.id.tv_lineShop, "归属门店: "+mDataList.get(position).title);
        setText(holder, R.id.tv_joinDate, "参与时间: "+mDataList.get(position).create_time);

        if ("1".equals(prizrType)){
            setText(holder, R.id.tv_orderNums, "互动兑奖次数: "+mDataList.get(position).interactive_num);
            // Type "1" has no second counter, so the view is hidden; the other branches set it
            // visible again explicitly.
            holder.getView(R.id.tv_eggNums).setVisibility(View.GONE);
        }else if ("2".equals(prizrType)){
            setText(holder, R.id.tv_orderNums, "有效连单数: 剩余"+mDataList.get(position).surplus_prize_num+"/共计"+mDataList.get(position).all_prize_num);
            setText(holder, R.id.tv_eggNums, "可兑换礼品: "+(AbStrUtil.isEmpty(mDataList.get(position).prize_name)? "无" :mDataList.get(position).prize_name));
            holder.getView(R.id.tv_eggNums).setVisibility(View.VISIBLE);
        }else if ("3".equals(prizrType)){
            // A way_type of "1" labels order as a signed-order count and any other value labels it
            // as a paid amount; type "4" uses the same rule.
            setText(holder, R.id.tv_orderNums, ("1".equals(mDataList.get(position).way_type)? "有效签单数: " : "有效支付金额: ")+mDataList.get(position).order);
            setText(holder, R.id.tv_eggNums, "可抽奖次数:剩余 "+mDataList.get(position).surplus_draw_num+"/共计"+mDataList.get(position).all_draw_num);
            holder.getView(R.id.tv_eggNums).setVisibility(View.VISIBLE);
        }else if ("4".equals(prizrType)){
            //砸金蛋
            setText(holder, R.id.tv_orderNums, ("1".equals(mDataList.get(position).way_type)? "有效签单数: " : "有效支付金额: ")+mDataList.get(position).order);
            setText(holder, R.id.tv_eggNums, "可砸金蛋个数:剩余 "+mDataList.get(position).surplus_eggs_num+"/共计"+mDataList.get(position).all_eggs_num);
            holder.getView(R.id.tv_eggNums).setVisibility(View.VISIBLE);
        }

        //互动记录
        if ("1".equals(prizrType)){
            // Only type "1" relabels the button; other types keep the layout's text.
            setText(holder, R.id.btn_record, "互动记录");
        }

        // A new listener is attached on every bind, so the position it carries matches the row
        // currently shown.
        holder.getView(R.id.btn_record).setOnClickListener(new ZPTCashPrizeRecordClickListener(this, position));
    }



    public void setOnViewListener(onItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick(String qrcode_id,String interactive_id);            //互动记录
    }
}
