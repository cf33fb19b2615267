/*
 * Wraps the activity_zpt_update_nick layout and exposes 12 of its views as typed final fields. The
 * constructor lets mapBindings collect the views into a 12-slot array, guided by the static
 * id-to-slot table, and casts each slot into its field. The inflate and bind overloads all end in
 * that constructor. With no variables or observable fields, the dirty-flag methods only set and
 * clear a single flag and never update a view.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptUpdateNickBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. For example, R.id.et_nick goes to slot 7, which the
     * constructor reads back as etNick. Slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.et_nick, 7);
        sViewsWithIds.put(R.id.iv_nick_del, 8);
        sViewsWithIds.put(R.id.iv_old_code_line, 9);
        sViewsWithIds.put(R.id.tv_nickRules, 10);
        sViewsWithIds.put(R.id.bt_confirm, 11);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btConfirm;
    @NonNull
    public final android.widget.EditText etNick;
    @NonNull
    public final android.widget.ImageView ivNickDel;
    @NonNull
    public final android.widget.ImageView ivOldCodeLine;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    /**
     * The root view has no id entry and comes from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNickRules;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The 0 given to super means no local fields are observed, which is why onFieldChange always
     * returns false.
     */
    public ActivityZptUpdateNickBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 12 must exceed the highest table slot, 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btConfirm = (android.widget.Button) bindings[11];
        this.etNick = (android.widget.EditText) bindings[7];
        this.ivNickDel = (android.widget.ImageView) bindings[8];
        this.ivOldCodeLine = (android.widget.ImageView) bindings[9];
        this.llContent = (android.widget.LinearLayout) bindings[4];
        this.llPhone = (android.widget.LinearLayout) bindings[5];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind verified from the root.
        this.mainContent.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvNickRules = (android.widget.TextView) bindings[10];
        this.tvPhone = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the flags to 0.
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
     * The layout has no variables, so nothing is kept and every id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    /**
     * Copies and zeroes the flags under the lock. No view is written because nothing is bound.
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
    @NonNull
    public static ActivityZptUpdateNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptUpdateNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZptUpdateNickBinding>inflate(inflater, R.layout.activity_zpt_update_nick, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptUpdateNickBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, then binds through the tag check in bind.
     */
    @NonNull
    public static ActivityZptUpdateNickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_update_nick, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptUpdateNickBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than the exact marker string, including null, causes a RuntimeException that
     * names the tag found.
     */
    @NonNull
    public static ActivityZptUpdateNickBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_zpt_update_nick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptUpdateNickBinding(bindingComponent, view);
    }
}
