/*
 * Shows customers for selection, each row with name, phone, a checkbox, up to three tag titles and
 * a source label. The checkbox only mirrors the customer's isCheck flag. Tapping the content area
 * passes the row position to the listener set with setOnViewListener. The adapter never changes
 * isCheck itself, so a selection change appears only after the data is updated and the row is
 * bound again.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.List;

/**
 * <p>描述：集单宝--选择客户</p>
 *
 */
public class ZPTChooseCustomerAdapter extends ListBaseAdapter<Customer> {

    /**
     * Null until setOnViewListener is called; clicks are ignored while it is null.
     */
    private onItemClickListener mOnItemClickListener;

    public ZPTChooseCustomerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_choose_customer;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_name, getDataList().get(position).real_name);
        setText(holder, R.id.tv_phone, getDataList().get(position).mobile);
        CheckBox cbChecked = ((CheckBox)holder.getView(R.id.cbChecked));
        // Set on every bind, so a recycled checkbox shows this customer's flag and not the
        // previous one's.
        cbChecked.setChecked(getDataList().get(position).isCheck);

        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2);
        TextView tvTag3 = (TextView) holder.getView(R.id.tv_tag3);

        List<Tag> tagList = getDataList().get(position).sign;
        // Up to three tags are shown; with more than three only the first three are shown.
        if (tagList != null && tagList.size() > 0) {
            // When tags exist the label keeps only the prefix; the titles go into the three
            // separate views.
            tvTag.setText("客户标签: ");
            if (tagList.size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tagList.get(0).getTitle());
                tvTag2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
            } else if (tagList.size() == 2) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tagList.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tagList.get(1).getTitle());
                tvTag3.setVisibility(View.GONE);
            } else {
                // With five tags this branch runs, and the titles at indices 0, 1 and 2 are shown.
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tagList.get(0).getTitle());
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tagList.get(1).getTitle());
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tagList.get(2).getTitle());
            }

        } else {
            // A null or empty tag list folds the "none" text into the label and hides all three
            // title views.
            tvTag.setText("客户标签: 暂无");
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        }

        setText(holder, R.id.tv_source, getDataList().get(position).source_type);

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is the final parameter captured at bind time, so it stays correct
                    // only while the list is not changed without rebinding.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });


    }

    public void setOnViewListener(onItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position);            //点击事件
    }
}
