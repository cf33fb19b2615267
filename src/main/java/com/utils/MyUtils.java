/*
 * Static helpers that share no state. The two TabLayout helpers reach the row of tab views through
 * getTabStrip and leave it alone when that row is not found. shareFile builds a send intent for a
 * file, choosing the URI form by Android version and the MIME type by the file's extension.
 * isJudanbaoApp compares the item type from AppContext.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import com.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Helpers shared by many screens: tab layout sizing, sharing a file, and the app role.
 */
public class MyUtils {

    /** The FileProvider authority declared in the manifest for shared files. */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * True for the dealer role (item type "4"), whose main screen is MainActivity; otherwise the
     * store-owner screens (ZPTMainActivity) are used.
     */
    public static boolean isJudanbaoApp() {
        // Comparing on the constant gives false when the item type is null.
        return "4".equals(AppContext.getItemType());
    }

    /**
     * Fixed mode (tabs share the width) when all tabs fit on the screen at their natural width,
     * scrollable mode otherwise.
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        // Sum of each tab's natural width. It stays 0 when no tab strip is found, which always
        // leads to fixed mode.
        int tabsWidth = 0;
        ViewGroup strip = getTabStrip(tabLayout);
        if (strip != null) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                // Measuring with no limit gives the width the tab wants, not the width it has now.
                tab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                tabsWidth += tab.getMeasuredWidth();
            }
        }
        // Before layout the TabLayout's width is 0, so the screen width stands in. For example,
        // tabs of 300, 320 and 280 px total 900 and fit a 1080 px screen, giving fixed mode.
        int available = tabLayout.getWidth() > 0 ? tabLayout.getWidth() : DeviceUtil.getDeviceWidth(tabLayout.getContext());
        if (tabsWidth <= available) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * Gives every tab an equal share of the width with the given side margins (dp), so the
     * indicator under a tab is as wide as the tab less its margins.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Without the tab row there are no tab views to change.
        ViewGroup strip = getTabStrip(tabs);
        if (strip == null) {
            return;
        }
        // The casts truncate, so 10.5 px becomes 10.
        int left = (int) DeviceUtil.dipToPx(tabs.getContext(), leftDip);
        int right = (int) DeviceUtil.dipToPx(tabs.getContext(), rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the strip share its width equally after the margins.
            // With 1080 px, three tabs and 30 px on each side, 180 px go to margins and each tab
            // gets 300 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /** The row of tab views: the TabLayout's only child. */
    private static ViewGroup getTabStrip(TabLayout tabLayout) {
        // Only a LinearLayout first child is taken as the strip; anything else gives null.
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
            return (ViewGroup) tabLayout.getChildAt(0);
        }
        return null;
    }

    /**
     * Offers a file (e.g. an exported report) to other apps through the system share sheet. From
     * Android 7 the file goes out as a content URI of the app's FileProvider.
     */
    public static void shareFile(Context context, File file) {
        // A null argument or a missing file does nothing, so no share sheet appears.
        if (context == null || file == null || !file.exists()) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding its own storage access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Starting an activity from a non-activity context needs a new task; without it the
        // platform throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // Lower-casing with Locale.US maps "Report.PDF" to "pdf" the same way on every device
            // language.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
            if (type != null) {
                return type;
            }
        }
        // No extension, or an unknown one, gives the wildcard type and leaves the choice to the
        // receivers.
        return "*/*";
    }
}
