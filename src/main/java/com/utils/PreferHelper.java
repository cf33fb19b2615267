/*
 * Stores and reads loosely typed values in the app context's default SharedPreferences. The write
 * path picks the editor method by the value's runtime type, and the read path picks the getter by
 * the default's runtime type. So a key must be read with a default of the same type it was written
 * with.
 */
package com.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.App;

/**
 * Small settings kept in the app's default SharedPreferences. The type of a value follows the
 * type of the default (read) or of the value (write): String, Integer, Boolean, Float or Long.
 */
public class PreferHelper {

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    /**
     * Stores a value; a null value removes the key.
     */
    public static void setSharedParam(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // The key is removed rather than set to null, so a later read returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Double included, is saved as its toString text, so 2.5 becomes the
            // String "2.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * The stored value, or defaultValue when the key is not set. A value stored with another
     * type than the default's gives the default.
     */
    public static Object getSharedParam(String key, Object defaultValue) {
        SharedPreferences sp = getPreferences();
        try {
            if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else {
                // A null or String default reads a String; if the key holds another stored type,
                // getString throws.
                return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
            }
        } catch (ClassCastException e) {
            // SharedPreferences throws ClassCastException on a type mismatch. For example, "2.5"
            // stored as text and read with default 0f returns 0f.
            return defaultValue;
        }
    }

    public static boolean getBooleanSharedParam(String key, boolean defaultValue) {
        // Autoboxing passes a Boolean default, so the Boolean branch is taken and the result is
        // always a Boolean.
        return (Boolean) getSharedParam(key, defaultValue);
    }
}
