/*
 * Gives the password-change screen's layout typed view references, so callers reach each view
 * through a field instead of an id lookup. The static id table gives every view that has an id a
 * slot number. The constructor asks mapBindings to fill 25 slots by walking the inflated tree,
 * then casts each slot into its public field. Every inflate and bind factory ends in that
 * constructor, and bind first checks the root's layout tag. A single dirty-flag word, guarded by
 * synchronizing on the binding, is set by invalidateAll and cleared by executeBindings, which
 * applies no values.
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
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityUpdatePwdBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here and resolves every slot
     * from this view's own tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; it is filled in the static block and
     * read only by the constructor's mapBindings call.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final EditText etConfirmPwd;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final EditText etOldPwd;
    @NonNull
    public final ImageView ivConfirmEye;
    @NonNull
    public final ImageView ivConfirmPwdDel;
    @NonNull
    public final ImageView ivConfirmPwdLine;
    @NonNull
    public final ImageView ivNewEye;
    @NonNull
    public final ImageView ivNewPwdDel;
    @NonNull
    public final ImageView ivNewPwdLine;
    @NonNull
    public final ImageView ivOldEye;
    @NonNull
    public final ImageView ivOldPwdDel;
    @NonNull
    public final ImageView ivOldPwdLine;
    @NonNull
    public final LinearLayout llConfirmPwd;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llNewPwd;
    @NonNull
    public final LinearLayout llOldPwd;
    /**
     * Slot 0 holds the root view, which is found through its layout tag rather than through an
     * entry in the id table.
     */
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Non-zero while a rebind is pending; it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvConfirmPwd;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvNewPwd;
    @NonNull
    public final TextView tvOldPwd;
    @NonNull
    public final TextView tvTitle;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Builds the binding over an already inflated root, which must be the tagged top view of this
     * layout because slot 0 is cast to LinearLayout.
     */
    public ActivityUpdatePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; it is zero here, so
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks root once and returns 25 slots, one for each entry in sViewsWithIds plus slot 0
        // for the root. For example, R.id.et_old_pwd maps to 7, so the old-password EditText lands
        // in bindings[7]. The indexes below must match that table, or a cast fails or a field
        // stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[24];
        this.etConfirmPwd = (EditText) bindings[19];
        this.etNewPwd = (EditText) bindings[13];
        this.etOldPwd = (EditText) bindings[7];
        this.ivConfirmEye = (ImageView) bindings[21];
        this.ivConfirmPwdDel = (ImageView) bindings[20];
        this.ivConfirmPwdLine = (ImageView) bindings[22];
        this.ivNewEye = (ImageView) bindings[15];
        this.ivNewPwdDel = (ImageView) bindings[14];
        this.ivNewPwdLine = (ImageView) bindings[16];
        this.ivOldEye = (ImageView) bindings[9];
        this.ivOldPwdDel = (ImageView) bindings[8];
        this.ivOldPwdLine = (ImageView) bindings[10];
        this.llConfirmPwd = (LinearLayout) bindings[17];
        this.llContent = (LinearLayout) bindings[4];
        this.llNewPwd = (LinearLayout) bindings[11];
        this.llOldPwd = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the layout tag now that the root has been captured, so the view no longer reads
        // as an unbound layout root.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvConfirmPwd = (TextView) bindings[18];
        this.tvHint = (TextView) bindings[23];
        this.tvNewPwd = (TextView) bindings[12];
        this.tvOldPwd = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root view so that the view can be traced back to it.
        setRootTag(root);
        // Schedules the first executeBindings; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdatePwdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_update_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_update_pwd_0".equals(view.getTag())) {
            return new ActivityUpdatePwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots start at 1 because slot 0 is the root; the highest slot, 24, fits the 25-slot
        // array the constructor requests.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_old_pwd, 5);
        sViewsWithIds.put(R.id.tv_old_pwd, 6);
        sViewsWithIds.put(R.id.et_old_pwd, 7);
        sViewsWithIds.put(R.id.iv_old_pwd_del, 8);
        sViewsWithIds.put(R.id.iv_old_eye, 9);
        sViewsWithIds.put(R.id.iv_old_pwd_line, 10);
        sViewsWithIds.put(R.id.ll_new_pwd, 11);
        sViewsWithIds.put(R.id.tv_new_pwd, 12);
        sViewsWithIds.put(R.id.et_new_pwd, 13);
        sViewsWithIds.put(R.id.iv_new_pwd_del, 14);
        sViewsWithIds.put(R.id.iv_new_eye, 15);
        sViewsWithIds.put(R.id.iv_new_pwd_line, 16);
        sViewsWithIds.put(R.id.ll_confirm_pwd, 17);
        sViewsWithIds.put(R.id.tv_confirm_pwd, 18);
        sViewsWithIds.put(R.id.et_confirm_pwd, 19);
        sViewsWithIds.put(R.id.iv_confirm_pwd_del, 20);
        sViewsWithIds.put(R.id.iv_confirm_eye, 21);
        sViewsWithIds.put(R.id.iv_confirm_pwd_line, 22);
        sViewsWithIds.put(R.id.tv_hint, 23);
        sViewsWithIds.put(R.id.bt_confirm, 24);
    }
}
