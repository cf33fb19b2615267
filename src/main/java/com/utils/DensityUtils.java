/*
 * Converts sp to pixels with the display's scaled density.
 */
package com.utils;

import android.content.Context;

/**
 * Unit conversions for sizes set in code.
 */
public class DensityUtils {

    /**
     * Scaled pixels (text size, following the user's font scale) to pixels, rounded.
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14 sp at scale 2.75 is 38.5,
        // which becomes 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
