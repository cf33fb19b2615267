/*
 * Wraps a list of strings for a wheel. A null list becomes empty, getItem out of range returns an
 * empty string, and indexOf finds the first equal string. The list is held directly, not copied.
 */
package com.view.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串列表的滚轮适配器
 */
public class StringWheelAdapter implements WheelAdapter<String> {

    private List<String> items;

    public StringWheelAdapter(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(String o) {
        return items.indexOf(o);
    }
}
