/*
 * Gives the exchange-confirm screen typed, final references to the root LinearLayout and twenty
 * views under it, all found in one pass over an inflated view tree. The static inflate and bind
 * methods create an instance. bind accepts only a root view whose tag matches this layout. The
 * constructor uses sViewsWithIds to place each view into a slot of the array from mapBindings,
 * then casts each slot to its field. The dirty flag is the only mutable state, and executeBindings
 * only clears it because there are no variables or observed fields to apply.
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

public class ActivityExchangeConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivGotoEditAddress;
    @NonNull
    public final ImageView ivImgUrl;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final RelativeLayout llProduct;
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Non-zero means a rebind is pending; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlIntegral;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvConsumption;
    @NonNull
    public final TextView tvConsumptionDesc;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvIntegralDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;

    static {
        // Each value is a slot index. For example, R.id.tv_confirm maps to 19, so the constructor
        // casts bindings[19] to the TextView tvConfirm. Keep the slots and the casts in step when
        // the layout changes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.iv_gotoEditAddress, 7);
        sViewsWithIds.put(R.id.ll_product, 8);
        sViewsWithIds.put(R.id.iv_imgUrl, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_score, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.rl_integral, 13);
        sViewsWithIds.put(R.id.tv_integral_desc, 14);
        sViewsWithIds.put(R.id.tv_consumption_desc, 15);
        sViewsWithIds.put(R.id.tv_integral, 16);
        sViewsWithIds.put(R.id.tv_consumption, 17);
        sViewsWithIds.put(R.id.tv_balance, 18);
        sViewsWithIds.put(R.id.tv_confirm, 19);
        sViewsWithIds.put(R.id.iv_empty, 20);
    }

    public ActivityExchangeConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 21 is the array length: the root in slot 0 plus slots 1 to 20 from the map. A new entry
        // at 21 would need this size raised.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivEmpty = (ImageView) bindings[20];
        this.ivGotoEditAddress = (ImageView) bindings[7];
        this.ivImgUrl = (ImageView) bindings[9];
        this.llContent = (RelativeLayout) bindings[4];
        this.llProduct = (RelativeLayout) bindings[8];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this same root view
        // throws.
        this.mainContent.setTag(null);
        this.rlIntegral = (RelativeLayout) bindings[13];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAddress = (TextView) bindings[6];
        this.tvBalance = (TextView) bindings[18];
        this.tvConfirm = (TextView) bindings[19];
        this.tvConsumption = (TextView) bindings[17];
        this.tvConsumptionDesc = (TextView) bindings[15];
        this.tvDesc = (TextView) bindings[5];
        this.tvIntegral = (TextView) bindings[16];
        this.tvIntegralDesc = (TextView) bindings[14];
        this.tvName = (TextView) bindings[10];
        this.tvNum = (TextView) bindings[12];
        this.tvScore = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root so the data binding library can look it up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and keeps no reference to the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // Only resets the flags under the lock; no view is written here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding through the same tag check.
        return (ActivityExchangeConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the view unattached, and the XML layout params of
        // the root are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_exchange_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExchangeConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws, and the message shows the tag that was
        // found.
        if ("layout/activity_exchange_confirm_0".equals(view.getTag())) {
            return new ActivityExchangeConfirmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
