/*
 * Wraps the views of the register layout as typed public fields so callers reach them without id
 * lookups. One of the inflate or bind factories produces or checks the root. The constructor then
 * has mapBindings fill a 19-slot array and copies each slot into its field. Nothing is bound from
 * data, so the single dirty flag only shows whether a scheduled pass is still outstanding.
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

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot from 1 to 18; slot 0 is left for the root, so the constructor
     * asks mapBindings for 19 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_account_txt, 5);
        sViewsWithIds.put(R.id.edt_account, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.tv_vcode_txt, 8);
        sViewsWithIds.put(R.id.tv_vcode, 9);
        sViewsWithIds.put(R.id.iv_vcode, 10);
        sViewsWithIds.put(R.id.v2, 11);
        sViewsWithIds.put(R.id.tv_pwd_txt, 12);
        sViewsWithIds.put(R.id.edt_pwd, 13);
        sViewsWithIds.put(R.id.v3, 14);
        sViewsWithIds.put(R.id.bt_confirm, 15);
        sViewsWithIds.put(R.id.mRigi_check, 16);
        sViewsWithIds.put(R.id.mRigi_yong, 17);
        sViewsWithIds.put(R.id.mRigi_yin, 18);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final EditText edtAccount;
    @NonNull
    public final EditText edtPwd;
    @NonNull
    public final ImageView ivVcode;
    @NonNull
    public final ImageView mRigiCheck;
    @NonNull
    public final TextView mRigiYin;
    @NonNull
    public final TextView mRigiYong;
    @NonNull
    public final LinearLayout mainContent;
    // holder for activeFlags
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccountTxt;
    @NonNull
    public final TextView tvPwdTxt;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText tvVcode;
    @NonNull
    public final TextView tvVcodeTxt;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // If an id is given a slot above 18, this count must grow with it, or the slot falls
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[15];
        // Casts rely on the widget types in the layout: tvVcode is read as an EditText at slot 9,
        // and v1, v2 and v3 only as plain View.
        this.edtAccount = (EditText) bindings[6];
        this.edtPwd = (EditText) bindings[13];
        this.ivVcode = (ImageView) bindings[10];
        this.mRigiCheck = (ImageView) bindings[16];
        this.mRigiYin = (TextView) bindings[18];
        this.mRigiYong = (TextView) bindings[17];
        // Slot 0 is the root passed in, so mainContent and root are one view.
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the layout tag that bind verified; mapBindings has already consumed it.
        this.mainContent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAccountTxt = (TextView) bindings[5];
        this.tvPwdTxt = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[3];
        this.tvVcode = (EditText) bindings[9];
        this.tvVcodeTxt = (TextView) bindings[8];
        this.v1 = (View) bindings[7];
        this.v2 = (View) bindings[11];
        this.v3 = (View) bindings[14];
        // Tags the root with this binding so the binding can later be recovered from that view.
        setRootTag(root);
        // Comes after all fields are set, so the scheduled first pass sees a complete binding.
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a missing tag or one from another layout; the message
        // includes the tag found, for example null.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
