/*
 * Exposes the views of the activity_zpt_brokerage_manager layout as typed fields, with a
 * DrawerLayout as the root. Every factory path either inflates the layout or checks that a given
 * view's tag names it, then builds the binding. The constructor asks mapBindings to place each
 * view whose id appears in the static table into the matching array slot, then casts every slot to
 * its field. No variables or observed fields are declared, so rebinding consists only of setting
 * and clearing the pending flag.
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

public class ActivityZptBrokerageManagerBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its array slot; the static block fills it once, when the class is loaded.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Root view of the layout, taken from slot 0; unlike the other fields, it is not listed in
     * sViewsWithIds.
     */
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
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Nonzero while a rebind is pending; every access to it is guarded by the instance lock.
     */
    private long mDirtyFlags;

    public ActivityZptBrokerageManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange has only a default case.
        super(bindingComponent, root, 0);
        // Starts with every bit set, so hasPendingBindings is true until the first
        // executeBindings.
        this.mDirtyFlags = -1L;
        // 14 slots: the root at 0 plus ids mapped to 1 through 13. For example, the id searchView
        // maps to 12 and is read below as bindings[12]. A table entry of 14 or more would not fit
        // this size.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Removes the layout tag that bind verified; setRootTag then records this binding on the
        // root so it can be retrieved from that view.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (ImageView) bindings[6];
        this.ivLine1 = (ImageView) bindings[9];
        this.ivSearchBtn = (ImageView) bindings[7];
        this.mainContent = (LinearLayout) bindings[2];
        this.mainRoot = (FrameLayout) bindings[1];
        this.navView = (LinearLayout) bindings[13];
        this.searchView = (SearchView) bindings[12];
        this.tabs = (TabLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[4];
        this.tvTip = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[11];
        this.setRootTag(root);
        // Sets the flag and asks for a rebind, so executeBindings runs once before the binding is
        // first used.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only needs to be nonzero; it is set under the lock and requestRebind runs
            // outside it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any variable id, stores nothing and always returns true, because no variable fields
     * exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to match, so every call returns false and no rebind is
        // requested.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and resets the flags in one locked step; nothing further is applied, so the only
        // effect is clearing the pending state.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return ActivityZptBrokerageManagerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root, attaching only when attachToRoot is true, and
        // cast the result to this binding type.
        return (ActivityZptBrokerageManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_brokerage_manager, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityZptBrokerageManagerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so no parent layout params are applied; bind then
        // verifies its tag.
        return ActivityZptBrokerageManagerBinding.bind(inflater.inflate(R.layout.activity_zpt_brokerage_manager, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding bind(@NonNull View view) {
        return ActivityZptBrokerageManagerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBrokerageManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this exact layout. Any other tag, including null, throws, and the
        // message includes the tag that was found.
        if (!"layout/activity_zpt_brokerage_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptBrokerageManagerBinding(bindingComponent, view);
    }

    static {
        // Each id gets the slot that the constructor reads back, so slot numbers and casts must
        // change together.
        sViewsWithIds = new SparseIntArray();
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.main_root, 1);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.main_content, 2);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.appbar, 3);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.tv_title, 5);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.iv_filter_btn, 6);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.iv_search_btn, 7);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.tabs, 8);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.iv_line_1, 9);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.tv_tip, 10);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.viewpager, 11);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.searchView, 12);
        ActivityZptBrokerageManagerBinding.sViewsWithIds.put(R.id.nav_view, 13);
    }
}
