/*
 * Exposes the views of the activity_zpt_unsettled_commission layout: a title bar, a recycler list
 * with an empty-data image, and a bottom bar with a select-all box, a button and a total text.
 * Callers get an instance from inflate or bind. Both lead to the constructor, which maps the tree
 * once and fills the fields from fixed slots. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty bit, which is set on construction
 * and cleared on the first pass.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class ActivityZptUnsettledCommissionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.lRV_recyclerView, 5);
        sViewsWithIds.put(R.id.iv_noData, 6);
        sViewsWithIds.put(R.id.bottom, 7);
        sViewsWithIds.put(R.id.ck_select_all, 8);
        sViewsWithIds.put(R.id.check_btn, 9);
        sViewsWithIds.put(R.id.tv_total_money, 10);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final Button checkBtn;
    @NonNull
    public final CheckBox ckSelectAll;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalMoney;
    /**
     * The root view at slot 0, kept private because it has no id entry.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits set at first, so the binding is pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptUnsettledCommissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 covers the root slot plus the ten slots given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.bottom = (RelativeLayout) bindings[7];
        this.checkBtn = (Button) bindings[9];
        this.ckSelectAll = (CheckBox) bindings[8];
        this.ivNoData = (ImageView) bindings[6];
        this.lRVRecyclerView = (LRecyclerView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind tests, so that root no longer satisfies the check in
        // bind.
        this.mboundView0.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotalMoney = (TextView) bindings[10];
        // Links the root view back to this binding.
        setRootTag(root);
        // Queues the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because no variable can be dirtied separately.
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
        // Returns true for any id without storing the value, since the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags under the lock means a concurrent invalidateAll either lands
            // before this read or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptUnsettledCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnsettledCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityZptUnsettledCommissionBinding>inflate(inflater, R.layout.activity_zpt_unsettled_commission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptUnsettledCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnsettledCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, which leaves the XML root's layout params unused, and then
        // validates through bind.
        return bind(inflater.inflate(R.layout.activity_zpt_unsettled_commission, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptUnsettledCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnsettledCommissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact marker string, including null, ends in a RuntimeException
        // that quotes the tag it found.
        if (!"layout/activity_zpt_unsettled_commission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUnsettledCommissionBinding(bindingComponent, view);
    }
}
