/*
 * Maps wheel index i to minValue + i; for example, the range 0 to 59 has 60 items and index 14 is
 * 14. getItem returns 0 out of range, indexOf returns -1 outside the range, and max below min
 * gives zero items.
 */
package com.view.pickerview.adapter;

/**
 * 连续整数的滚轮适配器，包含 minValue 和 maxValue
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public int indexOf(Integer o) {
        if (o == null || o < minValue || o > maxValue) {
            return -1;
        }
        return o - minValue;
    }
}
