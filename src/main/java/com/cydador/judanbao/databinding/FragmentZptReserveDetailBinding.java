/*
 * Binds the fragment_zpt_reserve_detail layout, a LinearLayout root holding eight TextLineView
 * views, to typed public fields; it declares no data variables and observes no fields. The
 * constructor maps the inflated tree once into a nine-slot array, using sViewsWithIds to place
 * each id-bearing view, then sets the dirty flag and requests a rebind. Callers get instances
 * through the static inflate and bind overloads, which create or check the tagged root before
 * construction.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class FragmentZptReserveDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slots in the array mapBindings fills. Slot 0 is the root,
     * so ids start at 1, and each slot must match its cast in the constructor and stay below the
     * size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer, 1);
        sViewsWithIds.put(R.id.tv_guide, 2);
        sViewsWithIds.put(R.id.tv_shop, 3);
        sViewsWithIds.put(R.id.order_time, 4);
        sViewsWithIds.put(R.id.self_time, 5);
        sViewsWithIds.put(R.id.resource, 6);
        sViewsWithIds.put(R.id.reserve_state, 7);
        sViewsWithIds.put(R.id.reserve_to_shop_time, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final com.view.TextLineView customer;

    @NonNull
    public final com.view.TextLineView orderTime;

    @NonNull
    public final com.view.TextLineView reserveState;

    @NonNull
    public final com.view.TextLineView reserveToShopTime;

    @NonNull
    public final com.view.TextLineView resource;

    @NonNull
    public final com.view.TextLineView selfTime;

    @NonNull
    public final com.view.TextLineView tvGuide;

    @NonNull
    public final com.view.TextLineView tvShop;

    /**
     * Every bit is set at the start, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentZptReserveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root plus the eight mapped ids. R.id.order_time was put at slot 4,
        // so orderTime reads bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.customer = (com.view.TextLineView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on this root, so passing the same root to bind
        // again throws.
        this.mboundView0.setTag(null);
        this.orderTime = (com.view.TextLineView) bindings[4];
        this.reserveState = (com.view.TextLineView) bindings[7];
        this.reserveToShopTime = (com.view.TextLineView) bindings[8];
        this.resource = (com.view.TextLineView) bindings[6];
        this.selfTime = (com.view.TextLineView) bindings[5];
        this.tvGuide = (com.view.TextLineView) bindings[2];
        this.tvShop = (com.view.TextLineView) bindings[3];
        // Links this binding to the root view so lookups through the root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Accepts any id and reports it as set without storing a value, since the class has no
     * variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The super call registers 0 observable fields, so any change callback reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock. No view is written, so
        // hasPendingBindings is false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentZptReserveDetailBinding)DataBindingUtil.<FragmentZptReserveDetailBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_zpt_reserve_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, unattached, and hands the new root to bind for the tag check.
     */
    @NonNull
    public static FragmentZptReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_zpt_reserve_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptReserveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view from another layout, or a root already bound (its tag is now null), fails the check
     * and gets a RuntimeException naming its tag.
     */
    @NonNull
    public static FragmentZptReserveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zpt_reserve_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptReserveDetailBinding(bindingComponent, view);
    }
}
