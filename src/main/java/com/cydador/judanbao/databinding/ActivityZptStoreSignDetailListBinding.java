/*
 * Binds the views of the activity_zpt_store_sign_detail_list layout to typed fields, with a
 * DrawerLayout as the root. The inflate and bind factories lead to the constructor, where
 * mapBindings places the root at slot 0 and each of the fourteen id'd views at the slot
 * sViewsWithIds gives it. Each slot is then cast into its field, including the LRecyclerView and
 * SearchView types from com.view. The binding holds no variables, so its dirty flag only tracks
 * whether a requested pass has run.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptStoreSignDetailListBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 14; main_root and main_content are id'd views at slots 1
     * and 2, separate from the root at slot 0.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter_btn, 6);
        sViewsWithIds.put(R.id.iv_search_btn, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.iv_line_1, 9);
        sViewsWithIds.put(R.id.lRV_recyclerView, 10);
        sViewsWithIds.put(R.id.iv_noData, 11);
        sViewsWithIds.put(R.id.tv_export, 12);
        sViewsWithIds.put(R.id.searchView, 13);
        sViewsWithIds.put(R.id.nav_view, 14);
    }
    /**
     * Each field is final and cast from its slot in the constructor; lRVRecyclerView and
     * searchView are cast to com.view classes, so the layout must use those types or subclasses of
     * them, or construction throws ClassCastException.
     */
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivFilterBtn;
    @NonNull
    public final android.widget.ImageView ivLine1;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.widget.LinearLayout navView;
    @NonNull
    public final com.view.search.SearchView searchView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvExport;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * All bits stay set until the constructor's invalidateAll lowers the value to 0x1; nonzero
     * means a pass is pending, and the field is only accessed under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityZptStoreSignDetailListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0 plus the fourteen id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the root's layout marker tag once matched, so a second bind on this view fails
        // the tag check.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (android.widget.ImageView) bindings[6];
        this.ivLine1 = (android.widget.ImageView) bindings[9];
        this.ivNoData = (android.widget.ImageView) bindings[11];
        this.ivSearchBtn = (android.widget.ImageView) bindings[7];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[10];
        this.llContent = (android.widget.LinearLayout) bindings[8];
        this.mainContent = (android.widget.RelativeLayout) bindings[2];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.LinearLayout) bindings[14];
        this.searchView = (com.view.search.SearchView) bindings[13];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvExport = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Flags the binding dirty and schedules a pass that only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist, so any id and value give true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observables, no change notice marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroes the flags under the lock; no view is touched, so afterward hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns this binding for its root.
        return (ActivityZptStoreSignDetailListBinding) android.databinding.DataBindingUtil.<ActivityZptStoreSignDetailListBinding>inflate(inflater, R.layout.activity_zpt_store_sign_detail_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the DrawerLayout root gets no container layout params before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_zpt_store_sign_detail_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignDetailListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's tagged root; roots of other layouts, or ones
        // already bound here with the tag cleared, fail.
        if (!"layout/activity_zpt_store_sign_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptStoreSignDetailListBinding(bindingComponent, view);
    }
}
