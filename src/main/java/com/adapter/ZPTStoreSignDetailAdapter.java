/*
 * Binds one store sign-in record per list row: customer name and mobile, dealer, shop, guide, fan
 * owner, join time, a yes/no sign flag, and a sign time row shown only when a check time exists.
 */
package com.adapter;

import android.content.Context;
import android.view.View;

import com.cydador.judanbao.R;
import com.model.union.StoreSignDetailInfo;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTStoreSignDetailAdapter extends ListBaseAdapter<StoreSignDetailInfo> {
    private onItemClickListener mOnItemClickListener;
    public ZPTStoreSignDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_store_sign_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Empty name or mobile becomes an empty string so no literal null appears; a missing name
        // leaves the mobile after two leading spaces.
        setText(holder, R.id.tv_customerName, (AbStrUtil.isEmpty(mDataList.get(position).name) ? "" : mDataList.get(position).name) + "  " + (AbStrUtil.isEmpty(mDataList.get(position).mobile) ? "" : mDataList.get(position).mobile));
        setText(holder, R.id.tv_storeName, "归属经销商: " + mDataList.get(position).store_name);
        setText(holder, R.id.tv_lineShop, "归属门店: " + mDataList.get(position).shop_name);
        setText(holder, R.id.tv_saler, "归属导购: " + (AbStrUtil.isEmpty(mDataList.get(position).saler_name) ? "暂无" : mDataList.get(position).saler_name));
        setText(holder, R.id.tv_cloudBoss, "归属千粉: " + (AbStrUtil.isEmpty(mDataList.get(position).distribute_name) ? "暂无" : mDataList.get(position).distribute_name));
        setText(holder, R.id.tv_joinDate, "参与时间: " + mDataList.get(position).create_time);
        // Only the exact string "1" counts as signed; null or any other value shows the negative
        // label.
        setText(holder, R.id.tv_isSign, "是否签到: " + ("1".equals(mDataList.get(position).is_sign) ? "是" : "否"));
        setText(holder, R.id.tv_signDate, "签到时间: " + mDataList.get(position).check_time);
        // Set in both branches because rows are recycled, so a row hidden for one record is shown
        // again for the next.
        holder.getView(R.id.tv_signDate).setVisibility(AbStrUtil.isEmpty(mDataList.get(position).check_time) ? View.GONE : View.VISIBLE);
    }

    public void setOnViewListener(onItemClickListener _onItemClickListener) {
        mOnItemClickListener = _onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
