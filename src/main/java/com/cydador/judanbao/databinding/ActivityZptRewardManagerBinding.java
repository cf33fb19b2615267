/*
 * Gives typed access to the views of the activity_zpt_reward_manager layout, whose root is a
 * DrawerLayout holding a main content area and a navigation panel. A static table maps twelve view
 * ids to slots 1 to 12. The constructor has mapBindings walk the inflated tree once and casts each
 * slot into a public final field, including the SearchView and the navigation LinearLayout. The
 * inflate overloads lead either into DataBindingUtil or into bind, and bind checks the root tag
 * before building a binding. Nothing is bound to data, so the dirty flag is set when the binding
 * is built and cleared by the first pass.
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
import android.support.v4.widget.DrawerLayout;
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
import com.view.search.SearchView;

public class ActivityZptRewardManagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivFilterBtn;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivSearchBtn;
    @NonNull
    public final LinearLayout mainContent;
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final LinearLayout navView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;

    static {
        // Slot 0 of the bindings array is kept for the root DrawerLayout. The ids below fill slots
        // 1 to 12, so the array needs 13 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.main_root, 1);
        viewsWithIds.put(R.id.main_content, 2);
        viewsWithIds.put(R.id.appbar, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.iv_filter_btn, 6);
        viewsWithIds.put(R.id.iv_search_btn, 7);
        viewsWithIds.put(R.id.tabs, 8);
        viewsWithIds.put(R.id.iv_line_1, 9);
        viewsWithIds.put(R.id.viewpager, 10);
        // searchView and nav_view take the last two slots, 11 and 12. Adding a view after them
        // means raising the 13 passed to mapBindings.
        viewsWithIds.put(R.id.searchView, 11);
        viewsWithIds.put(R.id.nav_view, 12);
    }

    public ActivityZptRewardManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting at -1 sets all bits. invalidateAll right after resets this to 1 and queues the
        // first pass.
        this.mDirtyFlags = -1;
        // mapBindings makes one walk of the tree and puts each matched view at its slot. For
        // example, the view with id iv_search_btn goes to bindings[7] and becomes ivSearchBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // The root's layout tag is removed once it has been matched. setRootTag then attaches this
        // binding to the root, so the same view can be mapped back to this binding.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (ImageView) bindings[6];
        this.ivLine1 = (ImageView) bindings[9];
        this.ivSearchBtn = (ImageView) bindings[7];
        this.mainContent = (LinearLayout) bindings[2];
        this.mainRoot = (FrameLayout) bindings[1];
        this.navView = (LinearLayout) bindings[12];
        this.searchView = (SearchView) bindings[11];
        this.tabs = (TabLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 is the only flag this binding uses. The lock orders this write
            // against the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // The rebind is queued, not run here, so hasPendingBindings stays true until
        // executeBindings clears the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // With no declared variables, any id hits the default branch. The method returns true and
        // keeps nothing.
        switch (variableId) {
            default:
                variableSet = true;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the superclass constructor, so no id matches.
        // Returning false asks for no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // The flags are taken and reset under one lock, so an invalidateAll racing with this pass
        // is not lost. No expressions exist to evaluate afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptRewardManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptRewardManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, optionally attaches the result, and picks the
        // binding class from the layout id, hence the cast.
        return (ActivityZptRewardManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_reward_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptRewardManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptRewardManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached, with a null parent, and its tag is then checked by
        // bind.
        return bind(inflater.inflate(R.layout.activity_zpt_reward_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptRewardManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptRewardManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the layout/activity_zpt_reward_manager_0 tag passes. A view
        // from another layout, or one already bound (its tag was cleared in the constructor), ends
        // in the exception below.
        if ("layout/activity_zpt_reward_manager_0".equals(view.getTag())) {
            return new ActivityZptRewardManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
