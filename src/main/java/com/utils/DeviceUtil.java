/*
 * Reads screen size and density from the DisplayMetrics of the context's resources, and the maker
 * from Build.
 */
package com.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size, density and maker of the device.
 */
public class DeviceUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public static int getDeviceWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * {height, width} of the screen in pixels.
     */
    public static int[] getDeviceSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Height comes first, so callers read index 0 as height and index 1 as width.
        return new int[]{metrics.heightPixels, metrics.widthPixels};
    }

    /** Density-independent pixels to pixels. */
    public static float dipToPx(Context context, float dip) {
        // The result is a float with no rounding: 10 dip at density 3.0 gives 30.0, and callers
        // that cast it truncate.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getDisplayMetrics(context));
    }

    /** The maker, e.g. "Xiaomi"; "" when unknown. */
    public static String getDeviceManufacturer() {
        // The null check means callers always receive a string.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
