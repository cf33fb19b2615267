/*
 * Gives typed references to the views of the activity_zpt_authentication layout, built from the
 * view tree once at construction. A static table from view id to slot index drives mapBindings,
 * and the constructor casts each filled slot into a final field. The layout declares no variables
 * or observed fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only raises and clears one flag. Instances come from the static inflate and bind
 * methods, where bind first checks the root's layout tag.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptAuthenticationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each id-bearing view lands in. Slot 0 has no entry
     * because it is the tagged root, so the slots here run from 1 to 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_choose_pay_type_desc, 5);
        sViewsWithIds.put(R.id.tv_subscription, 6);
        sViewsWithIds.put(R.id.iv_subscription, 7);
        sViewsWithIds.put(R.id.iv_whiteLine, 8);
        sViewsWithIds.put(R.id.tv_order, 9);
        sViewsWithIds.put(R.id.iv_order, 10);
        sViewsWithIds.put(R.id.ck_agreeDetail, 11);
        sViewsWithIds.put(R.id.tv_agreeDetail, 12);
        sViewsWithIds.put(R.id.tv_agreement, 13);
        sViewsWithIds.put(R.id.btn_confirm, 14);
        sViewsWithIds.put(R.id.rl_success, 15);
        sViewsWithIds.put(R.id.iv_success, 16);
        sViewsWithIds.put(R.id.tv_msg, 17);
        sViewsWithIds.put(R.id.btn_gotoHome, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.btn_gotoSetting, 20);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnGotoHome;
    @NonNull
    public final Button btnGotoSetting;
    @NonNull
    public final CheckBox ckAgreeDetail;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivSubscription;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    public final ImageView ivWhiteLine;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlSuccess;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAgreeDetail;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvChoosePayTypeDesc;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvSubscription;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending from the moment it exists.
     * invalidateAll narrows it to 0x1 and executeBindings zeroes it. It is only read or written
     * while holding this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptAuthenticationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 21 is one past the highest slot index, 20. If a view id is added to the table,
        // this count must grow with it or the slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btnConfirm = (Button) bindings[14];
        this.btnGotoHome = (Button) bindings[18];
        this.btnGotoSetting = (Button) bindings[20];
        this.ckAgreeDetail = (CheckBox) bindings[11];
        this.ivOrder = (ImageView) bindings[10];
        this.ivSubscription = (ImageView) bindings[7];
        this.ivSuccess = (ImageView) bindings[16];
        this.ivWhiteLine = (ImageView) bindings[8];
        this.mainContent = (LinearLayout) bindings[0];
        // Slot 0 is the layout root. Clearing its plain tag removes the layout marker that bind
        // checks, so passing this same root to bind again fails that check.
        this.mainContent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        this.rlSuccess = (RelativeLayout) bindings[15];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAgreeDetail = (TextView) bindings[12];
        this.tvAgreement = (TextView) bindings[13];
        this.tvChoosePayTypeDesc = (TextView) bindings[5];
        this.tvMsg = (TextView) bindings[17];
        this.tvOrder = (TextView) bindings[9];
        this.tvSubscription = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        this.view = (View) bindings[19];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. With nothing to evaluate, that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, since there are no variables that would need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings, because both the initial
            // -1 and the 0x1 set by invalidateAll count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the passed value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed object never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so an invalidateAll that arrives
        // afterwards sets the flag again instead of being overwritten. The copy goes unused
        // because no expressions exist to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and attaches it there only when
        // attachToRoot is true. Otherwise root serves only for layout params.
        return (ActivityZptAuthenticationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zpt_authentication, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container, and then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_zpt_authentication, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptAuthenticationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with suffix _0. A view from another layout, or a root
        // whose tag an earlier construction cleared, ends in a RuntimeException that quotes the
        // tag found.
        if (!"layout/activity_zpt_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptAuthenticationBinding(bindingComponent, view);
    }
}
