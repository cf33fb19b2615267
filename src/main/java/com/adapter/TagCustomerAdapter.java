/*
 * Binds each Customer row to its name, phone, joined tag titles and source type. Each row's delete
 * button gets a click listener built from this adapter and the row position. A delete-click
 * listener can be stored through setOnViewListener.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.List;

public class TagCustomerAdapter extends ListBaseAdapter<Customer> {

    onItemClickListener mOnItemClickListener;

    public TagCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_tag_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_phone, getDataList().get(position).mobile);
        setText(holder, R.id.tv_tags, "客户标签:"+getTagNames(getDataList().get(position).sign));
        setText(holder, R.id.tv_source, getDataList().get(position).source_type);
        // A new listener is made on every bind, so it always carries the position of the row being
        // bound now.
        holder.getView(R.id.bt_del).setOnClickListener(new TagCustomerDeleteClickListener(this, position));
    }

    /**
     * Joins tag titles with commas, then drops the last comma. Tags A and B give "A,B," and then
     * "A,B". A null or empty list yields "暂无".
     */
    private String getTagNames(List<Tag> sign) {
        StringBuilder temp = new StringBuilder();
        StringBuilder temp1;
        if (null !=sign && sign.size()>0){
            for (Tag tag:sign){
                temp.append(tag.getTitle()).append(",");
            }
            temp1 = new StringBuilder(temp.substring(0, temp.length() - 1));
        }else {
            temp1 = new StringBuilder("暂无");
        }
        return temp1.toString();
    }

    public void setOnViewListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onDelClick(int position);
    }

}
