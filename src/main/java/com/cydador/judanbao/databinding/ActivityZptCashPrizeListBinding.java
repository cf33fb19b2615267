/*
 * Wraps the views of the activity_zpt_cash_prize_list layout in typed public fields, with a
 * DrawerLayout at the root and a recycler list in the body. The static inflate and bind factories
 * all reach the constructor. The constructor has mapBindings collect views into a 15-slot array
 * according to the static id table, then assigns the slots to fields. Since the layout binds no
 * variables and observes no fields, the flag methods only record whether a rebind is pending, and
 * executeBindings clears that record.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerView;

public class ActivityZptCashPrizeListBinding extends ViewDataBinding {
    /**
     * Null: this layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table used by mapBindings; it is populated in the static block before any
     * constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * The root view, taken from slot 0. It is the only field without an entry in the id table.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivFilterBtn;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ImageView ivSearchBtn;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final LinearLayout navView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvExport;
    @NonNull
    public final TextView tvTitle;
    /**
     * Pending-rebind bits, accessed only inside synchronized blocks; nonzero means a rebind is
     * still due.
     */
    private long mDirtyFlags;

    public ActivityZptCashPrizeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed local fields, which is consistent with
        // onFieldChange having no cases.
        super(bindingComponent, root, 0);
        // All bits are set so the binding reports pending bindings from construction onward.
        this.mDirtyFlags = -1L;
        // The array has 15 slots, 0 for the root and 1 to 14 from the table. For example, the id
        // lRV_recyclerView maps to 10, so lRVRecyclerView below reads bindings[10]. Slots added to
        // the table must stay under 15.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Drops the layout tag that bind checked, then setRootTag stores this binding on the root
        // so the view can lead back to it.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (ImageView) bindings[6];
        this.ivLine1 = (ImageView) bindings[9];
        this.ivNoData = (ImageView) bindings[11];
        this.ivSearchBtn = (ImageView) bindings[7];
        this.lRVRecyclerView = (LRecyclerView) bindings[10];
        this.llContent = (LinearLayout) bindings[8];
        this.mainContent = (RelativeLayout) bindings[2];
        this.mainRoot = (FrameLayout) bindings[1];
        this.navView = (LinearLayout) bindings[14];
        this.searchView = (SearchView) bindings[13];
        this.toolbar = (Toolbar) bindings[4];
        this.tvExport = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[5];
        this.setRootTag(root);
        // Makes sure a first executeBindings is scheduled for the new binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is changed under the lock, while the rebind request is made after the lock
            // is released.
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
     * Returns true for every id without keeping the value, since this class has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, so changes never trigger a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Swaps the flags out for 0 while holding the lock. Afterwards hasPendingBindings is
        // false, and no view is updated from the old value.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return ActivityZptCashPrizeListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true,
        // and hands back the matching binding.
        return (ActivityZptCashPrizeListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_cash_prize_list, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityZptCashPrizeListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied; bind then checks
        // the tag.
        return ActivityZptCashPrizeListBinding.bind(inflater.inflate(R.layout.activity_zpt_cash_prize_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding bind(@NonNull View view) {
        return ActivityZptCashPrizeListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCashPrizeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, is rejected with a message that
        // shows the tag actually found.
        if (!"layout/activity_zpt_cash_prize_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptCashPrizeListBinding(bindingComponent, view);
    }

    static {
        // Each slot number must equal the index the constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.main_root, 1);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.main_content, 2);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.appbar, 3);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.toolbar, 4);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.tv_title, 5);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.iv_filter_btn, 6);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.iv_search_btn, 7);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.ll_content, 8);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.iv_line_1, 9);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.lRV_recyclerView, 10);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.iv_noData, 11);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.tv_export, 12);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.searchView, 13);
        ActivityZptCashPrizeListBinding.sViewsWithIds.put(R.id.nav_view, 14);
    }
}
