/*
 * Wraps the views of the activity_zpt_customer_pool layout in typed final fields, so an activity
 * can reach them without looking each one up. A static table maps each view id to a slot number.
 * The constructor has mapBindings walk the inflated tree into a 24-slot array and then casts each
 * slot into its field. The inflate overloads either go through DataBindingUtil or inflate the
 * layout directly and pass it to bind, which checks the root tag before constructing. No data
 * values are bound, so the rebind cycle only sets and clears a pending flag.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityZptCustomerPoolBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout merges no included layouts into this binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index in the bindings array where mapBindings stores that view. Ids
        // take slots 1 to 23, and the constructor reads slot 0 as the root drawer, so changing a
        // number here means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydador.judanbao.R.id.main_root, 1);
        sViewsWithIds.put(com.cydador.judanbao.R.id.main_content, 2);
        sViewsWithIds.put(com.cydador.judanbao.R.id.appbar, 3);
        sViewsWithIds.put(com.cydador.judanbao.R.id.toolbar, 4);
        sViewsWithIds.put(com.cydador.judanbao.R.id.tv_title, 5);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_record_btn, 6);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_filter_btn, 7);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_search_btn, 8);
        sViewsWithIds.put(com.cydador.judanbao.R.id.ll_content, 9);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_line_1, 10);
        sViewsWithIds.put(com.cydador.judanbao.R.id.up_rl, 11);
        sViewsWithIds.put(com.cydador.judanbao.R.id.up_tv, 12);
        sViewsWithIds.put(com.cydador.judanbao.R.id.up_iv, 13);
        sViewsWithIds.put(com.cydador.judanbao.R.id.up_line, 14);
        sViewsWithIds.put(com.cydador.judanbao.R.id.down_rl, 15);
        sViewsWithIds.put(com.cydador.judanbao.R.id.down_tv, 16);
        sViewsWithIds.put(com.cydador.judanbao.R.id.down_iv, 17);
        sViewsWithIds.put(com.cydador.judanbao.R.id.down_line, 18);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_line_2, 19);
        sViewsWithIds.put(com.cydador.judanbao.R.id.lRV_recyclerView, 20);
        sViewsWithIds.put(com.cydador.judanbao.R.id.iv_noData, 21);
        sViewsWithIds.put(com.cydador.judanbao.R.id.searchView, 22);
        sViewsWithIds.put(com.cydador.judanbao.R.id.nav_view, 23);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView downIv;
    @NonNull
    public final android.widget.ImageView downLine;
    @NonNull
    public final android.widget.RelativeLayout downRl;
    @NonNull
    public final android.widget.TextView downTv;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivFilterBtn;
    @NonNull
    public final android.widget.ImageView ivLine1;
    @NonNull
    public final android.widget.ImageView ivLine2;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final android.widget.ImageView ivRecordBtn;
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
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView upIv;
    @NonNull
    public final android.widget.ImageView upLine;
    @NonNull
    public final android.widget.RelativeLayout upRl;
    @NonNull
    public final android.widget.TextView upTv;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs; afterwards only 0x1 or 0 is written.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptCustomerPoolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 is the slot count: the root in slot 0 plus the 23 ids in the static table, so adding
        // a view id means raising this count as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.downIv = (android.widget.ImageView) bindings[17];
        this.downLine = (android.widget.ImageView) bindings[18];
        this.downRl = (android.widget.RelativeLayout) bindings[15];
        this.downTv = (android.widget.TextView) bindings[16];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the layout marker that bind checked, so the root's tag is free for setRootTag to
        // attach this binding to the view.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (android.widget.ImageView) bindings[7];
        this.ivLine1 = (android.widget.ImageView) bindings[10];
        this.ivLine2 = (android.widget.ImageView) bindings[19];
        this.ivNoData = (android.widget.ImageView) bindings[21];
        this.ivRecordBtn = (android.widget.ImageView) bindings[6];
        this.ivSearchBtn = (android.widget.ImageView) bindings[8];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[20];
        this.llContent = (android.widget.LinearLayout) bindings[9];
        this.mainContent = (android.widget.RelativeLayout) bindings[2];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.LinearLayout) bindings[23];
        this.searchView = (com.view.search.SearchView) bindings[22];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.upIv = (android.widget.ImageView) bindings[13];
        this.upLine = (android.widget.ImageView) bindings[14];
        this.upRl = (android.widget.RelativeLayout) bindings[11];
        this.upTv = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the object lock, as hasPendingBindings and executeBindings also do, so the flag
        // value stays consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them and reports success, because the
        // layout declares nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so hasPendingBindings returns false once
        // a binding pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root. Either way,
        // DataBindingUtil builds this binding for the layout's root view.
        return android.databinding.DataBindingUtil.<ActivityZptCustomerPoolBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_zpt_customer_pool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied, then
        // validates and wraps the view through bind.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_zpt_customer_pool, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout's default variant. For example, a
        // tag of "layout/other_0" fails the check, and so does a null tag, because equals(null) is
        // false; the message includes the tag that was found.
        if (!"layout/activity_zpt_customer_pool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Mapping happens inside the constructor, so this walks the view's subtree to fill the
        // fields.
        return new ActivityZptCustomerPoolBinding(bindingComponent, view);
    }
}
