/*
 * Gives typed access to the views of the activity_zpt_reserve_order_manager layout. Here
 * mainContent sits between mainRoot and the app bar and takes its own slot. The static table fixes
 * each id's slot in the mapBindings array, and the constructor casts each slot into a final field
 * once. The static inflate and bind methods all end in that constructor after a layout check. The
 * dirty-flag methods satisfy the ViewDataBinding rebind cycle, but no variables or observed fields
 * exist, so a pass only clears one bit.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityZptReserveOrderManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // R.id.main_content takes slot 2, which pushes appbar, toolbar and tv_title to slots 3, 4
        // and 5. The constructor's indices follow this table, so editing one without the other
        // casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter_btn, 6);
        sViewsWithIds.put(R.id.iv_search_btn, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.iv_line_1, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.searchView, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }

    /**
     * Set to -1 so that hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivFilterBtn;
    @NonNull
    public final android.widget.ImageView ivLine1;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.widget.LinearLayout navView;
    @NonNull
    public final com.view.search.SearchView searchView;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    public ActivityZptReserveOrderManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 13 entries: slot 0 for the root and slots 1 to 12 for the ids registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the root's layout marker after mapping. A later bind on this same view then
        // throws, because it looks for that marker.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (android.widget.ImageView) bindings[6];
        this.ivLine1 = (android.widget.ImageView) bindings[9];
        this.ivSearchBtn = (android.widget.ImageView) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[2];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.LinearLayout) bindings[12];
        this.searchView = (com.view.search.SearchView) bindings[11];
        this.tabs = (android.support.design.widget.TabLayout) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[10];
        // Lets the binding be looked up from its root, then queues an initial pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write from racing the read-and-clear in executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any flag bit is set, which lasts until executeBindings
        // zeroes it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change can never make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are atomic with respect to invalidateAll, so an invalidation
        // during a pass survives to the next one. No view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptReserveOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_zpt_reserve_order_manager and attaches the
        // result to root only when attachToRoot is true.
        return (ActivityZptReserveOrderManagerBinding)android.databinding.DataBindingUtil.<ActivityZptReserveOrderManagerBinding>inflate(inflater, R.layout.activity_zpt_reserve_order_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptReserveOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveOrderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the result gets no parent layout
        // params. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_zpt_reserve_order_manager, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptReserveOrderManagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveOrderManagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the tag it found when the view is not a fresh
        // root of activity_zpt_reserve_order_manager.
        if (!"layout/activity_zpt_reserve_order_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptReserveOrderManagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
