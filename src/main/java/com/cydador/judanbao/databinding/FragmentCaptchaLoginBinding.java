/*
 * Exposes typed references to the views of the fragment_captcha_login layout, which has a phone
 * entry, a password entry with a send-code text, an agreement row, a login button and a row below
 * it. Unlike the other layouts here, its root is a ScrollView, and main_content is an ordinary id
 * entry inside it. Every factory path reaches the constructor, which maps the tree once and casts
 * each slot. With no variables or expressions, the dirty flag only tracks whether the first pass
 * is still pending.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class FragmentCaptchaLoginBinding extends ViewDataBinding {

    /**
     * Null since this layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns ids to slots 1 to 19. main_content is slot 1 here, and slot 0 stays reserved for
        // the ScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.ll_phone, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.pv_phone, 4);
        sViewsWithIds.put(R.id.iv_phone_del, 5);
        sViewsWithIds.put(R.id.iv_phone_line, 6);
        sViewsWithIds.put(R.id.ll_pwd, 7);
        sViewsWithIds.put(R.id.tv_pwd, 8);
        sViewsWithIds.put(R.id.et_pwd, 9);
        sViewsWithIds.put(R.id.iv_pwd_del, 10);
        sViewsWithIds.put(R.id.tv_send_code, 11);
        sViewsWithIds.put(R.id.iv_pwd_line, 12);
        sViewsWithIds.put(R.id.tv_agreeDetail, 13);
        sViewsWithIds.put(R.id.bt_login, 14);
        sViewsWithIds.put(R.id.mRigi_check, 15);
        sViewsWithIds.put(R.id.mRigi_yong, 16);
        sViewsWithIds.put(R.id.mRigi_yin, 17);
        sViewsWithIds.put(R.id.rl_weixin, 18);
        sViewsWithIds.put(R.id.tv_weixin_login, 19);
    }
    // views
    @NonNull
    public final android.widget.Button btLogin;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.ImageView ivPhoneDel;
    @NonNull
    public final android.widget.ImageView ivPhoneLine;
    @NonNull
    public final android.widget.ImageView ivPwdDel;
    @NonNull
    public final android.widget.ImageView ivPwdLine;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llPwd;
    @NonNull
    public final android.widget.ImageView mRigiCheck;
    @NonNull
    public final android.widget.TextView mRigiYin;
    @NonNull
    public final android.widget.TextView mRigiYong;
    /**
     * Unlike the two activity layouts, this LinearLayout is not the root; it comes from its id
     * entry at slot 1.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    /**
     * The field type must match the custom view class named in the layout, or the cast in the
     * constructor fails.
     */
    @NonNull
    public final com.view.PhoneView pvPhone;
    @NonNull
    public final android.widget.RelativeLayout rlWeixin;
    /**
     * The root view, taken from slot 0; no id entry is needed for it.
     */
    @NonNull
    public final android.widget.ScrollView svScrollView;
    @NonNull
    public final android.widget.TextView tvAgreeDetail;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPwd;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvWeixinLogin;

    /**
     * 20 slots: the root at 0 plus nineteen id entries. The 0 given to super means no observed
     * locals. Each cast below depends on the layout using the same view class.
     */
    public FragmentCaptchaLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btLogin = (android.widget.Button) bindings[14];
        this.etPwd = (android.widget.EditText) bindings[9];
        this.ivPhoneDel = (android.widget.ImageView) bindings[5];
        this.ivPhoneLine = (android.widget.ImageView) bindings[6];
        this.ivPwdDel = (android.widget.ImageView) bindings[10];
        this.ivPwdLine = (android.widget.ImageView) bindings[12];
        this.llPhone = (android.widget.LinearLayout) bindings[2];
        this.llPwd = (android.widget.LinearLayout) bindings[7];
        this.mRigiCheck = (android.widget.ImageView) bindings[15];
        this.mRigiYin = (android.widget.TextView) bindings[17];
        this.mRigiYong = (android.widget.TextView) bindings[16];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.pvPhone = (com.view.PhoneView) bindings[4];
        this.rlWeixin = (android.widget.RelativeLayout) bindings[18];
        this.svScrollView = (android.widget.ScrollView) bindings[0];
        // Only the root has its tag cleared here, after mapping has read it; setRootTag then
        // attaches this binding to the root.
        this.svScrollView.setTag(null);
        this.tvAgreeDetail = (android.widget.TextView) bindings[13];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPwd = (android.widget.TextView) bindings[8];
        this.tvSendCode = (android.widget.TextView) bindings[11];
        this.tvWeixinLogin = (android.widget.TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced with 0x1 by the invalidateAll call at the end of the constructor, so the all-ones
     * value never reaches callers.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Bit 0x1 is the one flag used. Setting it under the lock and then calling requestRebind lets
     * executeBindings run later and clear it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until the first executeBindings, and again after each
     * invalidateAll.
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
     * Any id is accepted and reported as set, yet nothing is stored, because no variables are
     * declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * Reads and zeroes the flags under the lock; nothing depends on the copied value, and the
     * views are left untouched.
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
     * Returns false for every change because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the caller's parent and attach choice to DataBindingUtil.inflate along with this
     * layout's id.
     */
    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCaptchaLoginBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_captcha_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, and then uses bind so the root tag is checked before
     * construction.
     */
    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_captcha_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCaptchaLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the found tag when the view's tag is null or not this
     * layout's tag. Checking first keeps the constructor from casting views of some other layout.
     */
    @NonNull
    public static FragmentCaptchaLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_captcha_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCaptchaLoginBinding(bindingComponent, view);
    }
}
