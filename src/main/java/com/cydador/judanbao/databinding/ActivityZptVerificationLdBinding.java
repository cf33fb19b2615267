/*
 * Gives typed access to the views of the activity_zpt_verification_ld layout, covering a top area,
 * an item row, a note row and a confirm button. Both inflate paths and bind converge on the
 * constructor, which maps the tree once with mapBindings and casts each array slot to its field.
 * There are no variables or expressions. Setting the single dirty bit on construction and clearing
 * it in executeBindings is the whole binding life cycle.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptVerificationLdBinding extends ViewDataBinding {

    /**
     * Null because no included binding layouts exist in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 14 to the fourteen ids, leaving slot 0 for the root view, which has
        // no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_line_1, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.tvNumTip, 6);
        sViewsWithIds.put(R.id.tvNumTipPoint, 7);
        sViewsWithIds.put(R.id.rl_item, 8);
        sViewsWithIds.put(R.id.v_item, 9);
        sViewsWithIds.put(R.id.tv_item_info, 10);
        sViewsWithIds.put(R.id.rl_note, 11);
        sViewsWithIds.put(R.id.tvNoteTip, 12);
        sViewsWithIds.put(R.id.edt_note, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText edtNote;
    @NonNull
    public final android.widget.ImageView ivLine1;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    /**
     * Row holding vItem and tvItemInfo, read from slot 8.
     */
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.RelativeLayout rlNote;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvItemInfo;
    @NonNull
    public final android.widget.TextView tvNoteTip;
    @NonNull
    public final android.widget.TextView tvNumTip;
    @NonNull
    public final android.widget.TextView tvNumTipPoint;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as a plain View, so callers need a cast for any subclass behaviour.
     */
    @NonNull
    public final android.view.View vItem;

    /**
     * The array length of 15 is the root slot plus the fourteen id entries. A wrong type in the
     * layout for any of these fields fails at the matching cast.
     */
    public ActivityZptVerificationLdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnConfirm = (android.widget.Button) bindings[14];
        this.edtNote = (android.widget.EditText) bindings[13];
        this.ivLine1 = (android.widget.ImageView) bindings[4];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.mainContent.setTag(null);
        this.rlItem = (android.widget.RelativeLayout) bindings[8];
        this.rlNote = (android.widget.RelativeLayout) bindings[11];
        this.rlTop = (android.widget.RelativeLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvItemInfo = (android.widget.TextView) bindings[10];
        this.tvNoteTip = (android.widget.TextView) bindings[12];
        this.tvNumTip = (android.widget.TextView) bindings[6];
        this.tvNumTipPoint = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.vItem = (android.view.View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor, so the all-ones start value is
     * never seen by hasPendingBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the single flag under the lock, then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The read is under the same lock as the writes, so a concurrent executeBindings cannot be
     * seen half done.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without keeping the value; there are no layout variables for it to
     * fill.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * Clears the pending flag so hasPendingBindings turns false; no view property is set.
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
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityZptVerificationLdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptVerificationLdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil.inflate with the caller's parent and attach choice.
        return android.databinding.DataBindingUtil.<ActivityZptVerificationLdBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_zpt_verification_ld, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptVerificationLdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptVerificationLdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as parent and false for attaching, then routes the view through bind for the
        // tag check.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_zpt_verification_ld, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptVerificationLdBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal this layout's tag exactly; a null or different tag causes a
     * RuntimeException carrying the tag actually found.
     */
    @NonNull
    public static ActivityZptVerificationLdBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_zpt_verification_ld_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptVerificationLdBinding(bindingComponent, view);
    }
}
