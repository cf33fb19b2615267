/*
 * Gives typed access to the views of the fragment_zpt_customer_reports layout. A static id-to-slot
 * table drives mapBindings in the constructor, and each slot is cast into a final field. The
 * layout binds no variables, so a rebind only clears a pending flag. All the static inflate and
 * bind methods end in the constructor, and bind first checks the root's layout tag.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class FragmentZptCustomerReportsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the named views; slot 0 is the root, which has no id entry and is kept
        // in the private mboundView0.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.tv_new_customer, 6);
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    }

    @NonNull
    public final android.widget.ImageView ivLeftArrow;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    private long mDirtyFlags = -1;
    /**
     * The root RelativeLayout at slot 0, kept private because the layout gives it no id; the
     * constructor clears its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlTimeSelect;
    @NonNull
    public final android.widget.TextView tvNewCustomer;
    @NonNull
    public final android.widget.TextView tvTimeSelect;
    public FragmentZptCustomerReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven mapped ids, whose highest index is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        // Cast to LRecyclerView, so a different view class under lRV_recyclerView in the layout
        // throws ClassCastException here.
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the layout string gone from the root's tag, a second bind on this view fails the
        // check in bind and throws.
        this.mboundView0.setTag(null);
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tvNewCustomer = (android.widget.TextView) bindings[6];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit used, because nothing is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag under the lock; there are no expressions to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        return;
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentZptCustomerReportsBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_zpt_customer_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_zpt_customer_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerReportsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string is accepted; anything else, including a
        // root whose tag an earlier bind cleared, throws with the tag shown in the message.
        if (!"layout/fragment_zpt_customer_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptCustomerReportsBinding(bindingComponent, view);
    }
}
