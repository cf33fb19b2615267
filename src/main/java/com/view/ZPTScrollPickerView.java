/*
 * Shows a list of items on a WheelView and forwards the wheel's selection callback, passing along
 * the picker itself. setData wraps the current list in an adapter that reads the field on every
 * call, then moves the selection to the middle item. The listener can be set before or after data,
 * because it is looked up only when the wheel fires.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.view.pickerview.adapter.WheelAdapter;
import com.view.pickerview.lib.WheelView;
import com.view.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滚动选择一项的控件（基于 WheelView），条目显示 toString 的文字，滚动停下后回调选中的位置。
 * setData 后默认选中中间一项。
 */
public class ZPTScrollPickerView<T> extends WheelView {

    /**
     * Never null: setData swaps a null argument for an empty list, and getData returns this same
     * list object.
     */
    private List<T> mData = new ArrayList<>();
    private OnSelectedListener mOnSelectedListener;

    public interface OnSelectedListener {
        void onSelected(ZPTScrollPickerView scrollPickerView, int position);
    }

    public ZPTScrollPickerView(Context context) {
        this(context, null);
    }

    public ZPTScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This takes the wheel's own listener slot; callers register through setOnSelectedListener
        // instead.
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelected(ZPTScrollPickerView.this, index);
                }
            }
        });
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return mData.size();
            }

            @Override
            public T getItem(int index) {
                // Out-of-range positions yield null rather than throwing.
                return index >= 0 && index < mData.size() ? mData.get(index) : null;
            }

            @Override
            public int indexOf(T o) {
                return mData.indexOf(o);
            }
        });
        // Middle index by integer division: 5 items start at 2, 4 items at 2, and an empty list at
        // 0.
        setCurrentItem(mData.size() / 2);
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }
}
