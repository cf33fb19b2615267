/*
 * Binds the activity_zpt_group_reports layout to typed view fields. The static inflate and bind
 * methods produce an instance, and the constructor walks the inflated tree once through
 * mapBindings, casting each view it finds into a final field. A single dirty bit tracks whether a
 * rebind is pending. No data variables or observable fields are wired, so a rebind only clears
 * that bit. The slot numbers in sViewsWithIds must stay in step with the array indices the
 * constructor reads.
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

public class ActivityZptGroupReportsBinding extends ViewDataBinding  {

    /**
     * The screen has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
     * tagged root, so these ids run from 1 to 9.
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
     * The layout's root, taken from slot 0 rather than looked up by id.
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

    public ActivityZptGroupReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields; none are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Size 10 is the root slot plus the nine ids above; if the layout lacks one of those ids,
        // its slot stays null and so does the field cast from it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check
        // and throws.
        this.drawerLayout.setTag(null);
        this.ivExportBtn = (android.widget.TextView) bindings[5];
        this.ivLine = (android.widget.ImageView) bindings[8];
        this.llTab = (LinearLayout) bindings[6];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.tabs = (android.support.design.widget.TabLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
        // Attaches this binding to the root view so the library can find it from the view.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on the binding keeps this write from racing with executeBindings reading and
        // clearing the flags.
        synchronized(this) {
                // 0x1 is the only flag used here; for example, after construction the flags are
                // 0x1 and hasPendingBindings is true, and once executeBindings runs they are 0 and
                // it turns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending flags under the lock; with no expressions to apply, the
        // only visible effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and builds the binding for this layout
        // id.
        return DataBindingUtil.<ActivityZptGroupReportsBinding>inflate(inflater, R.layout.activity_zpt_group_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root gets no layout params from a container and is not attached;
        // the result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_group_reports, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptGroupReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptGroupReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A freshly inflated root carries this tag; any other view, including one already bound
        // here (its tag was cleared), is rejected with a RuntimeException.
        if (!"layout/activity_zpt_group_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptGroupReportsBinding(bindingComponent, view);
    }
}
