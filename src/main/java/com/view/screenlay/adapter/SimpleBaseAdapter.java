/*
 * Backs a ListView or GridView with its own copy of a list. getView inflates the row layout from
 * getItemResource only when no recycled row is given, keeps a ViewHolder in the row's tag and
 * passes both to getItemView for binding. Row ids are positions, and replaceAll swaps the contents
 * and notifies the view.
 */
package com.view.screenlay.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 的简单适配器：子类给出条目布局 getItemResource，在 getItemView 里用 ViewHolder 取控件、填数据。
 * 数据保存在自己的列表里（构造时复制），replaceAll 换成新数据。
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;

    public SimpleBaseAdapter(Context context, List<T> data) {
        this.context = context;
        // A null list becomes empty, and the copy keeps later changes to the caller's list from
        // reaching the adapter.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /**
     * 条目布局
     */
    public abstract int getItemResource();

    /**
     * 填充一个条目，返回 convertView
     */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a slot rather than a data item, and it changes when
        // rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always came from the branch above, so its tag holds the ViewHolder
            // stored there.
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public List<T> getData() {
        // Returns the live list itself, so edits made through it show only after
        // notifyDataSetChanged.
        return data;
    }

    /**
     * 用 elem 替换全部数据并刷新
     */
    public void replaceAll(List<T> elem) {
        // Copying before clear keeps replaceAll(getData()) working: clearing first would empty the
        // source as well and leave no rows.
        List<T> copy = elem == null ? new ArrayList<T>() : new ArrayList<T>(elem);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * 缓存条目里按 id 找到的控件
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int resId) {
            // The first lookup of an id searches the row with findViewById; a view that was found
            // is cached and returned by later calls for that id.
            View v = views.get(resId);
            if (v == null) {
                v = convertView.findViewById(resId);
                views.put(resId, v);
            }
            return (V) v;
        }
    }
}
