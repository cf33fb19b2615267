/*
 * Gives typed access to the views of the activity_zpt_customer_detail layout, including an
 * AppBarLayout, Toolbar, TabLayout and ViewPager. mapBindings fills a 10-slot array using the id
 * table, and the constructor casts each slot into a field, with mainContent as the root. Creation
 * goes through inflate or bind, and bind rejects a root whose tag does not name this layout. No
 * data is bound, so the dirty flag only marks that a rebind is pending.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

public class ActivityZptCustomerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids are mapped to slots 1 to 9; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivEvent;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final RelativeLayout rlEvent;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    /**
     * A non-zero value means a rebind is pending; the constructor's invalidateAll replaces -1 with
     * 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_event, 4);
        sViewsWithIds.put(R.id.iv_event, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.iv_line_1, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    public ActivityZptCustomerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size is 10: 9 mapped ids plus the root. For example, R.id.tabs maps to 7, so
        // tabs is bindings[7]; a changed slot number must be changed in both places.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivEvent = (ImageView) bindings[5];
        this.ivLine1 = (ImageView) bindings[8];
        this.mainContent = (LinearLayout) bindings[0];
        // The root is also a public field here, so its layout tag is cleared after bind has
        // checked it.
        this.mainContent.setTag(null);
        this.rlEvent = (RelativeLayout) bindings[4];
        this.tabs = (TabLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[2];
        this.tvNum = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        this.viewpager = (ViewPager) bindings[9];
        setRootTag(root);
        // Schedules the first, empty pass of executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings use to write the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores any variable and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 and writes no views, since nothing in this class is bound to data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and the returned
        // binding is cast to this class.
        return (ActivityZptCustomerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_customer_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_zpt_customer_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if ("layout/activity_zpt_customer_detail_0".equals(view.getTag())) {
            return new ActivityZptCustomerDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
