package com.view.pickerview.adapter;

/**
 * 滚轮数据适配器
 */
public interface WheelAdapter<T> {
    /**
     * 条目数量
     */
    int getItemsCount();

    /**
     * 取得某个位置的条目，越界时返回 null 或默认值
     */
    T getItem(int index);

    /**
     * 条目所在位置，不存在时返回 -1
     */
    int indexOf(T o);
}
