/*
 * Holds typed references to the twenty-four views of one layout: toolbar, text fields, send-code
 * labels, delete icons, two buttons and a PhoneView. Factories inflate the layout or accept an
 * existing root, bind checks the root's layout marker, and the constructor maps the whole tree in
 * one pass before casting each array slot to its field. The root becomes the public mainContent
 * field rather than a private one. Because no variables or observables are declared,
 * invalidateAll, hasPendingBindings and executeBindings only manage one dirty bit, read and
 * written under this object's lock.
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
import com.view.PhoneView;

public class ActivityUpdateMobileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 23 follow the ids in layout order; slot 0 is not listed because mapBindings
        // fills it with the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_old, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.iv_code_del, 9);
        sViewsWithIds.put(R.id.tv_send_code, 10);
        sViewsWithIds.put(R.id.bt_next, 11);
        sViewsWithIds.put(R.id.ll_new, 12);
        sViewsWithIds.put(R.id.ll_new_phone, 13);
        sViewsWithIds.put(R.id.tv_new_phone, 14);
        sViewsWithIds.put(R.id.pv_new_phone, 15);
        sViewsWithIds.put(R.id.iv_new_phone_del, 16);
        sViewsWithIds.put(R.id.iv_new_code_line, 17);
        sViewsWithIds.put(R.id.ll_new_code, 18);
        sViewsWithIds.put(R.id.tv_new_code, 19);
        sViewsWithIds.put(R.id.et_new_code, 20);
        sViewsWithIds.put(R.id.iv_new_code_del, 21);
        sViewsWithIds.put(R.id.tv_new_send_code, 22);
        sViewsWithIds.put(R.id.bt_confirm, 23);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final Button btNext;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etNewCode;
    @NonNull
    public final ImageView ivCodeDel;
    @NonNull
    public final ImageView ivNewCodeDel;
    @NonNull
    public final ImageView ivNewCodeLine;
    @NonNull
    public final ImageView ivNewPhoneDel;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llNew;
    @NonNull
    public final LinearLayout llNewCode;
    @NonNull
    public final LinearLayout llNewPhone;
    @NonNull
    public final LinearLayout llOld;
    /**
     * The root view itself, cast from slot 0 rather than found through an id in sViewsWithIds.
     */
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final PhoneView pvNewPhone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvNewCode;
    @NonNull
    public final TextView tvNewPhone;
    @NonNull
    public final TextView tvNewSendCode;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTitle;
    // status bit flags
    private long mDirtyFlags = -1;
    public ActivityUpdateMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class no observable fields are tracked; onFieldChange
        // agrees by returning false.
        super(bindingComponent, root, 0);
        // 24 is one past the highest mapped slot, 23, so every cast below reads a filled entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btConfirm = (Button) bindings[23];
        this.btNext = (Button) bindings[11];
        this.etCode = (EditText) bindings[8];
        this.etNewCode = (EditText) bindings[20];
        this.ivCodeDel = (ImageView) bindings[9];
        this.ivNewCodeDel = (ImageView) bindings[21];
        this.ivNewCodeLine = (ImageView) bindings[17];
        this.ivNewPhoneDel = (ImageView) bindings[16];
        this.llCode = (LinearLayout) bindings[6];
        this.llContent = (LinearLayout) bindings[4];
        this.llNew = (LinearLayout) bindings[12];
        this.llNewCode = (LinearLayout) bindings[18];
        this.llNewPhone = (LinearLayout) bindings[13];
        this.llOld = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        // Drops the layout marker from the root once it has been checked, leaving the tag free;
        // setRootTag below stores this binding on the root instead.
        this.mainContent.setTag(null);
        this.pvNewPhone = (PhoneView) bindings[15];
        this.toolbar = (Toolbar) bindings[2];
        this.tvCode = (TextView) bindings[7];
        this.tvNewCode = (TextView) bindings[19];
        this.tvNewPhone = (TextView) bindings[14];
        this.tvNewSendCode = (TextView) bindings[22];
        this.tvSendCode = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags began at -1 with every bit set; invalidateAll narrows it to 0x1 and
        // schedules a rebind, so a binding is pending right after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets exactly one bit because there is one thing to refresh, the whole layout; any
        // non-zero value means a rebind is due.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings clears them under, so a
            // caller never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value dropped, since there are no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies then zeroes the flags atomically; the copy goes unused because there are no
        // expressions to evaluate, and zeroing is what ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id, honoring the parent and attach choice, and
        // creates the binding for the result.
        return DataBindingUtil.<ActivityUpdateMobileBinding>inflate(inflater, R.layout.activity_update_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless, unattached inflate followed by bind, so the marker check still runs.
        return bind(inflater.inflate(R.layout.activity_update_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateMobileBinding bind(@NonNull View view) {
        // Uses the default component; a null one is passed through unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_update_mobile_0" passes; a wrong or missing tag
        // throws, with the tag shown in the message.
        if (!"layout/activity_update_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateMobileBinding(bindingComponent, view);
    }
}
