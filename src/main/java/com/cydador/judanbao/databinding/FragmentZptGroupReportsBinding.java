/*
 * Binds the views of the group reports fragment layout to typed fields: a RelativeLayout root, a
 * LinearLayout content area, a time-selector RelativeLayout with two ImageView arrows and a label,
 * a second text view and an LRecyclerView. Callers create it through inflate, which goes through
 * DataBindingUtil or through bind, and bind insists on the layout's tag on the root before
 * building the object. The constructor maps every view in one pass of mapBindings; since nothing
 * is bound to data, invalidation only sets a flag that executeBindings clears.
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

public class FragmentZptGroupReportsBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives mapBindings the index at which each named view is stored; the constructor's casts use
     * these same indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        // For example R.id.tv_time_select is 4, which is why bindings[4] is cast to TextView for
        // tvTimeSelect.
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.tv_new_customer, 6);
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
    }
    /**
     * Begins fully set, becomes 1 once invalidateAll runs in the constructor, and returns to 0
     * after executeBindings.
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

    public FragmentZptGroupReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 8 is one more than the highest index in the table, leaving slot 0 for the
        // root RelativeLayout.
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
        // Invalidating at the end of construction leaves a pending pass, so hasPendingBindings is
        // true on a new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under this object's lock, which executeBindings also takes before reading
                // and zeroing the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidation and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to assign; true is returned for every id and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the 0 passed to the superclass constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here is the only effect of a rebind pass, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentZptGroupReportsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zpt_group_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then validated by bind before the binding is
        // built.
        return bind(inflater.inflate(R.layout.fragment_zpt_group_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptGroupReportsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptGroupReportsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is missing or different makes this throw a RuntimeException naming the tag
        // seen.
        if (!"layout/fragment_zpt_group_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptGroupReportsBinding(bindingComponent, view);
    }
}
