/*
 * Callback that takes the same four arguments as an AdapterView item click.
 */
package com.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 底部弹出列表时响应
 */
public interface OnOperItemClickL {
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
