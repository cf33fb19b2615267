/*
 * Measures and empties app storage folders by walking them recursively. getTotalCacheSize adds up
 * file lengths in the internal cache and, when external storage is mounted, the external cache,
 * then formats the byte count with getFormatSize. The clean methods delete the contents of those
 * folders, or of the files folder, while keeping the folders themselves.
 */
package com.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and clears the app's cache (the "清除缓存" entry of the mine screens).
 */
public class DataCleanManager {

    /**
     * The size of the internal cache plus the external cache, e.g. "0K", "12.34KB", "1.5MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still return null here; getFolderSize counts a null folder as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes what is in /data/data/<package>/cache (and the external cache).
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what is in /data/data/<package>/files.
     */
    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that cannot be read, which then adds nothing to the
        // size.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes the files and folders inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a folder that still
                // has content; a failed delete is ignored and the file stays.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Bytes as a short text with two decimals at most: under 1 KB "0K", then KB, MB, GB, TB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // The loop stops at TB, so larger sizes stay in TB with a value of 1024 or more.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        BigDecimal result = new BigDecimal(Double.toString(value)).setScale(2, java.math.RoundingMode.HALF_UP);
        // 1572864 bytes give 1536 KB, then 1.5, so the result is "1.5MB". stripTrailingZeros turns
        // 2.50 into 2.5, and toPlainString prints 100.00 as "100" instead of "1E+2".
        return result.stripTrailingZeros().toPlainString() + units[unit];
    }
}
