/*
 * Holds typed references to the views of the activity_zpt_bill layout, collected once by
 * mapBindings when the binding is built. Two unnamed tagged containers fill slots 0 and 1 and stay
 * private, while the id-bearing views fill slots 2 to 17 and are public. Having no variables, the
 * binding's dirty flag is only raised by invalidateAll and cleared by executeBindings. Callers get
 * instances through inflate or bind, and bind rejects a root without this layout's tag.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptBillBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slots 0 and 1 are missing here because those views are reached
     * through their tags, not their ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_float, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_reports, 6);
        sViewsWithIds.put(R.id.rl_select, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.iv_time_select, 9);
        sViewsWithIds.put(R.id.lRV_recyclerView, 10);
        sViewsWithIds.put(R.id.iv_no_data, 11);
        sViewsWithIds.put(R.id.rl_type, 12);
        sViewsWithIds.put(R.id.tv_all, 13);
        sViewsWithIds.put(R.id.tv_chongzhi, 14);
        sViewsWithIds.put(R.id.tv_fukuang, 15);
        sViewsWithIds.put(R.id.tv_shoukuan, 16);
        sViewsWithIds.put(R.id.tv_tixian, 17);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @Nullable
    public final View itemFloat;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ImageView ivTimeSelect;
    @NonNull
    public final RecyclerView lRVRecyclerView;
    /**
     * Bound only so its tag can be cleared, and kept private since no id names it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvChongzhi;
    @NonNull
    public final TextView tvFukuang;
    @NonNull
    public final TextView tvReports;
    @NonNull
    public final TextView tvShoukuan;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTixian;
    @NonNull
    public final TextView tvType;

    /**
     * Begins as -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. It is guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 18 equals the highest slot, 17, plus one, so it has to change whenever an
        // entry is added above that.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.itemFloat = (View) bindings[2];
        this.ivNoData = (ImageView) bindings[11];
        this.ivTimeSelect = (ImageView) bindings[9];
        this.lRVRecyclerView = (RecyclerView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Both tagged containers have their plain tags cleared once they are found. Slot 0 is the
        // root, so a second bind on it no longer passes the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[7];
        this.rlType = (RelativeLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[4];
        this.tvAll = (TextView) bindings[13];
        this.tvChongzhi = (TextView) bindings[14];
        this.tvFukuang = (TextView) bindings[15];
        this.tvReports = (TextView) bindings[6];
        this.tvShoukuan = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[5];
        this.tvTixian = (TextView) bindings[17];
        this.tvType = (TextView) bindings[8];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags. Both -1 and 0x1 are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a later invalidateAll from being
        // erased. Nothing reads the copy, because no expressions exist.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root and attach the result only when attachToRoot is
        // true.
        return (ActivityZptBillBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zpt_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_zpt_bill, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from activity_zpt_bill_detail carries a different tag and
        // is refused with a RuntimeException that shows that tag.
        if (!"layout/activity_zpt_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptBillBinding(bindingComponent, view);
    }
}
