/*
 * Gives typed access to the views of the activity_zpt_select_account layout: a title bar with
 * toolbar, a tip row, an LRecyclerView list, and a no-data image. A static table numbers the
 * id-bearing views. The constructor lets mapBindings gather them in one pass over the inflated
 * tree and casts each into a field. The RelativeLayout root is held in a private field, while the
 * other views are public. Inflation always ends in DataBindingUtil or in bind, which checks the
 * root's layout tag, and with no bound data a rebind only clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class ActivityZptSelectAccountBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout topLl;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    static {
        // The root RelativeLayout uses slot 0. These views take slots 1 to 8, so mapBindings is
        // asked for 9 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.appbar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.top_ll, 5);
        viewsWithIds.put(R.id.tv_tip, 6);
        viewsWithIds.put(R.id.lRV_recyclerView, 7);
        viewsWithIds.put(R.id.iv_noData, 8);
    }

    public ActivityZptSelectAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set. invalidateAll below replaces this with 1 and schedules the first
        // pass.
        this.mDirtyFlags = -1;
        // mapBindings matches views by id during one walk of the tree. For example, the view with
        // id lRV_recyclerView is placed at bindings[7] and becomes lRVRecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.appbar = (AppBarLayout) bindings[2];
        this.ivNoData = (ImageView) bindings[8];
        this.lRVRecyclerView = (LRecyclerView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind tested. setRootTag then stores this binding on the root
        // view instead.
        this.rootLayout.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[3];
        this.topLl = (LinearLayout) bindings[5];
        this.tvTip = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This binding tracks only the single bit 1. The lock orders this write with the
            // read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // Schedules the pass instead of running it, so hasPendingBindings returns true until
        // executeBindings resets the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Because no variables are declared, every id reaches the default branch. The result is
        // true and nothing is kept.
        switch (variableId) {
            default:
                variableSet = true;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the superclass got zero), so false is returned and
        // no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost. Nothing is bound, so the pass ends here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and selects the binding class by layout id, hence the
        // cast.
        return (ActivityZptSelectAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_select_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and not attached, and its root is then checked
        // by bind.
        return bind(inflater.inflate(R.layout.activity_zpt_select_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptSelectAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSelectAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged layout/activity_zpt_select_account_0 is accepted. A view from
        // another layout, or one already bound (its tag was cleared in the constructor), leads to
        // the exception below.
        if ("layout/activity_zpt_select_account_0".equals(view.getTag())) {
            return new ActivityZptSelectAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
