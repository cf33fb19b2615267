/*
 * Binds the activity_zpt_maker_shop layout to typed view fields. It works the same way as the
 * other binding: a static table assigns slots, the constructor casts a 9-slot array from
 * mapBindings into public final fields, and the static inflate and bind helpers lead to it. The
 * fields include a toolbar, an add ImageView, an LRecyclerView and a no-data TextView. With no
 * variables or observables, the flag methods only track whether a rebind is pending.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class ActivityZptMakerShopBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 8, leaving slot 0 for the root. Here the title id is a
     * RelativeLayout, not a TextView, so the cast below must stay RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_add_btn, 5);
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.lRV_recyclerView, 7);
        sViewsWithIds.put(R.id.tv_noData, 8);
    }
    /**
     * All bits start set, so the binding is pending until executeBindings zeroes the flags.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivAddBtn;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    public ActivityZptMakerShopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the root at slot 0 plus the eight mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.ivAddBtn = (ImageView) bindings[5];
        this.lRVRecyclerView = (LRecyclerView) bindings[7];
        this.mainContent = (RelativeLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the layout marker from the root means a later bind() on this view throws.
        this.mboundView0.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[3];
        this.tvNoData = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[4];
        // Attaches this binding to the root and then schedules the first executeBindings pass.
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
            // Any nonzero flag value, including the initial -1L, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flags; the layout has no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptMakerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZptMakerShopBinding>inflate(inflater, R.layout.activity_zpt_maker_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptMakerShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the root through the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_zpt_maker_shop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptMakerShopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerShopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_zpt_maker_shop carries this marker, and only until a binding
        // is built on it.
        if (!"layout/activity_zpt_maker_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerShopBinding(bindingComponent, view);
    }
}
