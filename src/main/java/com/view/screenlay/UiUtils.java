/*
 * Helper for reading system UI dimensions from framework resources.
 */
package com.view.screenlay;

import android.content.Context;

/**
 * 界面尺寸工具
 */
public class UiUtils {

    private UiUtils() {
    }

    /**
     * 状态栏高度（像素），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimension, hence the fallback to
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
