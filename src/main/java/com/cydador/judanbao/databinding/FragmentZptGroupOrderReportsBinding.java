/*
 * Holds typed references to the views of the order reports fragment layout: the root
 * RelativeLayout, a LinearLayout content area, a time-selector row with left and right arrow
 * images and a label text view, a further text view and an LRecyclerView list. The static inflate
 * methods either delegate to DataBindingUtil with the layout id or inflate it and call bind, which
 * rejects a root without the expected tag and otherwise constructs the binding. Construction looks
 * up each view once; after that the binding keeps only a dirty flag, since the layout has no
 * variables or expressions.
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

public class FragmentZptGroupOrderReportsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Keys are view ids and values are array indexes used by mapBindings; they must match the
     * indexes read in the constructor.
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
        // Worked case: R.id.tv_new_customer has index 6, so bindings[6] becomes tvNewCustomer.
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with the single bit 1.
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

    public FragmentZptGroupOrderReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root at index 0 and the seven ids in the table at indexes 1 to 7;
        // a view whose type differs from its cast fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout string that bind compares against.
        this.mboundView0.setTag(null);
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tvNewCustomer = (android.widget.TextView) bindings[6];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that executeBindings uses when it clears the flag.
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
        // The binding declares no variables, so the value is ignored and true is returned whatever
        // the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable fields are tracked; the constructor passes 0 as their count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags ends the pending state that invalidateAll started; there are no
        // expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentZptGroupOrderReportsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_group_order_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and false attach flag mean the root is returned detached, then checked
        // by bind.
        return bind(inflater.inflate(R.layout.fragment_zpt_group_order_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupOrderReportsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals this string exactly; a null tag also fails.
        if (!"layout/fragment_zpt_group_order_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptGroupOrderReportsBinding(bindingComponent, view);
    }
}
