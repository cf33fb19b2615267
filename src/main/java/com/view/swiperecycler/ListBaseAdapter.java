/*
 * Base adapter that keeps its rows in mDataList and builds a single kind of row from the layout a
 * subclass names. onCreateViewHolder inflates getLayoutId() into a SuperViewHolder, and
 * onBindViewHolder hands the holder and position to onBindItemHolder. The change methods edit
 * mDataList before sending the matching notification.
 */
package com.view.swiperecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只需给出条目布局 getLayoutId() 并在 onBindItemHolder 中绑定数据。
 * Positions given to onBindItemHolder index getDataList() directly; a wrapping LRecyclerViewAdapter
 * removes its own header rows before calling in.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Public because listener classes outside the adapter package read it.
     */
    public Context mContext;

    /**
     * Made once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;

    /**
     * Always an ArrayList, so callers may pass it on as a Serializable extra. Public because
     * listener classes outside the adapter package read it.
     */
    public ArrayList<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 条目布局id
     */
    public abstract int getLayoutId();

    /**
     * 绑定第 position 条数据到 holder
     */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. Passing parent with false gives
        // the row params from the parent without attaching it.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns mDataList itself, not a copy, so edits made through it show only after a notify
     * call.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the rows with a copy of list (null clears them), so later changes to the caller's
     * list do not reach the adapter unseen.
     */
    public void setDataList(Collection<? extends T> list) {
        // When list is mDataList itself nothing is copied, but the notify still runs. The copy is
        // taken before clear() so that a collection sharing mDataList's contents still supplies
        // its items.
        if (list != mDataList) {
            ArrayList<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
            mDataList.clear();
            mDataList.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加到末尾；已有行的位置不变。
     */
    public void addAll(Collection<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 插入到最前面；其后各行位置都变了，所以整表刷新（条目里保存的 position 也随之更新）。
     */
    public void addAllTop(Collection<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.addAll(0, list);
        notifyDataSetChanged();
    }

    public void addTop(T item) {
        mDataList.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * Removes one row. The rows below it are rebound too, because item click listeners keep the
     * position they were bound with.
     */
    public void remove(int position) {
        // Out-of-range positions are ignored. Example: with 5 rows, remove(1) reports a removal at
        // 1 and then changes for positions 1 to 3 of the 4 rows left. Removing the last row sends
        // no change notice.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (position < mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 给条目中的 TextView 设置文字
     */
    public void setText(SuperViewHolder holder, int viewId, CharSequence text) {
        // getView returns null when the row has no view with this id, and then nothing is set.
        TextView textView = holder.getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }
}
