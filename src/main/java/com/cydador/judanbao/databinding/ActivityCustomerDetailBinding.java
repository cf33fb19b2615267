/*
 * Gives typed references to the eleven views of the activity_customer_detail layout, among them a
 * TabLayout, a ViewPager and a toolbar. Instances come from the inflate overloads or from bind,
 * which checks the root's layout tag before calling the constructor. The constructor maps the
 * views into an 11-slot array through the static id table and assigns each field from its slot.
 * One dirty flag under synchronized(this) connects invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

/**
 * ViewDataBinding supplies the rebind scheduling used by invalidateAll; this class adds the view
 * fields, the factories and the dirty-flag logic.
 */
public class ActivityCustomerDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings; slot 0 belongs to the root, so the ids take slots 1 through 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_edit_btn, 4);
        sViewsWithIds.put(R.id.rl_event, 5);
        sViewsWithIds.put(R.id.iv_event, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        // tabs maps to 8 and viewpager to 10, which are the slots the constructor casts to
        // TabLayout and ViewPager.
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.iv_line_1, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView ivEditBtn;
    @NonNull
    public final android.widget.ImageView ivEvent;
    @NonNull
    public final android.widget.ImageView ivLine1;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlEvent;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * Tracks no observable fields, hence the zero passed to the superclass.
     */
    public ActivityCustomerDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at index 0 plus the ten mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.ivEditBtn = (android.widget.ImageView) bindings[4];
        this.ivEvent = (android.widget.ImageView) bindings[6];
        this.ivLine1 = (android.widget.ImageView) bindings[9];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, so bind would reject this view if it were called
        // again.
        this.mainContent.setTag(null);
        this.rlEvent = (android.widget.RelativeLayout) bindings[5];
        this.tabs = (android.support.design.widget.TabLayout) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvNum = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[10];
        // Stores this binding on the root view so the library can look it up from there.
        setRootTag(root);
        // Leaves the flag at 0x1 and queues the first executeBindings.
        invalidateAll();
    }

    /**
     * Resets the flags to 0x1, the single bit in the mapping at the end of the class, then asks
     * the base class to rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables and reports success for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The empty switch makes every field change return false, so none schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock that invalidateAll also holds.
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
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_customer_detail through DataBindingUtil and attaches it to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCustomerDetailBinding>inflate(inflater, R.layout.activity_customer_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any caller-supplied view.
        return bind(inflater.inflate(R.layout.activity_customer_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails when the tag is null or names another layout, and the RuntimeException shows the
        // tag that was found.
        if (!"layout/activity_customer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
