/*
 * Gives typed access to the views of layout activity_zpt_coupon_add, including the TextLineView
 * rows, the threshold and goods-scope rows with their ImageViews, the shop text field, and the
 * confirm button. A caller gets an instance from inflate, or from bind on an already inflated
 * root. bind first checks the root's layout tag, and only then does the constructor run. The
 * constructor resolves every id into a 27-slot array in one tree walk and assigns each field from
 * its slot. No layout variables exist, so the dirty-flag methods only track whether one pending
 * rebind has run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.TextLineView;

public class ActivityZptCouponAddBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.rebate, 5);
        sViewsWithIds.put(R.id.coupon_name, 6);
        sViewsWithIds.put(R.id.grant_number, 7);
        sViewsWithIds.put(R.id.coupon_amount, 8);
        sViewsWithIds.put(R.id.rl_threshold_no, 9);
        sViewsWithIds.put(R.id.iv_threshold_no, 10);
        sViewsWithIds.put(R.id.rl_threshold_all, 11);
        sViewsWithIds.put(R.id.iv_threshold_all, 12);
        sViewsWithIds.put(R.id.threshold_condition, 13);
        sViewsWithIds.put(R.id.effective_time, 14);
        sViewsWithIds.put(R.id.expire_time, 15);
        sViewsWithIds.put(R.id.select_shop, 16);
        sViewsWithIds.put(R.id.all_goods, 17);
        sViewsWithIds.put(R.id.iv_all_goods, 18);
        sViewsWithIds.put(R.id.specified_goods, 19);
        sViewsWithIds.put(R.id.iv_specified_goods, 20);
        sViewsWithIds.put(R.id.rv_specified_goods_name, 21);
        sViewsWithIds.put(R.id.ll_content, 22);
        sViewsWithIds.put(R.id.tv_tag, 23);
        sViewsWithIds.put(R.id.edt_shop_content, 24);
        sViewsWithIds.put(R.id.iv_specified_goods_name, 25);
        sViewsWithIds.put(R.id.btn_confirm, 26);
    }
    /**
     * Holds the pending-rebind bits and is read and written only under this object's lock. It
     * starts at -1 so the binding counts as dirty before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout allGoods;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextLineView couponAmount;
    @NonNull
    public final TextLineView couponName;
    @NonNull
    public final EditText edtShopContent;
    @NonNull
    public final TextLineView effectiveTime;
    @NonNull
    public final TextLineView expireTime;
    @NonNull
    public final TextLineView grantNumber;
    @NonNull
    public final ImageView ivAllGoods;
    @NonNull
    public final ImageView ivSpecifiedGoods;
    @NonNull
    public final ImageView ivSpecifiedGoodsName;
    @NonNull
    public final ImageView ivThresholdAll;
    @NonNull
    public final ImageView ivThresholdNo;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final TextLineView rebate;
    @NonNull
    public final RelativeLayout rlThresholdAll;
    @NonNull
    public final RelativeLayout rlThresholdNo;
    @NonNull
    public final RelativeLayout rvSpecifiedGoodsName;
    @NonNull
    public final TextLineView selectShop;
    @NonNull
    public final RelativeLayout specifiedGoods;
    @NonNull
    public final TextLineView thresholdCondition;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTitle;

    public ActivityZptCouponAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 27 slots are the 26 ids plus the root at slot 0. A slot whose view does not match
        // the cast on its line throws ClassCastException while the binding is built.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.allGoods = (RelativeLayout) bindings[17];
        this.appbar = (AppBarLayout) bindings[1];
        this.btnConfirm = (Button) bindings[26];
        this.couponAmount = (TextLineView) bindings[8];
        this.couponName = (TextLineView) bindings[6];
        this.edtShopContent = (EditText) bindings[24];
        this.effectiveTime = (TextLineView) bindings[14];
        this.expireTime = (TextLineView) bindings[15];
        this.grantNumber = (TextLineView) bindings[7];
        this.ivAllGoods = (ImageView) bindings[18];
        this.ivSpecifiedGoods = (ImageView) bindings[20];
        this.ivSpecifiedGoodsName = (ImageView) bindings[25];
        this.ivThresholdAll = (ImageView) bindings[12];
        this.ivThresholdNo = (ImageView) bindings[10];
        this.llContent = (LinearLayout) bindings[22];
        // The root RelativeLayout comes from slot 0, not from an id lookup.
        this.mainContent = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind validated. setRootTag below then attaches this binding
        // to the root so it can be found from that view.
        this.mainContent.setTag(null);
        this.rebate = (TextLineView) bindings[5];
        this.rlThresholdAll = (RelativeLayout) bindings[11];
        this.rlThresholdNo = (RelativeLayout) bindings[9];
        this.rvSpecifiedGoodsName = (RelativeLayout) bindings[21];
        this.selectShop = (TextLineView) bindings[16];
        this.specifiedGoods = (RelativeLayout) bindings[19];
        this.thresholdCondition = (TextLineView) bindings[13];
        this.toolbar = (Toolbar) bindings[2];
        this.tvRule = (TextView) bindings[4];
        this.tvTag = (TextView) bindings[23];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and queues one executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the single flag in use, under the lock shared with executeBindings
                // and hasPendingBindings. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true after construction or invalidateAll, until executeBindings has reset
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared in the layout, every call is accepted, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound here, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags together under the lock, so a concurrent invalidateAll
        // either lands before the read or sets the flag again afterward. No view expression uses
        // the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_zpt_coupon_add under root, attaching it when
        // attachToRoot is true, and returns this binding.
        return DataBindingUtil.<ActivityZptCouponAddBinding>inflate(inflater, R.layout.activity_zpt_coupon_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptCouponAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCouponAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then hands the root to bind so it
        // goes through the same tag check.
        return bind(inflater.inflate(R.layout.activity_zpt_coupon_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptCouponAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCouponAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_zpt_coupon_add carries the tag
        // "layout/activity_zpt_coupon_add_0". Any other view throws a RuntimeException with its
        // actual tag in the message, for example "view tag isn't correct on view:null" when the
        // view has no tag.
        if (!"layout/activity_zpt_coupon_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptCouponAddBinding(bindingComponent, view);
    }
}
