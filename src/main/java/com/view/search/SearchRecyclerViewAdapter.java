/*
 * RecyclerView adapter for search history keys. Each row shows a SearchKey's text and one shared
 * icon, and a tap on the row is reported by position to the registered listener.
 */
package com.view.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cydador.judanbao.R;
import com.model.SearchKey;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class SearchRecyclerViewAdapter extends ListBaseAdapter<SearchKey> {
    public interface onItemClickListener{
        void onItemClick(int pos);
    }

    private onItemClickListener mOnItemClickListener;

    /**
     * Drawable id applied to every row's icon; it stays 0 until setHistoryIcon is called, and
     * setBackgroundResource(0) removes the background.
     */
    private int historyIcon;

    public SearchRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_content;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_history_item, getDataList().get(position).getKey());
        ImageView historyImageView = holder.getView(android.support.v4.R.id.right_icon);
        historyImageView.setBackgroundResource(historyIcon);

        // The click reports the position captured at bind time; with no listener set, the tap is
        // ignored.
        holder.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null)
                    mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setHistoryIcon(int historyIcon) {
        this.historyIcon = historyIcon;
    }

    public void setOnViewListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
