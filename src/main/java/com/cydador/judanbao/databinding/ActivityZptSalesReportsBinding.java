/*
 * Gives typed access to the views of the activity_zpt_sales_reports layout: a toolbar with a title
 * and export control, a tab row, and a pager. A static table assigns each id-bearing view a slot.
 * The constructor lets mapBindings fill an array of those slots in one pass over the inflated
 * tree, then casts each slot into its field. All inflate overloads end in DataBindingUtil.inflate
 * or in bind, and bind refuses any view whose tag does not name this layout. The binding carries
 * no variables, so a rebind only resets the dirty flag.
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

public class ActivityZptSalesReportsBinding extends ViewDataBinding {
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
        // The root view sits in slot 0. These entries use slots 1 to 9, which is why the array
        // size passed to mapBindings is 10.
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

    public ActivityZptSalesReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting -1 marks all bits dirty. invalidateAll below narrows this to 1 and requests the
        // first pass.
        this.mDirtyFlags = -1;
        // One walk of the tree under root fills the array by slot. For example, the view with id
        // ll_tab goes to bindings[6] and becomes llTab.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.drawerLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched. setRootTag then stores this binding on the
        // root so it can be found again from the view.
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
            // Bit 1 is the only flag this binding uses. Holding the lock keeps the write ordered
            // with the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings instead of calling it directly, so pending bindings are reported
        // until that pass runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero only after invalidateAll and before the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // No variables exist in this layout, so every id takes the default branch. The method
        // returns true without storing the value.
        switch (variableId) {
            default:
                variableSet = true;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was built with zero observed fields, so no id can match. false means the
        // change triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flags under the lock means an invalidateAll arriving during
            // this pass is kept for the next one. Nothing else is bound, so this is the whole
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and chooses the binding class by layout
        // id, which the cast relies on.
        return (ActivityZptSalesReportsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_sales_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_zpt_sales_reports, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptSalesReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSalesReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails here. So does a root whose tag a previous binding
        // already cleared. Both cases reach the exception below.
        if ("layout/activity_zpt_sales_reports_0".equals(view.getTag())) {
            return new ActivityZptSalesReportsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
