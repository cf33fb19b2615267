/*
 * Binds Saler rows with a round avatar, name, mobile, customer count and store. It attaches a
 * ZPTSalerItemClickListener to each row's content view, built with this adapter and the row's
 * position.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Saler;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTSalerAdapter extends ListBaseAdapter<Saler> {

    /**
     * Package-visible; set only through setOnViewListener and may stay null.
     */
    onSwipeListener mOnSwipeListener;

    public ZPTSalerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_saler;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        Saler guide = mDataList.get(position);
        BindingUtils.loadRoundHeadImg((ImageView) holder.getView(R.id.iv_avatar), guide.avatar);
        setText(holder, R.id.iv_name, guide.nickname);
        setText(holder, R.id.tv_mobile, guide.mobile);
        setText(holder, R.id.tv_nums, guide.customer_num);
        setText(holder, R.id.tv_store, guide.shop);
        // The position is fixed at bind time, so a row's listener keeps that index until the row
        // is bound again.
        holder.getView(R.id.rl_content).setOnClickListener(new ZPTSalerItemClickListener(this, position));
    }

    public void setOnViewListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onItemClick(int position);
    }
}
