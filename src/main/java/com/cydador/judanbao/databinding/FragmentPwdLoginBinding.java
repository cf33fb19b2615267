/*
 * Gives typed access to the views of the fragment_pwd_login layout through final fields that are
 * filled once, at construction. Instances come from the static inflate and bind methods. bind
 * rejects a root whose tag does not belong to this layout; the constructor then maps the view tree
 * into a 22-slot array and casts the slots into fields. Dirty tracking uses a single flag under
 * the instance lock, and a rebind has no expressions to update.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class FragmentPwdLoginBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts with their own binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        sViewsWithIds.put(R.id.iv_eye, 11);
        sViewsWithIds.put(R.id.iv_pwd_line, 12);
        sViewsWithIds.put(R.id.ll_froget_pwd, 13);
        sViewsWithIds.put(R.id.tv_forgetPwd, 14);
        sViewsWithIds.put(R.id.tv_noAccount, 15);
        sViewsWithIds.put(R.id.bt_login, 16);
        // mRigi_check, mRigi_yong and mRigi_yin take slots 17 to 19. The constructor reads slot 17
        // as an ImageView and slots 18 and 19 as TextViews, so the layout must use those view
        // types.
        sViewsWithIds.put(R.id.mRigi_check, 17);
        sViewsWithIds.put(R.id.mRigi_yong, 18);
        sViewsWithIds.put(R.id.mRigi_yin, 19);
        sViewsWithIds.put(R.id.rl_weixin, 20);
        sViewsWithIds.put(R.id.tv_weixin_login, 21);
    }
    // views
    @NonNull
    public final android.widget.Button btLogin;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.ImageView ivEye;
    @NonNull
    public final android.widget.ImageView ivPhoneDel;
    @NonNull
    public final android.widget.ImageView ivPhoneLine;
    @NonNull
    public final android.widget.ImageView ivPwdDel;
    @NonNull
    public final android.widget.ImageView ivPwdLine;
    @NonNull
    public final android.widget.LinearLayout llFrogetPwd;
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
    @NonNull
    public final android.widget.LinearLayout mainContent;
    /**
     * Cast from slot 4, so the view with id pv_phone must be a com.view.PhoneView, or construction
     * throws ClassCastException.
     */
    @NonNull
    public final com.view.PhoneView pvPhone;
    @NonNull
    public final android.widget.RelativeLayout rlWeixin;
    @NonNull
    public final android.widget.ScrollView svScrollView;
    @NonNull
    public final android.widget.TextView tvForgetPwd;
    @NonNull
    public final android.widget.TextView tvNoAccount;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPwd;
    @NonNull
    public final android.widget.TextView tvWeixinLogin;

    /**
     * All bits are set at the start, so a pending rebind is reported even before invalidateAll
     * sets the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentPwdLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 22 slots: the root in slot 0 plus the 21 ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btLogin = (android.widget.Button) bindings[16];
        this.etPwd = (android.widget.EditText) bindings[9];
        this.ivEye = (android.widget.ImageView) bindings[11];
        this.ivPhoneDel = (android.widget.ImageView) bindings[5];
        this.ivPhoneLine = (android.widget.ImageView) bindings[6];
        this.ivPwdDel = (android.widget.ImageView) bindings[10];
        this.ivPwdLine = (android.widget.ImageView) bindings[12];
        this.llFrogetPwd = (android.widget.LinearLayout) bindings[13];
        this.llPhone = (android.widget.LinearLayout) bindings[2];
        this.llPwd = (android.widget.LinearLayout) bindings[7];
        this.mRigiCheck = (android.widget.ImageView) bindings[17];
        this.mRigiYin = (android.widget.TextView) bindings[19];
        this.mRigiYong = (android.widget.TextView) bindings[18];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.pvPhone = (com.view.PhoneView) bindings[4];
        this.rlWeixin = (android.widget.RelativeLayout) bindings[20];
        this.svScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag, so a later bind on this same view fails the tag check.
        this.svScrollView.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[14];
        this.tvNoAccount = (android.widget.TextView) bindings[15];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPwd = (android.widget.TextView) bindings[8];
        this.tvWeixinLogin = (android.widget.TextView) bindings[21];
        setRootTag(root);
        // Comes after every field is assigned, so the rebind it schedules starts from a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 0, the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only once executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and true is returned, but the value is neither kept nor marks
        // anything dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock. There are no expressions to evaluate
        // afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches the result only when attachToRoot is
        // true.
        return (FragmentPwdLoginBinding)android.databinding.DataBindingUtil.<FragmentPwdLoginBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_pwd_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_pwd_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPwdLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPwdLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal layout/fragment_pwd_login_0; a null or foreign tag throws a
        // RuntimeException that names the tag.
        if (!"layout/fragment_pwd_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPwdLoginBinding(bindingComponent, view);
    }
}
