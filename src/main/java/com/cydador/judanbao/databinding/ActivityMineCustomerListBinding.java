/*
 * Gives typed access to the views of the activity_mine_customer_list layout, whose root is a
 * DrawerLayout. The table maps 15 view ids to slots 1 to 15; the constructor fills a 16-slot array
 * through mapBindings and copies each slot into a field. The inflate overloads lead either to
 * DataBindingUtil.inflate or to bind, and both paths reach the constructor. The flag methods only
 * mark a rebind as pending and clear it, because the binding evaluates nothing.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityMineCustomerListBinding extends ViewDataBinding {
    /**
     * Null because this binding creates no child bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with the array index the constructor reads. For example,
     * R.id.searchView goes to 14 and comes back as searchView. main_root and main_content take
     * slots 1 and 2 because slot 0 belongs to the tagged root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_filter_btn, 6);
        sViewsWithIds.put(R.id.iv_add_btn, 7);
        sViewsWithIds.put(R.id.iv_search_btn, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.tv_leftBtn, 10);
        sViewsWithIds.put(R.id.iv_centerLine, 11);
        sViewsWithIds.put(R.id.tv_rightBtn, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.searchView, 14);
        sViewsWithIds.put(R.id.nav_view, 15);
    }
    /**
     * Starts at all bits set so the new binding reports a pending rebind until executeBindings
     * runs once.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivAddBtn;
    @NonNull
    public final android.widget.ImageView ivCenterLine;
    @NonNull
    public final android.widget.ImageView ivFilterBtn;
    @NonNull
    public final android.widget.ImageView ivSearchBtn;
    @NonNull
    public final android.widget.RelativeLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.widget.LinearLayout navView;
    @NonNull
    public final com.view.search.SearchView searchView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvLeftBtn;
    @NonNull
    public final android.widget.TextView tvRightBtn;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.view.NoScrollViewPager viewpager;

    /**
     * Zero observable fields are declared to the base class, which is why onFieldChange can always
     * return false.
     */
    public ActivityMineCustomerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots cover indexes 0 to 15; raising a slot number in the table without raising this
        // size would put it out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The DrawerLayout is the root in slot 0. Wiping its tag stops a later bind call on it
        // from passing the tag check.
        this.drawerLayout.setTag(null);
        this.ivAddBtn = (android.widget.ImageView) bindings[7];
        this.ivCenterLine = (android.widget.ImageView) bindings[11];
        this.ivFilterBtn = (android.widget.ImageView) bindings[6];
        this.ivSearchBtn = (android.widget.ImageView) bindings[8];
        this.llContent = (android.widget.RelativeLayout) bindings[9];
        this.mainContent = (android.widget.RelativeLayout) bindings[2];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.navView = (android.widget.LinearLayout) bindings[15];
        this.searchView = (com.view.search.SearchView) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvLeftBtn = (android.widget.TextView) bindings[10];
        this.tvRightBtn = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.viewpager = (com.view.NoScrollViewPager) bindings[13];
        // Stores this binding on the root so DataBindingUtil can later return the same object for
        // this view. invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are set to 1 under the lock shared with executeBindings and
        // hasPendingBindings. requestRebind is left outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any nonzero flags, including the -1 the field starts with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every call reports success and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags for zero under the lock. The copied value is not read afterwards because
     * there is nothing to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMineCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is built through DataBindingUtil, which returns this binding type for the layout.
     */
    @NonNull
    public static ActivityMineCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineCustomerListBinding)DataBindingUtil.<ActivityMineCustomerListBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_mine_customer_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A parent of null with attachToRoot false means the view is detached; bind then validates its
     * tag.
     */
    @NonNull
    public static ActivityMineCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_mine_customer_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineCustomerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged as this layout's root. Any other tag, including null after an
     * earlier bind, raises a RuntimeException naming the tag.
     */
    @NonNull
    public static ActivityMineCustomerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mine_customer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineCustomerListBinding(bindingComponent, view);
    }
}
