/*
 * Gives typed access to the views of the activity_zpt_coupon_home layout. The static id table
 * tells mapBindings which array slot each view with an id fills, and the constructor casts each
 * slot into a public final field. Instances come from inflate or bind; the overloads without a
 * parent route through bind, which accepts only a root tagged for this layout. Nothing is bound to
 * data, so the dirty flag is only set, scheduled and cleared.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptCouponHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot; slot 0 is reserved for the root, which has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView banner;
    @NonNull
    public final TextView gotoDetail;
    @NonNull
    public final RelativeLayout infoRl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final LinearLayout llAddCoupon;
    @NonNull
    public final LinearLayout llCouponMention;
    @NonNull
    public final LinearLayout llCouponMgr;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout optLl;
    @NonNull
    public final RelativeLayout rlError;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvSent;
    @NonNull
    public final TextView tvUnSend;
    @NonNull
    public final WebView webview;
    /**
     * Starts at -1 (all bits set); invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run 1 to 15 without gaps, so the constructor sizes the array at 16. A new id needs
        // a new slot, a larger size and a field read from that slot.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.opt_ll, 4);
        sViewsWithIds.put(R.id.ll_add_coupon, 5);
        sViewsWithIds.put(R.id.ll_coupon_mgr, 6);
        sViewsWithIds.put(R.id.ll_coupon_mention, 7);
        sViewsWithIds.put(R.id.info_rl, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.goto_detail, 10);
        sViewsWithIds.put(R.id.tv_un_send, 11);
        sViewsWithIds.put(R.id.tv_sent, 12);
        sViewsWithIds.put(R.id.webview, 13);
        sViewsWithIds.put(R.id.rl_error, 14);
        sViewsWithIds.put(R.id.iv_error, 15);
    }

    public ActivityZptCouponHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the array from the tree under root: for example, the view with R.id.banner goes to
        // slot 1 and becomes banner. Each cast assumes the layout gives that view the matching
        // type; otherwise a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.banner = (ImageView) bindings[1];
        this.gotoDetail = (TextView) bindings[10];
        this.infoRl = (RelativeLayout) bindings[8];
        this.ivBack = (ImageView) bindings[3];
        this.ivError = (ImageView) bindings[15];
        this.llAddCoupon = (LinearLayout) bindings[5];
        this.llCouponMention = (LinearLayout) bindings[7];
        this.llCouponMgr = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once bind has checked it.
        this.mboundView0.setTag(null);
        this.optLl = (LinearLayout) bindings[4];
        this.rlError = (RelativeLayout) bindings[14];
        this.rlTop = (RelativeLayout) bindings[2];
        this.titleTv = (TextView) bindings[9];
        this.tvSent = (TextView) bindings[12];
        this.tvUnSend = (TextView) bindings[11];
        this.webview = (WebView) bindings[13];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the instance lock, then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores nothing: every id and value is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor passes 0 observable fields to the base class, so there are none whose change
     * could need a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock, so hasPendingBindings turns false; no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptCouponHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCouponHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptCouponHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_coupon_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCouponHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCouponHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_zpt_coupon_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptCouponHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCouponHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and ends in the exception, which prints the tag
        // that was found.
        if ("layout/activity_zpt_coupon_home_0".equals(view.getTag())) {
            return new ActivityZptCouponHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
