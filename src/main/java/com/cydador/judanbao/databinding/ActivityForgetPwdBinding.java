/*
 * Holds typed references to the views of the activity_forget_pwd layout and connects them to the
 * data-binding runtime. A static table maps each view id to a slot in the array that mapBindings
 * fills. The constructor casts each slot into a public final field, with slot 0 taken by
 * mainContent. Callers get an instance from the static inflate and bind methods, and bind checks
 * the root's layout tag before the constructor maps the views. No binding variables are held, so
 * the dirty-flag cycle only moves mDirtyFlags from nonzero to zero.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.PhoneView;

public class ActivityForgetPwdBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots run from 1 to 33
        // because 0 is kept for the root. For example, R.id.pv_phone goes to slot 20 and the
        // constructor reads it back as pvPhone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_step, 5);
        sViewsWithIds.put(R.id.ll_phone_step, 6);
        sViewsWithIds.put(R.id.tv_setp1, 7);
        sViewsWithIds.put(R.id.tv_phone_txt, 8);
        sViewsWithIds.put(R.id.tv_step1_next, 9);
        sViewsWithIds.put(R.id.ll_captcha_step, 10);
        sViewsWithIds.put(R.id.tv_setp2, 11);
        sViewsWithIds.put(R.id.tv_captcha_txt, 12);
        sViewsWithIds.put(R.id.tv_step2_next, 13);
        sViewsWithIds.put(R.id.ll_setPwd_step, 14);
        sViewsWithIds.put(R.id.tv_setp3, 15);
        sViewsWithIds.put(R.id.tv_setPwd_txt, 16);
        sViewsWithIds.put(R.id.iv_line_1, 17);
        sViewsWithIds.put(R.id.ll_phone, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
        sViewsWithIds.put(R.id.pv_phone, 20);
        sViewsWithIds.put(R.id.iv_phone_del, 21);
        sViewsWithIds.put(R.id.ll_captcha, 22);
        sViewsWithIds.put(R.id.tv_captcha, 23);
        sViewsWithIds.put(R.id.et_captcha, 24);
        sViewsWithIds.put(R.id.iv_captcha_del, 25);
        sViewsWithIds.put(R.id.tv_send_code, 26);
        sViewsWithIds.put(R.id.ll_pwd, 27);
        sViewsWithIds.put(R.id.tv_pwd, 28);
        sViewsWithIds.put(R.id.et_pwd, 29);
        sViewsWithIds.put(R.id.iv_pwd_del, 30);
        sViewsWithIds.put(R.id.iv_eye, 31);
        sViewsWithIds.put(R.id.iv_line_2, 32);
        sViewsWithIds.put(R.id.bt_doRequest, 33);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btDoRequest;
    @NonNull
    public final EditText etCaptcha;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivCaptchaDel;
    @NonNull
    public final ImageView ivEye;
    @NonNull
    public final ImageView ivLine1;
    @NonNull
    public final ImageView ivLine2;
    @NonNull
    public final ImageView ivPhoneDel;
    @NonNull
    public final ImageView ivPwdDel;
    @NonNull
    public final LinearLayout llCaptcha;
    @NonNull
    public final LinearLayout llCaptchaStep;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPhoneStep;
    @NonNull
    public final LinearLayout llPwd;
    @NonNull
    public final LinearLayout llSetPwdStep;
    @NonNull
    public final LinearLayout llStep;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final PhoneView pvPhone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCaptcha;
    @NonNull
    public final TextView tvCaptchaTxt;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneTxt;
    @NonNull
    public final TextView tvPwd;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvSetPwdTxt;
    @NonNull
    public final TextView tvSetp1;
    @NonNull
    public final TextView tvSetp2;
    @NonNull
    public final TextView tvSetp3;
    @NonNull
    public final TextView tvStep1Next;
    @NonNull
    public final TextView tvStep2Next;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each cast must match the class of the view at that id in the layout, or construction fails
     * with ClassCastException. Each index must equal the slot given in sViewsWithIds.
     */
    public ActivityForgetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class there are no observable fields to track, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 34 is the array length, covering slot 0 for the root plus slots 1 through 33 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btDoRequest = (Button) bindings[33];
        this.etCaptcha = (EditText) bindings[24];
        this.etPwd = (EditText) bindings[29];
        this.ivCaptchaDel = (ImageView) bindings[25];
        this.ivEye = (ImageView) bindings[31];
        this.ivLine1 = (ImageView) bindings[17];
        this.ivLine2 = (ImageView) bindings[32];
        this.ivPhoneDel = (ImageView) bindings[21];
        this.ivPwdDel = (ImageView) bindings[30];
        this.llCaptcha = (LinearLayout) bindings[22];
        this.llCaptchaStep = (LinearLayout) bindings[10];
        this.llContent = (LinearLayout) bindings[4];
        this.llPhone = (LinearLayout) bindings[18];
        this.llPhoneStep = (LinearLayout) bindings[6];
        this.llPwd = (LinearLayout) bindings[27];
        this.llSetPwdStep = (LinearLayout) bindings[14];
        this.llStep = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        // mainContent's plain view tag is cleared once mapBindings has read it and placed the view
        // at index 0.
        this.mainContent.setTag(null);
        this.pvPhone = (PhoneView) bindings[20];
        this.toolbar = (Toolbar) bindings[2];
        this.tvCaptcha = (TextView) bindings[23];
        this.tvCaptchaTxt = (TextView) bindings[12];
        this.tvPhone = (TextView) bindings[19];
        this.tvPhoneTxt = (TextView) bindings[8];
        this.tvPwd = (TextView) bindings[28];
        this.tvSendCode = (TextView) bindings[26];
        this.tvSetPwdTxt = (TextView) bindings[16];
        this.tvSetp1 = (TextView) bindings[7];
        this.tvSetp2 = (TextView) bindings[11];
        this.tvSetp3 = (TextView) bindings[15];
        this.tvStep1Next = (TextView) bindings[9];
        this.tvStep2Next = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so the view can later be resolved back to this
        // object.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Any nonzero value counts as dirty, and the single bit 0x1 is enough. requestRebind then
     * schedules a pass that ends in executeBindings, which resets the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that executeBindings takes, so it sees either the old flags or the
     * cleared ones. It reports true from construction, when flags start at -1, until the first
     * pass runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock. No expressions are bound to views, so a pass only
     * marks the binding clean, and hasPendingBindings then returns false.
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
     * Delegates with the default component that DataBindingUtil holds.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil resolving R.layout.activity_forget_pwd to this class.
     * Passing a parent lets the root take layout params from it even when attachToRoot is false.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout width and height in XML are not turned into
     * LayoutParams. The result then goes through bind and its tag check.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths without a parent funnel through here, so the tag check guards each
     * instance built that way.
     */
    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag passes. A null tag, or one naming
        // another layout, raises a RuntimeException that quotes the tag found.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
