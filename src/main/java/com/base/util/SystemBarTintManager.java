/*
 * Holds the tint settings for the status and navigation bars and reapplies them through apply
 * after every setter. The constructor picks the mode once, by API level. On KitKat it adds two
 * hidden full-width views to the decor, at the top and bottom, sized from the system's bar-height
 * dimensions. From Lollipop on, apply writes the window's bar colours. Below KitKat, nothing is
 * changed.
 */
package com.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 状态栏/导航栏着色: colours the status bar (with its own alpha) and the navigation bar.
 * From Lollipop the window's bar colours are set; on KitKat a tinted view is laid over each bar.
 */
public class SystemBarTintManager {
    private final Window mWindow;
    private View mStatusBarTintView;
    private View mNavBarTintView;
    private boolean mStatusBarTintEnabled;
    private boolean mNavBarTintEnabled;
    /**
     * The default tint is opaque black, and the status bar starts fully opaque.
     */
    private int mTintColor = Color.BLACK;
    private float mStatusBarAlpha = 1f;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup decor = (ViewGroup) mWindow.getDecorView();
            mStatusBarTintView = addTintView(activity, decor, barHeight(activity, "status_bar_height"), Gravity.TOP);
            mNavBarTintView = addTintView(activity, decor, barHeight(activity, "navigation_bar_height"), Gravity.BOTTOM);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        apply();
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        mNavBarTintEnabled = enabled;
        apply();
    }

    /**
     * @param color a colour value (not a resource id) for both bars
     */
    public void setTintColor(int color) {
        mTintColor = color;
        apply();
    }

    /**
     * @param alpha 0 (clear) to 1 (opaque), for the status bar only
     */
    public void setStatusBarAlpha(float alpha) {
        // Clamped to the valid range: 1.4 becomes 1, and -0.2 becomes 0.
        mStatusBarAlpha = Math.max(0f, Math.min(1f, alpha));
        apply();
    }

    private void apply() {
        // Only the status colour's alpha is scaled: tint 0xFF2196F3 with alpha 0.5 gives alpha
        // 127. The navigation bar always uses the tint as given.
        int statusColor = Color.argb((int) (Color.alpha(mTintColor) * mStatusBarAlpha),
                Color.red(mTintColor), Color.green(mTintColor), Color.blue(mTintColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When a bar is disabled its colour is simply not written, so a colour set earlier
            // stays on the window.
            if (mStatusBarTintEnabled) mWindow.setStatusBarColor(statusColor);
            if (mNavBarTintEnabled) mWindow.setNavigationBarColor(mTintColor);
        } else if (mStatusBarTintView != null) {
            // On KitKat, disabling a bar hides its overlay view, which removes the colour.
            mStatusBarTintView.setVisibility(mStatusBarTintEnabled ? View.VISIBLE : View.GONE);
            mStatusBarTintView.setBackgroundColor(statusColor);
            // mNavBarTintView is created together with mStatusBarTintView, so the single null
            // check above covers both.
            mNavBarTintView.setVisibility(mNavBarTintEnabled ? View.VISIBLE : View.GONE);
            mNavBarTintView.setBackgroundColor(mTintColor);
        }
    }

    private static View addTintView(Activity activity, ViewGroup decor, int height, int gravity) {
        View view = new View(activity);
        // The decor view is a FrameLayout, so gravity pins the view to the top or bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        view.setLayoutParams(params);
        // Starts hidden until a setter enables it.
        view.setVisibility(View.GONE);
        decor.addView(view);
        return view;
    }

    private static int barHeight(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        // Gives 0 when the platform has no such dimension, which makes a zero-height view.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
