/*
 * Lists customers for selection. onBindItemHolder fills each row from the Customer at that
 * position: contact details, join and protection dates, guide, shop and dealer, up to three tag
 * chips and the source. It also sets the check box from isCheck. Guide and shop fall back to 未知
 * when empty. Taps on the row content are passed by position to the listener given to
 * setOnViewListener, and the adapter never changes isCheck itself.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.List;

/**
 * 描述:选择对订单的客户
 */
public class ChooseOrderCustomerAdapter extends ListBaseAdapter<Customer> {
    /**
     * Null until setOnViewListener is called; while it is null, taps on a row do nothing.
     */
    private onItemClickListener mOnItemClickListener;

    public ChooseOrderCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_choose_order_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_phone, getDataList().get(position).mobile);
        setText(holder, R.id.tv_joinDate, "加入时间: " + getDataList().get(position).create_time);
        setText(holder, R.id.tv_protectedPeriod, "保护期至: " + getDataList().get(position).protect);
        setText(holder, R.id.tv_salerName, "所属导购: " + (AbStrUtil.isEmpty(getDataList().get(position).saler_name) ? "未知" : getDataList().get(position).saler_name));
        setText(holder, R.id.tv_lineshopName, "所属门店: " + (AbStrUtil.isEmpty(getDataList().get(position).lineshop_name) ? "未知" : getDataList().get(position).lineshop_name));

        // The dealer line is hidden when store_name is empty, so the 未知 fallback on the next line
        // goes into a hidden view and is never seen. Visibility is set on every bind so reused
        // rows are reset.
        holder.getView(R.id.tv_storeName).setVisibility(AbStrUtil.isEmpty(getDataList().get(position).store_name) ? View.GONE : View.VISIBLE);
        setText(holder, R.id.tv_storeName, "所属经销商: " + (AbStrUtil.isEmpty(getDataList().get(position).store_name) ? "未知" : getDataList().get(position).store_name));
        CheckBox cbChecked = (CheckBox) holder.getView(R.id.cbChecked);
        // The box only mirrors isCheck, so a new state appears once the item's flag changes and
        // the row is bound again.
        cbChecked.setChecked(getDataList().get(position).isCheck);
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2);
        TextView tvTag3 = (TextView) holder.getView(R.id.tv_tag3);
        List<Tag> tags = getDataList().get(position).sign;
        // Only one to three tags are shown; with more than three, the first three are shown.
        if (tags != null && tags.size() > 0) {
            tvTag.setText("客户标签: ");
            // Every branch sets the visibility of all three chips, so a reused row drops chips
            // left from an earlier customer. For example, five tags show the titles at 0, 1 and 2
            // and drop 3 and 4.
            if (tags.size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0).getTitle());
                tvTag2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
            } else if (tags.size() == 2) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1).getTitle());
                tvTag3.setVisibility(View.GONE);
            } else {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1).getTitle());
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags.get(2).getTitle());
            }
        } else {
            // A null or empty sign list writes 暂无 after the label and hides every chip.
            tvTag.setText("客户标签: 暂无");
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        }
        setText(holder, R.id.tv_source, "客户来源: " + getDataList().get(position).source_type);
        View ll_content = holder.getView(R.id.ll_content);
        // The lambda reports the position this bind call received, which is captured when the row
        // is bound.
        ll_content.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setOnViewListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
