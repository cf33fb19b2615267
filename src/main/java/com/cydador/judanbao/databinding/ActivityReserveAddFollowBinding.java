/*
 * Exposes the views of the reserve follow-up layout as typed fields, with a RelativeLayout as the
 * root. A root created or checked by the inflate and bind factories goes to the constructor. There
 * mapBindings fills a 12-slot array whose slots come from sViewsWithIds, and each field is cast
 * from its slot. With no variables or observed fields, mDirtyFlags only marks whether a pass is
 * pending.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.TextLineView;

public class ActivityReserveAddFollowBinding extends ViewDataBinding {

    /**
     * Null since there are no included layouts for mapBindings to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 11 are assigned here; slot 0 is reserved for the root, which is why 12 slots
     * are requested.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_follow_times, 4);
        sViewsWithIds.put(R.id.tv_follow_state, 5);
        sViewsWithIds.put(R.id.tv_reserve_to_shop, 6);
        sViewsWithIds.put(R.id.tv_follow_tips, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.ll_add_reserve_follow, 9);
        sViewsWithIds.put(R.id.btn_skip, 10);
        sViewsWithIds.put(R.id.btn_confirm_add, 11);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnConfirmAdd;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final LinearLayout llAddReserveFollow;
    @NonNull
    public final RelativeLayout mainContent;
    // holder for activeFlags
    private long mDirtyFlags = -1;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextLineView tvFollowState;
    @NonNull
    public final TextView tvFollowTimes;
    @NonNull
    public final TextLineView tvFollowTips;
    @NonNull
    public final TextLineView tvReserveToShop;
    @NonNull
    public final TextView tvTitle;

    public ActivityReserveAddFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size has to stay one above the largest slot in sViewsWithIds, currently 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btnConfirm = (Button) bindings[8];
        // Three Button fields sit at slots 8, 10 and 11; tvFollowState, tvFollowTips and
        // tvReserveToShop are cast to TextLineView, not TextView.
        this.btnConfirmAdd = (Button) bindings[11];
        this.btnSkip = (Button) bindings[10];
        this.llAddReserveFollow = (LinearLayout) bindings[9];
        // The root fills slot 0, so mainContent is root itself, typed as RelativeLayout.
        this.mainContent = (RelativeLayout) bindings[0];
        // Drops the layout tag after mapBindings has read it.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvFollowState = (TextLineView) bindings[5];
        this.tvFollowTimes = (TextView) bindings[4];
        this.tvFollowTips = (TextLineView) bindings[7];
        this.tvReserveToShop = (TextLineView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Records this binding on the root view.
        setRootTag(root);
        // Schedules the first pass only after every field is assigned.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReserveAddFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReserveAddFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReserveAddFollowBinding>inflate(inflater, R.layout.activity_reserve_add_follow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReserveAddFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReserveAddFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, then routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_reserve_add_follow, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReserveAddFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReserveAddFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout ends in a RuntimeException that reports what was
        // found.
        if (!"layout/activity_reserve_add_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReserveAddFollowBinding(bindingComponent, view);
    }
}
