/*
 * Turns an inflated refund layout into one object whose public final fields give typed access to
 * its views, so callers need no id lookups. A view arrives through one of the inflate or bind
 * factories, and the constructor runs mapBindings once over the tree. The constructor then fills
 * each field from the array slot that sViewsWithIds gives its id, and stores this binding on the
 * root. The binding holds no variables and observes no fields, so mDirtyFlags only records whether
 * a binding pass is still pending. executeBindings does nothing but clear it.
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

public class ActivityRefundBinding extends ViewDataBinding {

    /**
     * Null because mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is absent
     * because the root fills it, and 20 is the highest slot listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_amount_txt, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_grounds_refunds, 7);
        sViewsWithIds.put(R.id.tv_CollageFailure, 8);
        sViewsWithIds.put(R.id.ck_reorder, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_revocation, 11);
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
    // views
    @NonNull
    public final AppBarLayout appbar;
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
    // holder for activeFlags
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountTxt;
    @NonNull
    public final TextView tvCollageFailure;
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

    public ActivityRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 21 covers slots 0 through 20, so it must stay one more than the highest slot
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast must match the widget type found at that slot in the layout; if a widget is
        // swapped for another type, the constructor throws ClassCastException here.
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[20];
        this.ckAmountWrong = (ImageView) bindings[13];
        this.ckOther = (ImageView) bindings[15];
        this.ckReorder = (ImageView) bindings[9];
        this.etOtherReasons = (EditText) bindings[18];
        this.line = (ImageView) bindings[10];
        this.line2 = (ImageView) bindings[12];
        this.line3 = (ImageView) bindings[16];
        // Slot 0 is filled from the root passed in, so mainContent is the same view as root.
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the layout tag that bind compared against, now that mapBindings has already read
        // it.
        this.mainContent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAmount = (TextView) bindings[6];
        this.tvAmountTxt = (TextView) bindings[5];
        this.tvCollageFailure = (TextView) bindings[8];
        this.tvGroundsRefunds = (TextView) bindings[7];
        this.tvHint = (TextView) bindings[17];
        this.tvInputLength = (TextView) bindings[19];
        this.tvOtherReasons = (TextView) bindings[14];
        this.tvRevocation = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass never finds a field unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRefundBinding>inflate(inflater, R.layout.activity_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then sends the result through bind so the
        // root tag still gets checked.
        return bind(inflater.inflate(R.layout.activity_refund, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and so does a view with no tag, since
        // equals(null) is false. Either way a RuntimeException is thrown naming the tag actually
        // found.
        if (!"layout/activity_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(bindingComponent, view);
    }
}
