/*
 * Gives typed access to the views of the customer reports fragment layout: a RelativeLayout root,
 * a LinearLayout content area, a time-selector row with two arrow images and a label, another text
 * view and an LRecyclerView. Instances come from inflate, which either hands the layout id to
 * DataBindingUtil or inflates the layout itself and passes it to bind. bind checks the root's tag
 * before calling the constructor, which resolves every view once through mapBindings and the
 * static id-to-slot table. No variables or expressions are bound, so the dirty flag only records
 * whether a rebind is pending.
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

public class FragmentZptGroupCustomerReportsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array mapBindings returns; the constructor reads the
     * same slot numbers, so changing one side alone casts the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.tv_new_customer, 6);
        // For example R.id.lRV_recyclerView maps to 7, so bindings[7] is cast to LRecyclerView and
        // kept in lRVRecyclerView.
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivLeftArrow;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlTimeSelect;
    @NonNull
    public final android.widget.TextView tvNewCustomer;
    @NonNull
    public final android.widget.TextView tvTimeSelect;

    public FragmentZptGroupCustomerReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 8 slots: slots 1 to 7 come from the id table, and slot 0 is read below
        // as the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tvNewCustomer = (android.widget.TextView) bindings[6];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this object's lock because executeBindings reads and clears it
        // under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true comes back for any id.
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
        // Reads and clears the flags in one locked step, so hasPendingBindings turns false; no
        // view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentZptGroupCustomerReportsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_group_customer_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_zpt_group_customer_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupCustomerReportsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException whose message quotes the tag
        // found.
        if (!"layout/fragment_zpt_group_customer_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptGroupCustomerReportsBinding(bindingComponent, view);
    }
}
