/*
 * Turns an inflated activity_zpt_maker_statistic view tree into an object with one final field per
 * identified view, so callers reach those views without searching for them. Every static inflate
 * and bind entry point ends in the constructor. The constructor has mapBindings fill a 22-slot
 * array from the id-to-slot table, then casts each slot into its field. A single dirty-flag bit,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings. That pass
 * writes to no view.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityZptMakerStatisticBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null, so mapBindings is given no included layouts to bind separately.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
     * the ids take slots 1 to 21 and the array needs 22 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_tab, 5);
        sViewsWithIds.put(R.id.ll_today, 6);
        sViewsWithIds.put(R.id.v_today, 7);
        sViewsWithIds.put(R.id.ll_seven_day, 8);
        sViewsWithIds.put(R.id.v_seven_day, 9);
        sViewsWithIds.put(R.id.ll_month, 10);
        sViewsWithIds.put(R.id.v_month, 11);
        sViewsWithIds.put(R.id.ll_other_month, 12);
        sViewsWithIds.put(R.id.tv_order_month, 13);
        sViewsWithIds.put(R.id.v_other, 14);
        sViewsWithIds.put(R.id.iv_line, 15);
        sViewsWithIds.put(R.id.tv_select_shop, 16);
        sViewsWithIds.put(R.id.viewpager, 17);
        sViewsWithIds.put(R.id.lRV_recyclerView, 18);
        sViewsWithIds.put(R.id.iv_noData, 19);
        sViewsWithIds.put(R.id.rl_shop_select, 20);
        sViewsWithIds.put(R.id.rv_shop, 21);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Root view of the layout, read from slot 0 and typed as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
    @NonNull
    public final android.widget.LinearLayout llMonth;
    @NonNull
    public final android.widget.LinearLayout llOtherMonth;
    @NonNull
    public final android.widget.LinearLayout llSevenDay;
    @NonNull
    public final android.widget.LinearLayout llTab;
    @NonNull
    public final android.widget.LinearLayout llToday;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.widget.RelativeLayout rlShopSelect;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShop;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvOrderMonth;
    @NonNull
    public final android.widget.TextView tvSelectShop;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vMonth;
    @NonNull
    public final android.view.View vOther;
    @NonNull
    public final android.view.View vSevenDay;
    @NonNull
    public final android.view.View vToday;
    /**
     * Slot 17, cast to RelativeLayout, so only RelativeLayout methods are reachable through this
     * field.
     */
    @NonNull
    public final android.widget.RelativeLayout viewpager;

    /**
     * The 0 passed to super is the number of observed local fields, which agrees with
     * onFieldChange never reacting.
     */
    public ActivityZptMakerStatisticBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_select_shop maps to 16, so the view with that id lands in
        // bindings[16] and becomes tvSelectShop. A view whose real type differs from its cast
        // fails below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been located.
        this.drawerLayout.setTag(null);
        this.ivLine = (android.widget.ImageView) bindings[15];
        this.ivNoData = (android.widget.ImageView) bindings[19];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[18];
        this.llMonth = (android.widget.LinearLayout) bindings[10];
        this.llOtherMonth = (android.widget.LinearLayout) bindings[12];
        this.llSevenDay = (android.widget.LinearLayout) bindings[8];
        this.llTab = (android.widget.LinearLayout) bindings[5];
        this.llToday = (android.widget.LinearLayout) bindings[6];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.rlShopSelect = (android.widget.RelativeLayout) bindings[20];
        this.rvShop = (android.support.v7.widget.RecyclerView) bindings[21];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvOrderMonth = (android.widget.TextView) bindings[13];
        this.tvSelectShop = (android.widget.TextView) bindings[16];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.vMonth = (android.view.View) bindings[11];
        this.vOther = (android.view.View) bindings[14];
        this.vSevenDay = (android.view.View) bindings[9];
        this.vToday = (android.view.View) bindings[7];
        this.viewpager = (android.widget.RelativeLayout) bindings[17];
        // Records this binding on the root view so later lookups on that view can return it.
        setRootTag(root);
        // Schedules the first binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use. It replaces whatever value the flags held
                // before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. Reading under the lock pairs with the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and object without storing either one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step matters when invalidateAll races with this pass.
        // If it lands before the reset, its bit is consumed here. If it lands after, a new pending
        // bit remains.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityZptMakerStatisticBinding>inflate(inflater, R.layout.activity_zpt_maker_statistic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_zpt_maker_statistic, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerStatisticBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // throws before any binding is built.
        if (!"layout/activity_zpt_maker_statistic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerStatisticBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
