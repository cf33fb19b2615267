/*
 * Fills each row of a swipe list with one CustomerPool entry: a round badge with the first
 * character of the name, plus phone, join date, source and store. Each row wires three click
 * targets to separate listener classes, each built with this adapter and the row position: the
 * content area, the guide-allocation button and the delete button. onSwipeListener declares three
 * matching callbacks and is stored through setOnViewListener.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.customer.CustomerPool;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTCustomerPoolAdapter extends ListBaseAdapter<CustomerPool> {

    public ZPTCustomerPoolAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_customer_pool;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tvNameFirst = holder.getView(R.id.tv_name_first);
        // When AbStrUtil.isEmpty reports the name empty, the badge stays blank and substring is
        // never reached. Otherwise substring(0,1) keeps one UTF-16 character.
        tvNameFirst.setText(AbStrUtil.isEmpty(getDataList().get(position).name)?
                "":getDataList().get(position).name.substring(0,1));
        // The cast requires the badge background in the layout to be a GradientDrawable. Its fill
        // colour is set again on every bind.
        GradientDrawable myGrad = (GradientDrawable)tvNameFirst.getBackground();
        myGrad.setColor(Color.parseColor("#7Fffa95e"));

        setText(holder, R.id.tv_phone,AbStrUtil.isEmpty(getDataList().get(position).mobile)?
                "暂无":getDataList().get(position).mobile);
        setText(holder, R.id.tv_joinDate,getDataList().get(position).create_time);
        setText(holder, R.id.tv_source,"客户来源: "+getDataList().get(position).source);
        setText(holder, R.id.tv_storeName,"所属门店: "+getDataList().get(position).line_shop);

        holder.getView(R.id.ll_content).setOnClickListener(new ZPTCustomerPoolItemClickListener(this, position));

        holder.getView(R.id.tv_guideAllocation).setOnClickListener(new ZPTCustomerPoolGuideAllocationClickListener(this, position));

        holder.getView(R.id.bt_del).setOnClickListener(new ZPTCustomerPoolDeleteClickListener(this, position));
    }

    public interface onSwipeListener {
        public void onGuideAllocationClick(int position);
        public void onDelClick(int position);
        public void onItemClick(int position);
    }

    onSwipeListener mOnSwipeListener;

    public void setOnViewListener(onSwipeListener mOnViewListener) {
        this.mOnSwipeListener = mOnViewListener;
    }
}
