/*
 * Holds typed references to the views of the activity_zpt_verification layout, so callers can
 * reach them without looking each one up by id. Every static factory ends in the constructor. It
 * walks the view tree once with mapBindings and casts each slot of the returned array to its
 * field. The layout declares no variables or expressions. The dirty flag therefore only records
 * that a first binding pass is pending, and executeBindings clears it without writing to any view.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptVerificationBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no child binding layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is reserved for the
        // root, so these entries run from 1 to 17 and each must stay unique.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_line_1, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.tvNumTip, 6);
        sViewsWithIds.put(R.id.tvNumTipPoint, 7);
        sViewsWithIds.put(R.id.edt_item_info, 8);
        sViewsWithIds.put(R.id.v1, 9);
        sViewsWithIds.put(R.id.tvGiftTip, 10);
        sViewsWithIds.put(R.id.tvGiftTipPoint, 11);
        sViewsWithIds.put(R.id.edt_gift_info, 12);
        sViewsWithIds.put(R.id.v2, 13);
        sViewsWithIds.put(R.id.tvNoteTip, 14);
        sViewsWithIds.put(R.id.edt_note, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.btnConfirm, 17);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText edtGiftInfo;
    @NonNull
    public final android.widget.EditText edtItemInfo;
    @NonNull
    public final android.widget.EditText edtNote;
    @NonNull
    public final android.widget.ImageView ivLine1;
    /**
     * The layout root; it is read from slot 0 and has no entry in sViewsWithIds.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvGiftTip;
    @NonNull
    public final android.widget.TextView tvGiftTipPoint;
    @NonNull
    public final android.widget.TextView tvNoteTip;
    @NonNull
    public final android.widget.TextView tvNumTip;
    @NonNull
    public final android.widget.TextView tvNumTipPoint;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView v1;
    @NonNull
    public final android.widget.ImageView v2;

    /**
     * The 0 given to super is the number of observed locals, of which there are none. The array
     * has 18 slots: the root at 0 plus the 17 id entries. Each cast must match the view type in
     * the layout, or a ClassCastException is thrown here.
     */
    public ActivityZptVerificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnConfirm = (android.widget.Button) bindings[17];
        this.edtGiftInfo = (android.widget.EditText) bindings[12];
        this.edtItemInfo = (android.widget.EditText) bindings[8];
        this.edtNote = (android.widget.EditText) bindings[15];
        this.ivLine1 = (android.widget.ImageView) bindings[4];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag below then ties this
        // binding to root.
        this.mainContent.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvGiftTip = (android.widget.TextView) bindings[10];
        this.tvGiftTipPoint = (android.widget.TextView) bindings[11];
        this.tvNoteTip = (android.widget.TextView) bindings[14];
        this.tvNumTip = (android.widget.TextView) bindings[6];
        this.tvNumTipPoint = (android.widget.TextView) bindings[7];
        this.tvTip = (android.widget.TextView) bindings[16];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.v1 = (android.widget.ImageView) bindings[9];
        this.v2 = (android.widget.ImageView) bindings[13];
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x1
     * before the object is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 0x1 is the only bit in use. The lock keeps this write ordered with the read and clear in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings first runs, and again after each invalidateAll.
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
     * Reports success for any id and stores nothing, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * Swaps the flags to zero under the lock; with no expressions to evaluate, the copied value
     * goes unused.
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
     * Always false, since no observable fields are registered to trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityZptVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the caller's parent through to DataBindingUtil.inflate; whether the view is attached
     * depends on attachToRoot.
     */
    @NonNull
    public static ActivityZptVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZptVerificationBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_zpt_verification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then sends the new view through bind, so the
     * tag check still runs.
     */
    @NonNull
    public static ActivityZptVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_zpt_verification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptVerificationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than the layout tag, including null (equals returns false for it), raises a
     * RuntimeException that shows the actual tag. This stops the constructor from casting slots of
     * a tree built from a different layout.
     */
    @NonNull
    public static ActivityZptVerificationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_zpt_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptVerificationBinding(bindingComponent, view);
    }
}
