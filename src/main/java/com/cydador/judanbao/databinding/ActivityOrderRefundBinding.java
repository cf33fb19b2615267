/*
 * Holds typed, final references to the views of the activity_order_refund layout: the amount,
 * three reason rows shown with image views, a free-text field with a length label, and a confirm
 * button. The inflate and bind factories all end in the constructor. It asks mapBindings for a
 * 21-slot array in a single pass over the view tree, then casts each slot into its field. Rebind
 * state is one long flag guarded by the instance lock. invalidateAll sets it and
 * hasPendingBindings reads it, while executeBindings only resets it without touching any view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityOrderRefundBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its index in the bindings array. Index 0 belongs to the root and is
     * assigned without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_amount_txt, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_grounds_refunds, 7);
        sViewsWithIds.put(R.id.tv_revocation, 8);
        sViewsWithIds.put(R.id.ck_reorder, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_amount_errors, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.ck_amount_wrong, 13);
        sViewsWithIds.put(R.id.tv_other_reasons, 14);
        sViewsWithIds.put(R.id.ck_other, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.tv_hint, 17);
        sViewsWithIds.put(R.id.et_other_reasons, 18);
        sViewsWithIds.put(R.id.tv_inputLength, 19);
        sViewsWithIds.put(R.id.bt_confirm, 20);
    }

    /**
     * Begins as -1 (every bit set), so hasPendingBindings is already true before the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ImageView ckAmountWrong;
    @NonNull
    public final ImageView ckOther;
    @NonNull
    public final ImageView ckReorder;
    @NonNull
    public final EditText etOtherReasons;
    @NonNull
    public final ImageView line;
    @NonNull
    public final ImageView line2;
    @NonNull
    public final ImageView line3;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountErrors;
    @NonNull
    public final TextView tvAmountTxt;
    @NonNull
    public final TextView tvGroundsRefunds;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvInputLength;
    @NonNull
    public final TextView tvOtherReasons;
    @NonNull
    public final TextView tvRevocation;
    @NonNull
    public final TextView tvTitle;

    public ActivityOrderRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 21 covers the root plus the twenty ids above. bt_confirm maps to 20, so
        // bindings[20] is cast to Button and stored as btConfirm.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[20];
        // The ck views are typed as ImageView, so any checked state has to be shown through their
        // images rather than through a checkable widget.
        this.ckAmountWrong = (ImageView) bindings[13];
        this.ckOther = (ImageView) bindings[15];
        this.ckReorder = (ImageView) bindings[9];
        this.etOtherReasons = (EditText) bindings[18];
        this.line = (ImageView) bindings[10];
        this.line2 = (ImageView) bindings[12];
        this.line3 = (ImageView) bindings[16];
        // The root at slot 0 is the public mainContent LinearLayout; a root of another type would
        // make this cast throw.
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root, and setRootTag then records this binding on
        // the root.
        this.mainContent.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvAmount = (TextView) bindings[6];
        this.tvAmountErrors = (TextView) bindings[11];
        this.tvAmountTxt = (TextView) bindings[5];
        this.tvGroundsRefunds = (TextView) bindings[7];
        this.tvHint = (TextView) bindings[17];
        this.tvInputLength = (TextView) bindings[19];
        this.tvOtherReasons = (TextView) bindings[14];
        this.tvRevocation = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only the lowest bit set. Any non-zero value counts as pending, and
            // requestRebind arranges for executeBindings to run.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings, so the answer
            // reflects a complete update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, clearing the pending state; the captured copy is
        // not used afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil with the given parent, and attachToRoot decides
        // whether the new tree is added to it.
        return (ActivityOrderRefundBinding)DataBindingUtil.<ActivityOrderRefundBinding>inflate(inflater, R.layout.activity_order_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with no parent, so bind receives a detached root and applies its tag
        // check.
        return bind(inflater.inflate(R.layout.activity_order_refund, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Putting the literal first makes a null tag a plain mismatch instead of a
        // NullPointerException. Any mismatch throws a RuntimeException naming the tag that was
        // found.
        if ("layout/activity_order_refund_0".equals(view.getTag())) {
            return new ActivityOrderRefundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
