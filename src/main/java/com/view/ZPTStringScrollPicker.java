/*
 * Binds the scroll picker's item type to CharSequence, so plain text lists can be passed without a
 * type argument.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 文字的滚动选择控件
 */
public class ZPTStringScrollPicker extends ZPTScrollPickerView<CharSequence> {

    public ZPTStringScrollPicker(Context context) {
        super(context);
    }

    public ZPTStringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
