/*
 * Wraps the activity_zpt_update_mobile layout and exposes 29 of its views as typed final fields,
 * so callers reach them without repeated lookups. A static table maps each view id to a slot in
 * the array that mapBindings fills from the root, and the constructor casts each slot into its
 * field. Every inflate and bind overload ends in the constructor. The layout declares no variables
 * or observable fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a flag and writes nothing to any view.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptUpdateMobileBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. For example, R.id.et_code goes to slot 13, and
     * the constructor reads slot 13 back as etCode. Slot 0 is kept for the root, so the numbers
     * here start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_old, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.pv_phone, 8);
        sViewsWithIds.put(R.id.iv_phone_del, 9);
        sViewsWithIds.put(R.id.iv_old_code_line, 10);
        sViewsWithIds.put(R.id.ll_code, 11);
        sViewsWithIds.put(R.id.tv_code, 12);
        sViewsWithIds.put(R.id.et_code, 13);
        sViewsWithIds.put(R.id.iv_code_del, 14);
        sViewsWithIds.put(R.id.tv_send_code, 15);
        sViewsWithIds.put(R.id.bt_next, 16);
        sViewsWithIds.put(R.id.ll_new, 17);
        sViewsWithIds.put(R.id.ll_new_phone, 18);
        sViewsWithIds.put(R.id.tv_new_phone, 19);
        sViewsWithIds.put(R.id.pv_new_phone, 20);
        sViewsWithIds.put(R.id.iv_new_phone_del, 21);
        sViewsWithIds.put(R.id.iv_new_code_line, 22);
        sViewsWithIds.put(R.id.ll_new_code, 23);
        sViewsWithIds.put(R.id.tv_new_code, 24);
        sViewsWithIds.put(R.id.et_new_code, 25);
        sViewsWithIds.put(R.id.iv_new_code_del, 26);
        sViewsWithIds.put(R.id.tv_new_send_code, 27);
        sViewsWithIds.put(R.id.bt_confirm, 28);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btConfirm;
    @NonNull
    public final android.widget.Button btNext;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etNewCode;
    @NonNull
    public final android.widget.ImageView ivCodeDel;
    @NonNull
    public final android.widget.ImageView ivNewCodeDel;
    @NonNull
    public final android.widget.ImageView ivNewCodeLine;
    @NonNull
    public final android.widget.ImageView ivNewPhoneDel;
    @NonNull
    public final android.widget.ImageView ivOldCodeLine;
    @NonNull
    public final android.widget.ImageView ivPhoneDel;
    @NonNull
    public final android.widget.LinearLayout llCode;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llNew;
    @NonNull
    public final android.widget.LinearLayout llNewCode;
    @NonNull
    public final android.widget.LinearLayout llNewPhone;
    @NonNull
    public final android.widget.LinearLayout llOld;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    /**
     * The root view has no entry in the id table and is always taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final com.view.PhoneView pvNewPhone;
    @NonNull
    public final com.view.PhoneView pvPhone;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvNewCode;
    @NonNull
    public final android.widget.TextView tvNewPhone;
    @NonNull
    public final android.widget.TextView tvNewSendCode;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The 0 passed to super is the count of observed local fields, which matches onFieldChange
     * ignoring every change.
     */
    public ActivityZptUpdateMobileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills a 29-slot array: slot 0 holds the root and
        // slots 1 to 28 hold the views whose ids appear in sViewsWithIds. The size must be larger
        // than the highest slot in the table, here 28.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btConfirm = (android.widget.Button) bindings[28];
        this.btNext = (android.widget.Button) bindings[16];
        this.etCode = (android.widget.EditText) bindings[13];
        this.etNewCode = (android.widget.EditText) bindings[25];
        this.ivCodeDel = (android.widget.ImageView) bindings[14];
        this.ivNewCodeDel = (android.widget.ImageView) bindings[26];
        this.ivNewCodeLine = (android.widget.ImageView) bindings[22];
        this.ivNewPhoneDel = (android.widget.ImageView) bindings[21];
        this.ivOldCodeLine = (android.widget.ImageView) bindings[10];
        this.ivPhoneDel = (android.widget.ImageView) bindings[9];
        this.llCode = (android.widget.LinearLayout) bindings[11];
        this.llContent = (android.widget.LinearLayout) bindings[4];
        this.llNew = (android.widget.LinearLayout) bindings[17];
        this.llNewCode = (android.widget.LinearLayout) bindings[23];
        this.llNewPhone = (android.widget.LinearLayout) bindings[18];
        this.llOld = (android.widget.LinearLayout) bindings[5];
        this.llPhone = (android.widget.LinearLayout) bindings[6];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so it does not stay on the root view.
        this.mainContent.setTag(null);
        this.pvNewPhone = (com.view.PhoneView) bindings[20];
        this.pvPhone = (com.view.PhoneView) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvCode = (android.widget.TextView) bindings[12];
        this.tvNewCode = (android.widget.TextView) bindings[24];
        this.tvNewPhone = (android.widget.TextView) bindings[19];
        this.tvNewSendCode = (android.widget.TextView) bindings[27];
        this.tvPhone = (android.widget.TextView) bindings[7];
        this.tvSendCode = (android.widget.TextView) bindings[15];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this class uses, then asks the base class to schedule
     * executeBindings. The lock guards mDirtyFlags, which hasPendingBindings and executeBindings
     * also read under it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after construction, until the
     * scheduled executeBindings clears the flags.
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
     * The layout has no variables, so the id and value are not stored and the result is true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change can need a rebind and the answer is always
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * Takes and clears the dirty flags under the lock, which ends the pending state that
     * hasPendingBindings reports. No view is written because the layout has no bound expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ActivityZptUpdateMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates and binds in one step. When attachToRoot is true, the new views are
     * added under root.
     */
    @NonNull
    public static ActivityZptUpdateMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZptUpdateMobileBinding>inflate(inflater, R.layout.activity_zpt_update_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptUpdateMobileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, which checks the
     * root's layout tag.
     */
    @NonNull
    public static ActivityZptUpdateMobileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_update_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptUpdateMobileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view's tag equals the layout marker string exactly. A
     * null tag also fails, because equals is called on the constant rather than on the tag.
     */
    @NonNull
    public static ActivityZptUpdateMobileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_zpt_update_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUpdateMobileBinding(bindingComponent, view);
    }
}
