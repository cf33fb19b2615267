/*
 * Gives typed access to the views of the activity_zpt_union layout, a RelativeLayout root holding
 * a toolbar and several row containers, each paired with an icon. The static inflate and bind
 * entry points all lead to the constructor, which resolves every id-bearing view in one tree walk.
 * The results go into public final fields, apart from the root, which stays private in
 * mboundView0. The class declares no bindable variables, so the rebind cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one dirty bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptUnionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.rl_type, 5);
        sViewsWithIds.put(R.id.rl_zjddj, 6);
        sViewsWithIds.put(R.id.iv_zjd, 7);
        sViewsWithIds.put(R.id.rl_lddj, 8);
        sViewsWithIds.put(R.id.iv_lddj, 9);
        sViewsWithIds.put(R.id.rl_hddj, 10);
        sViewsWithIds.put(R.id.iv_hddj, 11);
        sViewsWithIds.put(R.id.rl_cjqdj, 12);
        sViewsWithIds.put(R.id.iv_cjqdj, 13);
        sViewsWithIds.put(R.id.tv_activity_data, 14);
        sViewsWithIds.put(R.id.rl_qdsj, 15);
        sViewsWithIds.put(R.id.iv_qiandao, 16);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivCjqdj;
    @NonNull
    public final ImageView ivHddj;
    @NonNull
    public final ImageView ivLddj;
    @NonNull
    public final ImageView ivQiandao;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivZjd;
    @NonNull
    public final RelativeLayout rlCjqdj;
    @NonNull
    public final RelativeLayout rlHddj;
    @NonNull
    public final RelativeLayout rlLddj;
    @NonNull
    public final RelativeLayout rlQdsj;
    @NonNull
    public final LinearLayout rlType;
    @NonNull
    public final RelativeLayout rlZjddj;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvActivityData;
    @NonNull
    public final TextView tvTitle;
    /**
     * The root layout at slot 0. It has no id entry in sViewsWithIds, so it is reached only
     * through this private field.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 sets all bits, so hasPendingBindings is true even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptUnionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 17 is the root in slot 0 plus the 16 slots listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivCjqdj = (ImageView) bindings[13];
        this.ivHddj = (ImageView) bindings[11];
        this.ivLddj = (ImageView) bindings[9];
        this.ivQiandao = (ImageView) bindings[16];
        this.ivScan = (ImageView) bindings[4];
        this.ivZjd = (ImageView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping has finished. bind compares
        // against that tag, so the same root cannot be bound again through bind.
        this.mboundView0.setTag(null);
        this.rlCjqdj = (RelativeLayout) bindings[12];
        this.rlHddj = (RelativeLayout) bindings[10];
        this.rlLddj = (RelativeLayout) bindings[8];
        this.rlQdsj = (RelativeLayout) bindings[15];
        this.rlType = (LinearLayout) bindings[5];
        this.rlZjddj = (RelativeLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[2];
        this.tvActivityData = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so the view can be resolved back to its binding.
        setRootTag(root);
        // Called last, after every field is assigned, so that any rebind it schedules sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else can be dirtied, and any nonzero value reads
            // as pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling work does not hold this object's monitor.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed atomically. Because no views depend on variables,
            // clearing the bit is the whole effect of this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityZptUnionBinding>inflate(inflater, R.layout.activity_zpt_union, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptUnionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the XML root's layout params; the result must then pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_union, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptUnionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptUnionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from activity_zpt_unsettled_commission carries that
        // layout's marker instead, fails this comparison and raises a RuntimeException naming its
        // tag.
        if (!"layout/activity_zpt_union_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUnionBinding(bindingComponent, view);
    }
}
