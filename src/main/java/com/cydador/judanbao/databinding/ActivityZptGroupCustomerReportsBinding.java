/*
 * Maps the views of the activity_zpt_group_customer_reports layout, which include a toolbar, a tab
 * strip and a ViewPager, onto typed public fields. The static id table gives each view a slot from
 * 1 to 9. The constructor gets the filled array from mapBindings, casts each slot into its field
 * and reads slot 0 as the root. The layout has no variables or observed fields, so the flag
 * methods only record whether a rebind is pending. Instances come from the static inflate
 * overloads or from bind, which checks the root tag first.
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

public class ActivityZptGroupCustomerReportsBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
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
     * Zero only after executeBindings; the constructor and invalidateAll leave it nonzero, and it
     * is always accessed under the instance lock.
     */
    private long mDirtyFlags;
    /**
     * Held as a TextView, as the constructor's cast shows, so only TextView methods apply to it.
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
        // Nine ids take slots 1 to 9. For example, R.id.tabs maps to 7, so bindings[7] is cast to
        // the TabLayout stored in tabs.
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

    public ActivityZptGroupCustomerReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 10 is slot 0 for the root plus the nine id slots, so it must change whenever the table
        // above changes.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        // Slot 0 is the root; clearing its plain tag drops the layout marker once the views have
        // been found.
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
        // Attaches this binding to the root only after every field is set, then marks the binding
        // dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending flag under the lock and leaves the rebind to requestRebind, which schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has run since the last invalidateAll or since construction.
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
     * Every id is accepted and its value ignored, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so no change is ever reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag, in one locked step; no view is updated.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil building this class for this layout id.
     */
    @NonNull
    public static ActivityZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptGroupCustomerReportsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_group_customer_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_zpt_group_customer_reports, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptGroupCustomerReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptGroupCustomerReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check.
        if ("layout/activity_zpt_group_customer_reports_0".equals(view.getTag())) {
            return new ActivityZptGroupCustomerReportsBinding(bindingComponent, view);
        }
        // The actual tag is included in the message to identify the wrong view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
