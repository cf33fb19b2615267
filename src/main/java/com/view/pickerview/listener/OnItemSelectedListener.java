/*
 * Callback interface that receives the index of a wheel's selected item.
 */
package com.view.pickerview.listener;

/**
 * 滚轮停止后回调选中的位置
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
