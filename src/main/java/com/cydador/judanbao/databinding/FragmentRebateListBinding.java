/*
 * Holds typed references to the views of the fragment_rebate_list layout: a radio group with two
 * buttons, a plain view, a swipe recycler list and a no-data image under a relative-layout root.
 * Every static inflate and bind factory ends in the constructor, which asks mapBindings to walk
 * the inflated tree into a seven-slot array and then casts each slot into a public field. The
 * layout binds no expressions, so the dirty flag only records whether a rebind is still pending,
 * and executeBindings just clears it.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class FragmentRebateListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view resource id met during the tree walk to its slot in the bindings array; slot
     * 0 is kept for the root, which is found by its layout tag instead of an id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final RadioButton noSend;
    @NonNull
    public final RadioGroup rgSendState;
    @NonNull
    public final RadioButton sent;
    @NonNull
    public final View view;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rg_send_state, 1);
        viewsWithIds.put(R.id.no_send, 2);
        viewsWithIds.put(R.id.sent, 3);
        viewsWithIds.put(R.id.view, 4);
        viewsWithIds.put(R.id.lRV_recyclerView, 5);
        viewsWithIds.put(R.id.iv_noData, 6);
    }

    public FragmentRebateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots means the root at 0 plus the six ids above; for example rg_send_state lands
        // in bindings[1] and iv_noData in bindings[6].
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.ivNoData = (ImageView) bindings[6];
        this.lRVRecyclerView = (LRecyclerView) bindings[5];
        this.mainContent = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root once it has been mapped.
        this.mainContent.setTag(null);
        this.noSend = (RadioButton) bindings[2];
        this.rgSendState = (RadioGroup) bindings[1];
        this.sent = (RadioButton) bindings[3];
        this.view = (View) bindings[4];
        // Stores this binding on the root view so the data binding library can later look it up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit and then schedules a rebind, which later runs executeBindings and
            // resets the flag to zero.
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
        // Returns true for any id and value without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero under the lock is what makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRebateListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rebate_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRebateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRebateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(R.layout.fragment_rebate_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRebateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRebateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, including null,
        // reaches the exception below with that tag in its message.
        if ("layout/fragment_rebate_list_0".equals(view.getTag())) {
            return new FragmentRebateListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
