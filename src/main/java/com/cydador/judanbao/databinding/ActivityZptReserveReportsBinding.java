/*
 * Gives typed access to the views of the activity_zpt_reserve_reports layout, so callers can reach
 * them without looking each one up by id. A static table gives each view that has an id a slot
 * number. The constructor has mapBindings walk the inflated tree once, fill an array by those
 * slots, and cast each entry into a public final field. Every static inflate or bind path ends in
 * DataBindingUtil or in bind, and bind accepts a view only when its tag names this layout. No
 * variables or expressions are bound, so a rebind pass only clears the dirty flag.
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

public class ActivityZptReserveReportsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout drawerLayout;
    @NonNull
    public final TextView ivExportBtn;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final LinearLayout llTab;
    private long mDirtyFlags;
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
        // Slots start at 1 because slot 0 of the bindings array holds the root view. The highest
        // slot here is 9, which is why the constructor asks mapBindings for an array of 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_root, 1);
        viewsWithIds.put(R.id.appbar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.iv_export_btn, 5);
        viewsWithIds.put(R.id.ll_tab, 6);
        viewsWithIds.put(R.id.tabs, 7);
        viewsWithIds.put(R.id.iv_line, 8);
        viewsWithIds.put(R.id.viewpager, 9);
    }

    public ActivityZptReserveReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting at -1 sets every bit. invalidateAll below narrows this to the single bit 1 and
        // schedules the first pass.
        this.mDirtyFlags = -1;
        // mapBindings places each view whose id appears in viewsWithIds at its slot, and the
        // tagged root at slot 0. For example, the view with id tv_title lands in bindings[4] and
        // becomes tvTitle.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.drawerLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag below then stores this binding on
        // the root, so the view can be mapped back to its binding.
        this.drawerLayout.setTag(null);
        this.ivExportBtn = (TextView) bindings[5];
        this.ivLine = (ImageView) bindings[8];
        this.llTab = (LinearLayout) bindings[6];
        this.mainRoot = (FrameLayout) bindings[1];
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because the layout has no bound expressions. The lock keeps
            // this write ordered with the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it now. Until that pass runs,
        // hasPendingBindings reports true.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero only between an invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // The layout declares no variables, so every id reaches the default branch. The result is
        // true for any id, and the value is never stored.
        switch (variableId) {
            default:
                variableSet = true;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are zero observed fields, so no field change can be
        // matched here. Returning false means no rebind is requested.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reading and zeroing under the lock means a concurrent invalidateAll is either seen now
        // or kept for the next pass. With nothing bound, clearing the flag is the whole pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and chooses the binding class from the layout id,
        // which is why the cast is needed.
        return (ActivityZptReserveReportsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_reserve_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through bind to
        // check its tag.
        return bind(inflater.inflate(R.layout.activity_zpt_reserve_reports, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptReserveReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptReserveReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check. So does a root whose tag an earlier binding
        // already cleared in its constructor. Either case reaches the exception below.
        if ("layout/activity_zpt_reserve_reports_0".equals(view.getTag())) {
            return new ActivityZptReserveReportsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
