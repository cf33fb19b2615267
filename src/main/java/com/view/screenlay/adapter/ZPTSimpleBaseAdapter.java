/*
 * Adds no behaviour to SimpleBaseAdapter; subclasses still supply the row layout and the binding.
 */
package com.view.screenlay.adapter;

import android.content.Context;

import java.util.List;

/**
 * 店长端筛选列表用的简单适配器，与 SimpleBaseAdapter 相同
 */
public abstract class ZPTSimpleBaseAdapter<T> extends SimpleBaseAdapter<T> {

    public ZPTSimpleBaseAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
