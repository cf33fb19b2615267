/*
 * Maps the views of the activity_zpt_group_order_reports layout, which include a toolbar, a tab
 * strip and a ViewPager, onto typed public fields. A static table assigns each view id a slot from
 * 1 to 9, and the constructor casts each slot of the array from mapBindings into its field, with
 * slot 0 taken as the root. Because the layout declares no variables or observed fields, the flag
 * methods only say whether a rebind is pending. Instances are obtained through the static inflate
 * overloads or through bind, which first verifies the root tag.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptGroupOrderReportsBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are registered for mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout drawerLayout;
    /**
     * Nonzero from construction and after invalidateAll, and cleared only by executeBindings;
     * every access holds the instance lock.
     */
    private long mDirtyFlags;
    /**
     * A TextView, as its cast in the constructor shows, so it supports only TextView methods.
     */
    @NonNull
    public final TextView ivExportBtn;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;

    static {
        // Slots 1 to 9 with no gaps. For example, R.id.viewpager maps to 9, so bindings[9] becomes
        // the ViewPager in viewpager.
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_export_btn, 5);
        sViewsWithIds.put(R.id.ll_tab, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.iv_line, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    public ActivityZptGroupOrderReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 10 covers slot 0 for the root plus nine id slots, and must track the table
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        // Slot 0 holds the root; its layout marker tag is cleared now that the views are mapped.
        this.drawerLayout = (LinearLayout) bindings[0];
        this.drawerLayout.setTag((Object) null);
        this.ivExportBtn = (TextView) bindings[5];
        this.ivLine = (ImageView) bindings[8];
        this.llTab = (LinearLayout) bindings[6];
        this.mainRoot = (FrameLayout) bindings[1];
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[9];
        // Links this binding to the root once all fields are assigned, then flags a pending
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flags a pending rebind under the lock, then requestRebind schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings runs after construction or after the latest
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any id and drops the value, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never reports a change, because no fields are observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag in one locked step and updates no view.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on DataBindingUtil returning this class for this layout id.
     */
    @NonNull
    public static ActivityZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptGroupOrderReportsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_group_order_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_zpt_group_order_reports, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptGroupOrderReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptGroupOrderReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's marker fails this comparison.
        if ("layout/activity_zpt_group_order_reports_0".equals(view.getTag())) {
            return new ActivityZptGroupOrderReportsBinding(bindingComponent, view);
        }
        // The message shows the actual tag so the wrong view can be found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
