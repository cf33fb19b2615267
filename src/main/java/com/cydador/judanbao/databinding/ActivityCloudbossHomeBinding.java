/*
 * Gives typed references to the views of the activity_cloudboss_home layout, so callers reach them
 * without findViewById lookups. The static inflate and bind factories either inflate that layout
 * or accept a view already inflated from it, check its layout tag, and pass it to the constructor.
 * The constructor calls mapBindings with the id-to-slot table built in the static block, then
 * copies each array slot into the final field that uses the same index. mDirtyFlags, always read
 * and written under synchronized(this), records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

/**
 * Extends ViewDataBinding, which owns the rebind scheduling that invalidateAll relies on; this
 * class supplies the view fields, the factories and the flag handling.
 */
public class ActivityCloudbossHomeBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped, so sIncludes stays null and mapBindings gets no include
     * information.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the indices here start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.appbar maps to 1, which is why the constructor reads appbar from
        // bindings[1]; the 24 entries fill slots 1 through 24.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.info_rl, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.goto_detail, 7);
        sViewsWithIds.put(R.id.top_customer_ll, 8);
        sViewsWithIds.put(R.id.ll_gotoCloudBossCustomer, 9);
        sViewsWithIds.put(R.id.tv_customer_num_desc, 10);
        sViewsWithIds.put(R.id.tv_7_customer, 11);
        sViewsWithIds.put(R.id.ll_gotoCloudBossOrder, 12);
        sViewsWithIds.put(R.id.tv_order_amount_desc, 13);
        sViewsWithIds.put(R.id.tv_sent, 14);
        sViewsWithIds.put(R.id.bottom_customer_ll, 15);
        sViewsWithIds.put(R.id.ll_gotoCloudBossManager, 16);
        sViewsWithIds.put(R.id.tv_cloud_num_desc, 17);
        sViewsWithIds.put(R.id.tv_7_boss_customer, 18);
        sViewsWithIds.put(R.id.ll_gotoCloudBossReserve, 19);
        sViewsWithIds.put(R.id.tv_res_count_desc, 20);
        sViewsWithIds.put(R.id.tv_order, 21);
        sViewsWithIds.put(R.id.webview, 22);
        sViewsWithIds.put(R.id.rl_error, 23);
        sViewsWithIds.put(R.id.iv_error, 24);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.LinearLayout bottomCustomerLl;
    @NonNull
    public final android.widget.TextView gotoDetail;
    @NonNull
    public final android.widget.RelativeLayout infoRl;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.LinearLayout llGotoCloudBossCustomer;
    @NonNull
    public final android.widget.LinearLayout llGotoCloudBossManager;
    @NonNull
    public final android.widget.LinearLayout llGotoCloudBossOrder;
    @NonNull
    public final android.widget.LinearLayout llGotoCloudBossReserve;
    /**
     * Root RelativeLayout, taken from slot 0; unlike the other views it is private.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlError;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout topCustomerLl;
    @NonNull
    public final android.widget.TextView tv7BossCustomer;
    @NonNull
    public final android.widget.TextView tv7Customer;
    @NonNull
    public final android.widget.TextView tvCloudNumDesc;
    @NonNull
    public final android.widget.TextView tvCustomerNumDesc;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tvOrderAmountDesc;
    @NonNull
    public final android.widget.TextView tvResCountDesc;
    @NonNull
    public final android.widget.TextView tvSent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Expects root to be the top view of activity_cloudboss_home; the zero passed to the
     * superclass is the count of observed fields, which matches the empty switch in onFieldChange.
     */
    public ActivityCloudbossHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array length of 25 covers the root at index 0 plus the 24 ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.bottomCustomerLl = (android.widget.LinearLayout) bindings[15];
        this.gotoDetail = (android.widget.TextView) bindings[7];
        this.infoRl = (android.widget.RelativeLayout) bindings[5];
        this.ivError = (android.widget.ImageView) bindings[24];
        this.llGotoCloudBossCustomer = (android.widget.LinearLayout) bindings[9];
        this.llGotoCloudBossManager = (android.widget.LinearLayout) bindings[16];
        this.llGotoCloudBossOrder = (android.widget.LinearLayout) bindings[12];
        this.llGotoCloudBossReserve = (android.widget.LinearLayout) bindings[19];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind checked, so calling bind again on this same root would
        // throw.
        this.mboundView0.setTag(null);
        this.rlError = (android.widget.RelativeLayout) bindings[23];
        this.rlTop = (android.widget.RelativeLayout) bindings[4];
        this.titleTv = (android.widget.TextView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.topCustomerLl = (android.widget.LinearLayout) bindings[8];
        this.tv7BossCustomer = (android.widget.TextView) bindings[18];
        this.tv7Customer = (android.widget.TextView) bindings[11];
        this.tvCloudNumDesc = (android.widget.TextView) bindings[17];
        this.tvCustomerNumDesc = (android.widget.TextView) bindings[10];
        this.tvOrder = (android.widget.TextView) bindings[21];
        this.tvOrderAmountDesc = (android.widget.TextView) bindings[13];
        this.tvResCountDesc = (android.widget.TextView) bindings[20];
        this.tvSent = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.webview = (android.webkit.WebView) bindings[22];
        // Attaches this binding to the root view so the data-binding library can find it from the
        // view later.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the single flag listed in the mapping at the end of the class, then
     * requestRebind queues executeBindings through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings first runs, because mDirtyFlags starts
     * with all bits set and invalidateAll leaves it at 0x1.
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
     * Stores nothing and returns true for any variableId and any value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so every field change returns false and none of them triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the same lock that invalidateAll uses, so
     * hasPendingBindings returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the library's default component; otherwise it is the same as the four-argument
     * overload.
     */
    @NonNull
    public static ActivityCloudbossHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloudbossHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_cloudboss_home, adds it to root when
        // attachToRoot is true, and returns the binding for the inflated view.
        return android.databinding.DataBindingUtil.<ActivityCloudbossHomeBinding>inflate(inflater, R.layout.activity_cloudboss_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCloudbossHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloudbossHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and without parent layout
        // params, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_cloudboss_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCloudbossHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloudbossHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag is null, fails this equals check and
        // raises a RuntimeException that names the tag it found.
        if (!"layout/activity_cloudboss_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCloudbossHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
