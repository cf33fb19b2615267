/*
 * Holds typed references to the views of the activity_zpt_store_sign_list layout, whose root is a
 * DrawerLayout, and builds them either from a LayoutInflater or from a view that already exists.
 * Every inflate and bind path ends in the constructor. The constructor walks the view tree once
 * through mapBindings and copies the views it finds into final fields, using the slots assigned in
 * sViewsWithIds. There are no variables or observed fields, so the dirty-flag methods only track
 * whether the single invalidation has been carried out; executeBindings clears that flag and
 * changes no view.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.LRecyclerView;

public class ActivityZptStoreSignListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter_btn, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.iv_line_1, 8);
        sViewsWithIds.put(R.id.lRV_recyclerView, 9);
        sViewsWithIds.put(R.id.iv_noData, 10);
        sViewsWithIds.put(R.id.tv_export, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivFilterBtn;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final FrameLayout mainRoot;
    @NonNull
    public final LinearLayout navView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvExport;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     * invalidateAll then narrows it to the one bit this class uses, and executeBindings resets it
     * to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptStoreSignListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds slot 0 for the root plus slots 1 through 12 from sViewsWithIds, all
        // filled in one pass over the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the layout marker tag on the view at slot 0. bind checks this same tag, so once
        // this runs, that view cannot pass the check in bind again.
        this.drawerLayout.setTag(null);
        this.ivFilterBtn = (ImageView) bindings[6];
        this.ivLine1 = (ImageView) bindings[8];
        this.ivNoData = (ImageView) bindings[10];
        this.lRVRecyclerView = (LRecyclerView) bindings[9];
        this.llContent = (LinearLayout) bindings[7];
        this.mainContent = (RelativeLayout) bindings[2];
        this.mainRoot = (FrameLayout) bindings[1];
        this.navView = (LinearLayout) bindings[12];
        this.toolbar = (Toolbar) bindings[4];
        this.tvExport = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[5];
        // Stores this binding on the root view so that the view can later be mapped back to it.
        setRootTag(root);
        // Sets the pending bit and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because the class has no variables. hasPendingBindings treats any
            // nonzero value as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock as invalidateAll means an invalidation that
            // races with this pass is either seen here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptStoreSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityZptStoreSignListBinding>inflate(inflater, R.layout.activity_zpt_store_sign_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptStoreSignListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the layout params on the XML root are not applied, and
        // then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_zpt_store_sign_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptStoreSignListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptStoreSignListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. A null tag, or a tag
        // from another layout, throws, and the message shows the tag that was found.
        if (!"layout/activity_zpt_store_sign_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptStoreSignListBinding(bindingComponent, view);
    }
}
