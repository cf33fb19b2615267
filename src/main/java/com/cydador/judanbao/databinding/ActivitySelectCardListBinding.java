/*
 * Binds the views of the activity_select_card_list layout to public typed fields, with the root
 * LinearLayout itself exposed as mainContent. Instances come from the static inflate or bind
 * factories. The constructor has the data binding library gather the tree into a ten-slot array
 * according to the id table, then casts each slot. Nothing in the layout is data-bound, so
 * invalidation and the binding pass only set and clear the pending flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class ActivitySelectCardListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final RelativeLayout rlBotttom;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings; it holds nine ids at slots 1 to 9 and leaves slot 0 to the root,
     * which needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work, touched only inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.appbar, 1);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.toolbar, 2);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.tv_title, 3);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.ll_content, 4);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.lRV_recyclerView, 5);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.rl_botttom, 6);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.tv_selectNum, 7);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.bt_confirm, 8);
        ActivitySelectCardListBinding.sViewsWithIds.put(R.id.iv_noData, 9);
    }

    public ActivitySelectCardListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots, the root plus nine ids; for example R.id.tv_selectNum is 7, so bindings[7]
        // becomes tvSelectNum.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivitySelectCardListBinding.sIncludes, ActivitySelectCardListBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)bindings[1];
        this.btConfirm = (Button)bindings[8];
        this.ivNoData = (ImageView)bindings[9];
        this.lRVRecyclerView = (LRecyclerView)bindings[5];
        this.llContent = (RelativeLayout)bindings[4];
        // Slot 0 holds the root, so mainContent is the root view passed to this constructor.
        this.mainContent = (LinearLayout)bindings[0];
        // Drops the layout tag that bind required, now that the binding has been built.
        this.mainContent.setTag((Object)null);
        this.rlBotttom = (RelativeLayout)bindings[6];
        this.toolbar = (Toolbar)bindings[2];
        this.tvSelectNum = (TextView)bindings[7];
        this.tvTitle = (TextView)bindings[3];
        // Records this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests a pass; executeBindings will only reset mDirtyFlags.
        this.requestRebind();
    }

    /**
     * Reports pending work between invalidateAll and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * The 0 given to super means there are no observable fields, so no field change ever calls for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Three-argument form that fills in the default binding component.
     */
    @NonNull
    public static ActivitySelectCardListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; DataBindingUtil still returns
     * the binding for this layout.
     */
    @NonNull
    public static ActivitySelectCardListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivitySelectCardListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_card_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectCardListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then validates and binds the result.
     */
    @NonNull
    public static ActivitySelectCardListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_select_card_list, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivitySelectCardListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCardListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // A mismatch in the root tag, for example a view inflated from a different layout, ends in
        // a RuntimeException naming that tag.
        if ("layout/activity_select_card_list_0".equals(view.getTag())) {
            return new ActivitySelectCardListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
