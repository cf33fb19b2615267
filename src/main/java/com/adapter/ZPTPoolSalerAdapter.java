/*
 * Binds one guide per row from mDataList, showing avatar, name, mobile, customer count and shop.
 * Taps on a row's content area go to an optional OnItemListener, which is set through
 * setOnViewListener.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.Saler;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * Guides a pool customer can be given to; a tap on a row reports its position.
 */
public class ZPTPoolSalerAdapter extends ListBaseAdapter<Saler> {
    /**
     * May stay null. Taps are then ignored rather than failing.
     */
    private OnItemListener mOnItemListener;

    public ZPTPoolSalerAdapter(Context context) {
        super(context);
    }

    public void setOnViewListener(OnItemListener listener) {
        mOnItemListener = listener;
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
        // The lambda captures the position of this bind. Each bind sets a new listener, so a
        // recycled row reports the position it was bound to most recently.
        holder.getView(R.id.rl_content).setOnClickListener(v -> {
            if (mOnItemListener != null) {
                mOnItemListener.onItemClick(position);
            }
        });
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }
}
