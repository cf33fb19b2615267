/*
 * Gives typed access to the views of the fragment_zpt_home layout so callers can reach them
 * without looking each one up by id. The static table assigns eight view ids to slots 1 to 8 of
 * the array that mapBindings fills, and slot 0 holds the root. The constructor reads each field
 * from its slot. The inflate overloads either delegate to DataBindingUtil or inflate without a
 * parent and hand the view to bind, which checks the root tag before constructing. The layout
 * binds no variables or observables, so the dirty flag only records whether a binding pass is
 * still due.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class FragmentZptHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout content;
    public final ImageView ivAd;
    public final LRecyclerView lRVRecyclerView;
    public final RelativeLayout llHeadInfo;
    public final LinearLayout mainContent;
    private final RelativeLayout mboundView0;
    public final TextView tvChangeRole;
    public final TextView tvSigningAmount;
    public final TextView tvToday;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.ll_headInfo, 2);
        sViewsWithIds.put(R.id.tv_today, 3);
        sViewsWithIds.put(R.id.tv_changeRole, 4);
        sViewsWithIds.put(R.id.tv_signingAmount, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
        sViewsWithIds.put(R.id.iv_ad, 8);
    }

    public FragmentZptHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are needed: the root at 0 plus the eight ids in sViewsWithIds. Because
        // sIncludes is null, no included layouts are resolved.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[6];
        this.ivAd = (ImageView) bindings[8];
        this.lRVRecyclerView = (LRecyclerView) bindings[7];
        this.llHeadInfo = (RelativeLayout) bindings[2];
        this.mainContent = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked. After this the root's plain tag no
        // longer matches, so calling bind again on the same view throws.
        this.mboundView0.setTag(null);
        this.tvChangeRole = (TextView) bindings[4];
        this.tvSigningAmount = (TextView) bindings[5];
        this.tvToday = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, even though executeBindings has nothing to
        // apply.
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that executeBindings and hasPendingBindings use, then
     * asks the base class to schedule a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, so every id is accepted and ignored, with true returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. There are no expressions to evaluate, so
        // clearing the flags is the pass's only effect, and afterwards hasPendingBindings returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentZptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentZptHomeBinding)DataBindingUtil.<FragmentZptHomeBinding>inflate(inflater, R.layout.fragment_zpt_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the layout's root element are not
        // applied. The view is then routed through bind so it gets the tag check.
        return bind(inflater.inflate(R.layout.fragment_zpt_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The string marks a view inflated from this layout's root. Any other view is rejected
        // with its actual tag in the message, and so is a view whose tag a constructor already
        // cleared.
        if (!"layout/fragment_zpt_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptHomeBinding(bindingComponent, view);
    }
}
