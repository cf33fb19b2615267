/*
 * Holds typed references to the views of the customer reports screen layout and ties them to
 * Android's data binding runtime. The inflate and bind factories all end in the constructor, which
 * asks mapBindings to gather the root and nine id-tagged views into a ten-slot array and casts
 * each slot into a field. No variables or observable fields are bound, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets and clears a flag.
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

public class ActivityZptCustomerReportsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 has no entry because
     * it holds the tagged layout root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout drawerLayout;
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

    public ActivityZptCustomerReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is the highest slot plus one: ids fill slots 1 through 9 and the root takes 0,
        // giving 10. The super call's 0 means no observable fields are tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.drawerLayout = (LinearLayout) bindings[0];
        // Clearing the layout marker tag on the root means a second bind call on this same view
        // fails the tag check and throws.
        this.drawerLayout.setTag(null);
        this.ivExportBtn = (TextView) bindings[5];
        this.ivLine = (ImageView) bindings[8];
        this.llTab = (LinearLayout) bindings[6];
        this.mainRoot = (FrameLayout) bindings[1];
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[9];
        // Stores this binding on the root view so the data binding runtime can look it up from the
        // view.
        setRootTag(root);
        // The mDirtyFlags initializer has already run after super, so this call replaces all-ones
        // with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variables exist; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags to 0; no view is written, and hasPendingBindings stays false
            // until invalidateAll runs again.
            final long dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityZptCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding from the
        // root's layout tag.
        return (ActivityZptCustomerReportsBinding) DataBindingUtil.<ActivityZptCustomerReportsBinding>inflate(inflater, R.layout.activity_zpt_customer_reports, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so no parent layout params are applied, then
        // passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_customer_reports, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a view from another layout, or one already
        // bound whose tag was cleared, throws with the tag in the message, printed as null when
        // absent.
        if (!"layout/activity_zpt_customer_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptCustomerReportsBinding(bindingComponent, view);
    }
}
