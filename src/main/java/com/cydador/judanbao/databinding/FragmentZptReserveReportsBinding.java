/*
 * Binds the fragment_zpt_reserve_reports layout to typed fields: a RelativeLayout root holding two
 * ImageViews, two TextViews, a nested RelativeLayout and LinearLayout, and an LRecyclerView. It
 * declares no data variables and observes no fields. The constructor maps the tree once into an
 * eight-slot array, then sets the dirty flag and requests a rebind that only clears it. Instances
 * come from the inflate and bind overloads, which make sure the root carries this layout's tag.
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

public class FragmentZptReserveReportsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, so the seven ids take slots 1 to 7. Each slot here must equal the index
     * cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.tv_new_reserve, 6);
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final com.view.swiperecycler.LRecyclerView lRVRecyclerView;

    @NonNull
    public final android.widget.LinearLayout mainContent;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final android.widget.RelativeLayout rlTimeSelect;

    @NonNull
    public final android.widget.TextView tvNewReserve;

    @NonNull
    public final android.widget.TextView tvTimeSelect;

    /**
     * -1L sets every bit, so work shows as pending from the start. invalidateAll narrows it to 0x1
     * and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentZptReserveReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots hold the root plus seven ids. For example, R.id.lRV_recyclerView sits at
        // slot 7 and is cast to LRecyclerView; a view of another type at that id fails the cast
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.lRVRecyclerView = (com.view.swiperecycler.LRecyclerView) bindings[7];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tvNewReserve = (android.widget.TextView) bindings[6];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, which read and reset the
        // same flags.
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
     * Returns true for any id and keeps nothing, because this binding has no variable fields to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With 0 local fields given to super, there is no observed field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and updates no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates into the given parent and attaches there only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentZptReserveReportsBinding)DataBindingUtil.<FragmentZptReserveReportsBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_zpt_reserve_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached. bind then checks the new root's tag before
     * constructing.
     */
    @NonNull
    public static FragmentZptReserveReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_zpt_reserve_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptReserveReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal this layout's root tag exactly. A null or foreign tag throws
     * RuntimeException with that tag in the message.
     */
    @NonNull
    public static FragmentZptReserveReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_zpt_reserve_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptReserveReportsBinding(bindingComponent, view);
    }
}
