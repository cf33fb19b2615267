/*
 * Gives typed access to the views of the activity_zpt_reserve layout, among them toolbar, tabs,
 * viewpager, searchView and navView. The static table fixes which slot of the mapBindings array
 * each id lands in, and the constructor casts those slots into final fields once. Every static
 * inflate or bind path finishes in that constructor. Because no variables or observed fields are
 * bound, a rebind only clears a single dirty bit.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityZptReserveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 12, and slot 0 belongs to the root. For example, R.id.viewpager maps
        // to 10, so viewpager is read from bindings[10]. These numbers and the constructor's
        // indices must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_filter_btn, 5);
        sViewsWithIds.put(R.id.iv_search_btn, 6);
        sViewsWithIds.put(R.id.ll_tab, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.iv_line, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.searchView, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }

    /**
     * -1 sets every bit, so a new binding counts as pending until its first pass clears the flags.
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
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    public final android.widget.LinearLayout llTab;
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

    public ActivityZptReserveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 13 slots: the root plus the 12 registered ids. Each cast assumes the
        // layout's view at that slot has the declared type; searchView, for example, must be a
        // com.view.search.SearchView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Removes the layout marker from the root once mapping is done. Since bind requires that
        // marker, the same root cannot be bound twice.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (android.widget.ImageView) bindings[5];
        this.ivLine = (android.widget.ImageView) bindings[9];
        this.ivSearchBtn = (android.widget.ImageView) bindings[6];
        this.llTab = (android.widget.LinearLayout) bindings[7];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.LinearLayout) bindings[12];
        this.searchView = (com.view.search.SearchView) bindings[11];
        this.tabs = (android.support.design.widget.TabLayout) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[10];
        // Associates the binding with its root, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that this write cannot interleave with the read-and-clear in executeBindings,
        // which may run on another thread.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit remains, which is from construction or invalidateAll
        // until the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so returning false never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under the same lock, so an invalidation that arrives
        // meanwhile is kept for the following pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_zpt_reserve and adds it to root only when
        // attachToRoot is true.
        return (ActivityZptReserveBinding)android.databinding.DataBindingUtil.<ActivityZptReserveBinding>inflate(inflater, R.layout.activity_zpt_reserve, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptReserveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then relies on bind to verify the layout marker.
        return bind(inflater.inflate(R.layout.activity_zpt_reserve, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptReserveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReserveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException that reports the actual tag when the view was not inflated
        // from activity_zpt_reserve, or when its tag has already been cleared.
        if (!"layout/activity_zpt_reserve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptReserveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
