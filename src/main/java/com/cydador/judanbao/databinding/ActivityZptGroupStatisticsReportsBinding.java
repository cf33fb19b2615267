/*
 * Gives typed access to the views of activity_zpt_group_statistics_reports. Instances come only
 * through the static inflate and bind methods, which end in the constructor. The constructor
 * collects views by id into an array through mapBindings and assigns them to final fields. The
 * dirty flags record whether a rebind is pending; because nothing is bound to data,
 * executeBindings does no more than reset them. Slot numbers in sViewsWithIds and the indices read
 * in the constructor have to agree.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydador.judanbao.R;

public class ActivityZptGroupStatisticsReportsBinding extends ViewDataBinding  {

    /**
     * Null because no included layouts are declared for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; slots 1 to 9 go to these ids, and slot 0 belongs to
     * the root, which is found by its tag rather than an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Root view of the layout, filled from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout drawerLayout;
    @NonNull
    public final android.widget.TextView ivExportBtn;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityZptGroupStatisticsReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are registered, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 10 slots cover the root plus nine ids; an id absent from the inflated layout leaves its
        // slot, and the matching field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, so passing this view to bind a second time throws.
        this.drawerLayout.setTag(null);
        this.ivExportBtn = (android.widget.TextView) bindings[5];
        this.ivLine = (android.widget.ImageView) bindings[8];
        this.llTab = (LinearLayout) bindings[6];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.tabs = (android.support.design.widget.TabLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Placed after all field assignments, since it schedules a rebind against a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also reads and clears under the same
        // monitor.
        synchronized(this) {
                // Narrows the flags from all ones to the single bit 0x1, the one flag this binding
                // uses, and leaves hasPendingBindings true until the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts; for example, 0x1 after invalidateAll yields true, and 0
            // after executeBindings yields false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned for any id and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a reason to rebind here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the pending flags out for zero under the lock; no view is updated, so clearing
        // pending state is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent and returns the binding DataBindingUtil creates for this
        // layout id.
        return DataBindingUtil.<ActivityZptGroupStatisticsReportsBinding>inflate(inflater, R.layout.activity_zpt_group_statistics_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply and nothing is attached,
        // then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_group_statistics_reports, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupStatisticsReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; other tags, or none (as on a root
        // already bound), throw a RuntimeException.
        if (!"layout/activity_zpt_group_statistics_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptGroupStatisticsReportsBinding(bindingComponent, view);
    }
}
