/*
 * Lists pool customers, binding phone, name, join time, source and store text into each row and
 * attaching three click listeners per row. Each listener is built from this adapter and the row
 * position. onSwipeListener, set through setOnViewListener, declares callbacks for item,
 * turn-to-formal and delete clicks.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class CustomerPoolAdapter extends ListBaseAdapter<Customer> {
    public CustomerPoolAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.list_item_customer_pool;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // A mobile number that AbStrUtil.isEmpty treats as empty shows the fixed placeholder text
        // instead.
        setText(holder, R.id.tv_phone, AbStrUtil.isEmpty(getDataList().get(position).mobile) ? "暂无手机号" : getDataList().get(position).mobile);
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_joinDate, "加入时间: " + getDataList().get(position).create_time);
        setText(holder, R.id.tv_source, "客户来源: " + getDataList().get(position).source_type);
        setText(holder, R.id.tv_storeName, "所属门店: " + getDataList().get(position).shop);
        holder.getView(R.id.ll_content).setOnClickListener(new CustomerPoolItemClickListener(this, position));
        holder.getView(R.id.tv_turnToFormal).setOnClickListener(new CustomerPoolTurnToFormalClickListener(this, position));
        holder.getView(R.id.tv_del).setOnClickListener(new CustomerPoolDeleteClickListener(this, position));

    }

    /**
     * This field is package-private and stays null until setOnViewListener is called.
     */
    onSwipeListener mOnSwipeListener;

    public void setOnViewListener(onSwipeListener mOnViewListener) {
        this.mOnSwipeListener = mOnViewListener;
    }

    public interface onSwipeListener {
        void onItemClick(int pos);

        void onTurnToFormalClick(int pos);

        void onDelClick(int pos);
    }
}
