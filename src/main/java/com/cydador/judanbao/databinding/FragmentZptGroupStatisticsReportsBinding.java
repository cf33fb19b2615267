/*
 * Provides typed access to the views of the group statistics reports fragment layout: a
 * time-selector row with arrow images and a label, a total-order text view, three LinearLayout
 * rows each with a text view, a WebView, and an error RelativeLayout with an image. Instances are
 * built by inflate, through DataBindingUtil or through bind, and bind requires the layout's tag on
 * the root before calling the constructor. The constructor resolves all fifteen named views and
 * the root in one mapBindings pass using the static id table. No variables or expressions exist,
 * so the dirty flag only marks a pending rebind that executeBindings clears.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class FragmentZptGroupStatisticsReportsBinding extends ViewDataBinding {
    
    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Each entry gives the array index where mapBindings stores that view; the constructor's casts
     * rely on these exact indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.tv_total_order, 6);
        sViewsWithIds.put(R.id.ll_add_customer, 7);
        sViewsWithIds.put(R.id.tv_add_customer, 8);
        sViewsWithIds.put(R.id.ll_add_group, 9);
        sViewsWithIds.put(R.id.tv_add_group, 10);
        sViewsWithIds.put(R.id.ll_add_order, 11);
        sViewsWithIds.put(R.id.tv_add_order, 12);
        // For example R.id.webview maps to 13, so bindings[13] is cast to WebView and stored in
        // webview.
        sViewsWithIds.put(R.id.webview, 13);
        sViewsWithIds.put(R.id.rl_error, 14);
        // Index 15 is the largest, which is why the constructor asks mapBindings for 16 slots.
        sViewsWithIds.put(R.id.iv_error, 15);
    }
    /**
     * Fully set until invalidateAll in the constructor replaces it with 1; executeBindings later
     * sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.ImageView ivLeftArrow;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    public final android.widget.LinearLayout llAddCustomer;
    @NonNull
    public final android.widget.LinearLayout llAddGroup;
    @NonNull
    public final android.widget.LinearLayout llAddOrder;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlError;
    @NonNull
    public final android.widget.RelativeLayout rlTimeSelect;
    @NonNull
    public final android.widget.TextView tvAddCustomer;
    @NonNull
    public final android.widget.TextView tvAddGroup;
    @NonNull
    public final android.widget.TextView tvAddOrder;
    @NonNull
    public final android.widget.TextView tvTimeSelect;
    @NonNull
    public final android.widget.TextView tvTotalOrder;
    @NonNull
    public final android.webkit.WebView webview;

    public FragmentZptGroupStatisticsReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 15 come from the table above; slot 0 is cast to the root RelativeLayout, and
        // a view of the wrong type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivError = (android.widget.ImageView) bindings[15];
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.llAddCustomer = (android.widget.LinearLayout) bindings[7];
        this.llAddGroup = (android.widget.LinearLayout) bindings[9];
        this.llAddOrder = (android.widget.LinearLayout) bindings[11];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's plain tag, the one carrying the layout string that bind compares.
        this.mboundView0.setTag(null);
        this.rlError = (android.widget.RelativeLayout) bindings[14];
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tvAddCustomer = (android.widget.TextView) bindings[8];
        this.tvAddGroup = (android.widget.TextView) bindings[10];
        this.tvAddOrder = (android.widget.TextView) bindings[12];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        this.tvTotalOrder = (android.widget.TextView) bindings[6];
        this.webview = (android.webkit.WebView) bindings[13];
        // Links this binding to its root view through the library so it can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under this object's lock, which executeBindings also holds while reading
                // and zeroing the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared here, so the value is not kept and true is returned for any
        // id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the constructor registered 0 observable fields, so there are no changes to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked block; afterwards no view is changed, as
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentZptGroupStatisticsReportsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_group_statistics_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and then
        // passes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_zpt_group_statistics_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupStatisticsReportsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that reports the tag found on
        // the view.
        if (!"layout/fragment_zpt_group_statistics_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptGroupStatisticsReportsBinding(bindingComponent, view);
    }
}
