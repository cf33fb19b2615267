/*
 * Binds the twenty-five id'd views of the activity_zpt_settlement_pwd layout, plus its
 * RelativeLayout root, to typed public fields. Callers get an instance from inflate, which
 * inflates the layout first, or from bind, which checks the root's layout tag. Both end in the
 * constructor, where mapBindings fills a slot array using sViewsWithIds and each slot is cast into
 * its field. No variables or observables are held, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag under a lock.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptSettlementPwdBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings sets up no bindings for included layouts here.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the tagged root, so
     * the ids take 1 through 25.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.tv_setting_pwd, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.tv_success, 9);
        sViewsWithIds.put(R.id.rl_confirm_phone, 10);
        // The numbers here must match the slots the constructor reads: edt_phone goes to slot 11,
        // so edtPhone is cast from bindings[11].
        sViewsWithIds.put(R.id.edt_phone, 11);
        sViewsWithIds.put(R.id.edt_verification_code, 12);
        sViewsWithIds.put(R.id.tv_get_verification_code, 13);
        sViewsWithIds.put(R.id.ck_select, 14);
        sViewsWithIds.put(R.id.tv_agreement, 15);
        sViewsWithIds.put(R.id.btn_confirm, 16);
        sViewsWithIds.put(R.id.tv_tips, 17);
        sViewsWithIds.put(R.id.rl_setting_pwd, 18);
        sViewsWithIds.put(R.id.edt_pwd, 19);
        sViewsWithIds.put(R.id.edt_pwd_confrim, 20);
        sViewsWithIds.put(R.id.btn_pwd_confirm, 21);
        sViewsWithIds.put(R.id.rl_setting_pwd_success, 22);
        sViewsWithIds.put(R.id.iv_success, 23);
        sViewsWithIds.put(R.id.tv_success_tip, 24);
        sViewsWithIds.put(R.id.btn_go_home, 25);
    }
    /**
     * Each public view field is final and assigned once in the constructor from its slot; the
     * declared types must match the layout, as a mismatch makes the constructor's cast throw
     * ClassCastException.
     */
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnGoHome;
    @NonNull
    public final android.widget.Button btnPwdConfirm;
    @NonNull
    public final android.widget.CheckBox ckSelect;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.EditText edtPwd;
    @NonNull
    public final android.widget.EditText edtPwdConfrim;
    @NonNull
    public final android.widget.EditText edtVerificationCode;
    @NonNull
    public final android.widget.ImageView ivSuccess;
    /**
     * The layout's root, filled from slot 0 instead of from an entry in sViewsWithIds.
     */
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlConfirmPhone;
    @NonNull
    public final android.widget.RelativeLayout rlSettingPwd;
    @NonNull
    public final android.widget.RelativeLayout rlSettingPwdSuccess;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvGetVerificationCode;
    @NonNull
    public final android.widget.TextView tvSettingPwd;
    @NonNull
    public final android.widget.TextView tvSuccess;
    @NonNull
    public final android.widget.TextView tvSuccessTip;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View view1;
    @NonNull
    public final android.view.View view2;
    /**
     * All bits are set at first; the constructor's invalidateAll lowers the value to 0x1, and any
     * nonzero value means a rebind is pending. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityZptSettlementPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty-six slots: twenty-five id'd views at 1 through 25 plus the root at 0. The count
        // must exceed the highest slot, so mapping an id to slot 26 means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnConfirm = (android.widget.Button) bindings[16];
        this.btnGoHome = (android.widget.Button) bindings[25];
        this.btnPwdConfirm = (android.widget.Button) bindings[21];
        this.ckSelect = (android.widget.CheckBox) bindings[14];
        this.edtPhone = (android.widget.EditText) bindings[11];
        this.edtPwd = (android.widget.EditText) bindings[19];
        this.edtPwdConfrim = (android.widget.EditText) bindings[20];
        this.edtVerificationCode = (android.widget.EditText) bindings[12];
        this.ivSuccess = (android.widget.ImageView) bindings[23];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag after matching, so bind called again on this view
        // fails its tag check.
        this.mainContent.setTag(null);
        this.rlConfirmPhone = (android.widget.RelativeLayout) bindings[10];
        this.rlSettingPwd = (android.widget.RelativeLayout) bindings[18];
        this.rlSettingPwdSuccess = (android.widget.RelativeLayout) bindings[22];
        this.rlTop = (android.widget.RelativeLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvAgreement = (android.widget.TextView) bindings[15];
        this.tvConfirm = (android.widget.TextView) bindings[5];
        this.tvGetVerificationCode = (android.widget.TextView) bindings[13];
        this.tvSettingPwd = (android.widget.TextView) bindings[7];
        this.tvSuccess = (android.widget.TextView) bindings[9];
        this.tvSuccessTip = (android.widget.TextView) bindings[24];
        this.tvTips = (android.widget.TextView) bindings[17];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.view1 = (android.view.View) bindings[6];
        this.view2 = (android.view.View) bindings[8];
        // Attaches this binding to the root so the data binding library can find it from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a pass; with nothing to bind, that pass only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is raised before requestRebind so a pass that starts right away sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction this returns true, since the flag is 0x1, and it turns false
        // once executeBindings has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so nothing is stored and true is returned for any id, including with
        // a null value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the same lock the other methods use; no view is updated
        // afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding built for its root.
        return (ActivityZptSettlementPwdBinding) android.databinding.DataBindingUtil.<ActivityZptSettlementPwdBinding>inflate(inflater, R.layout.activity_zpt_settlement_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent gives the root no container layout params; bind then checks the
        // tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_zpt_settlement_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSettlementPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag; a root already bound here fails,
        // because the constructor cleared that tag.
        if (!"layout/activity_zpt_settlement_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptSettlementPwdBinding(bindingComponent, view);
    }
}
