/*
 * Detects the vendor flavour of Android from system properties read through reflection, or from
 * the build display string. Each check is a fresh lookup with no caching.
 */
package com.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which maker's Android flavour (ROM) the phone runs, told by the system properties each ROM sets.
 */
public class Rom {

    /** Xiaomi MIUI */
    public static boolean isMiui() {
        // The flavour counts as present when its property has any non-empty value.
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    /** Huawei EMUI */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    /** Meizu Flyme */
    public static boolean isFlyme() {
        // This check reads the build display text instead of a property, ignoring case.
        return Build.DISPLAY != null && Build.DISPLAY.toUpperCase(Locale.US).contains("FLYME");
    }

    /** OPPO ColorOS */
    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"));
    }

    /** vivo Funtouch OS */
    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version"));
    }

    /** A system property, "" when it is not set or cannot be read. */
    private static String getProp(String name) {
        try {
            // SystemProperties is hidden from the public SDK, so it is reached by reflection.
            // get(String) is static, hence the null receiver.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null ? "" : value;
        } catch (Exception e) {
            // Any reflection failure counts as an unset property, so every check then returns
            // false.
            return "";
        }
    }
}
