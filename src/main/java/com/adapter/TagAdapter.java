/*
 * Binds each Tag to a row with a colored initial badge, its title, a member count and the member
 * names. Tapping the row or the delete button sends the position to the onItemClickListener.
 * Default tags (is_default "1") have no delete button, and a count of "0" hides the names line.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class TagAdapter extends ListBaseAdapter<Tag> {
    /**
     * Package-private and null until setOnViewListener runs; while it is null, clicks are ignored.
     */
    onItemClickListener mOnItemClickListener;

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_tag;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tv_tag_first = (TextView) holder.getView(R.id.tv_tag_first);
        // Shows the first character of the title, or nothing when the title is empty, so substring
        // never runs on an empty string.
        tv_tag_first.setText(AbStrUtil.isEmpty(getDataList().get(position).getTitle()) ? "" : getDataList().get(position).getTitle().substring(0, 1));
        // Assumes the layout gives tv_tag_first a GradientDrawable background; any other drawable
        // type throws a ClassCastException here. An empty color uses the fallback, while a
        // non-empty string that Color.parseColor cannot read throws an IllegalArgumentException.
        GradientDrawable myGrad = (GradientDrawable) tv_tag_first.getBackground();
        myGrad.setColor(AbStrUtil.isEmpty(getDataList().get(position).getColor()) ? Color.parseColor("#39C0FF") : Color.parseColor(getDataList().get(position).getColor()));
        setText(holder, R.id.tv_tag, getDataList().get(position).getTitle());
        setText(holder, R.id.tv_num, getDataList().get(position).getNum() + "人");
        TextView tv_memberNames = (TextView) holder.getView(R.id.tv_memberNames);
        // Only the exact string "0" hides the names; null or any other count keeps them visible.
        tv_memberNames.setVisibility("0".equals(getDataList().get(position).getNum()) ? View.GONE : View.VISIBLE);
        tv_memberNames.setText(getDataList().get(position).getNamelist());
        // Default tags cannot be deleted, so their delete button is hidden. The click handler
        // below is still attached but cannot be reached.
        holder.getView(R.id.bt_del).setVisibility("1".equals(getDataList().get(position).getIs_default()) ? View.GONE : View.VISIBLE);

        holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDelClick(position);
                }
            }
        });
    }

    /**
     * Serves both the row and the delete callbacks; a later call replaces the earlier listener.
     */
    public void setOnViewListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onDelClick(int position);
    }
}
