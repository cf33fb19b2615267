/*
 * Converts between dp, sp and pixels using the display metrics of App's context, so it works only
 * once that context exists.
 */
package com.base.util;

import com.App;

/**
 * dp / sp / px conversion with the app's display metrics.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        float scale = App.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, which
        // becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        float scale = App.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, which density does not.
        float fontScale = App.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
