/*
 * Binds StoreSignInfo rows with store name, activity name, participant and sign-in counts and
 * sign-in rate. It attaches a ZPTStoreSignItemClickListener to each row, built with this adapter
 * and the row's position.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.union.StoreSignInfo;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTStoreSignAdapter extends ListBaseAdapter<StoreSignInfo> {

    /**
     * Set only through setOnViewListener and may stay null. Its callback takes an activity id and
     * a store id, not a position.
     */
    onItemClickListener mOnItemClickListener;

    public ZPTStoreSignAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_store_sign;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Each field is read again through mDataList.get(position); all five reads return the same
        // item.
        setText(holder, R.id.tv_storeName, mDataList.get(position).store_name);
        setText(holder, R.id.tv_union, mDataList.get(position).act_name);
        setText(holder, R.id.tv_customerNums, "参与客户数: " + mDataList.get(position).participate_num);
        setText(holder, R.id.tv_signs, "签到客户数: " + mDataList.get(position).sign_num);
        setText(holder, R.id.tv_signs_rate, "签到率: " + mDataList.get(position).pre);
        // The position is captured at bind time.
        holder.getView(R.id.rl_content).setOnClickListener(new ZPTStoreSignItemClickListener(this, position));
    }

    public void setOnViewListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(String actId, String storeId);
    }
}
