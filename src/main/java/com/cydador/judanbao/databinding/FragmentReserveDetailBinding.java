/*
 * Gives typed access to the views of the fragment_reserve_detail layout, whose scroll-view root
 * holds eight TextLineView rows, a store-name text and an add-follow button. The inflate and bind
 * factories all funnel into the constructor, where mapBindings fills an eleven-slot array from the
 * view tree and each slot is cast into a field. Unlike the row views, the scroll root is kept
 * private. No expressions are bound, so the methods around mDirtyFlags only track whether a rebind
 * is pending and executeBindings merely clears it.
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
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.TextLineView;

public class FragmentReserveDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddFollow;
    @NonNull
    public final TextLineView customer;
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits set initially, so a pending rebind is reported until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mainScroll;
    @NonNull
    public final TextLineView orderTime;
    @NonNull
    public final TextLineView reserveSale;
    @NonNull
    public final TextLineView reserveShop;
    @NonNull
    public final TextLineView reserveState;
    @NonNull
    public final TextLineView reserveToShopTime;
    @NonNull
    public final TextLineView resource;
    @NonNull
    public final TextLineView selfTime;
    @NonNull
    public final TextView tvStoreName;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.customer, 1);
        viewsWithIds.put(R.id.order_time, 2);
        viewsWithIds.put(R.id.self_time, 3);
        viewsWithIds.put(R.id.resource, 4);
        viewsWithIds.put(R.id.reserve_state, 5);
        viewsWithIds.put(R.id.reserve_to_shop_time, 6);
        viewsWithIds.put(R.id.reserve_sale, 7);
        viewsWithIds.put(R.id.reserve_shop, 8);
        viewsWithIds.put(R.id.tv_storeName, 9);
        viewsWithIds.put(R.id.btn_add_follow, 10);
    }

    public FragmentReserveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots are the root plus ten mapped ids, so btn_add_follow ends up in bindings[10]
        // and customer in bindings[1].
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.btnAddFollow = (Button) bindings[10];
        this.customer = (TextLineView) bindings[1];
        // The root is held only privately, so callers reach the rows through the public fields
        // rather than through the scroll view.
        this.mainScroll = (ScrollView) bindings[0];
        // Drops the layout tag from the root after mapping has used it.
        this.mainScroll.setTag(null);
        this.orderTime = (TextLineView) bindings[2];
        this.reserveSale = (TextLineView) bindings[7];
        this.reserveShop = (TextLineView) bindings[8];
        this.reserveState = (TextLineView) bindings[5];
        this.reserveToShopTime = (TextLineView) bindings[6];
        this.resource = (TextLineView) bindings[4];
        this.selfTime = (TextLineView) bindings[3];
        this.tvStoreName = (TextView) bindings[9];
        // Registers this binding on the root view for later lookup by the data binding library.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough since there are no expressions to track individually;
            // requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every variable id and ignores the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding class for it, so the cast
        // matches the layout id passed here.
        return (FragmentReserveDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is supplied, so the inflated view is returned unattached and bound straight
        // away.
        return bind(inflater.inflate(R.layout.fragment_reserve_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReserveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReserveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout; a mismatch or missing tag throws a
        // RuntimeException naming the tag found.
        if ("layout/fragment_reserve_detail_0".equals(view.getTag())) {
            return new FragmentReserveDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
