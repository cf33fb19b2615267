/*
 * Binds the views of the activity_zpt_set_protect layout to typed fields. The static inflate and
 * bind factories either inflate that layout or take an existing root, and the constructor walks
 * the tree with mapBindings. That call places each id'd view at the slot sViewsWithIds gives it,
 * and the constructor then casts the slots into the public fields. The class holds no variables,
 * so its dirty flag only records that a rebind was asked for, and executeBindings just clears it.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

public class ActivityZptSetProtectBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
     * tagged root, so the ids take 1 through 15.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.iv_line_top, 5);
        sViewsWithIds.put(R.id.ll_protect, 6);
        sViewsWithIds.put(R.id.tv_protect_txt, 7);
        sViewsWithIds.put(R.id.tv_protect, 8);
        sViewsWithIds.put(R.id.iv_line_bottom, 9);
        sViewsWithIds.put(R.id.ll_edit, 10);
        sViewsWithIds.put(R.id.tv_edit_txt, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.iv_edit, 13);
        sViewsWithIds.put(R.id.iv_edit_line, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
    }
    /**
     * Each public view field is final and set once in the constructor by casting its slot, so a
     * view whose type changes in the layout makes that cast fail when the binding is built.
     */
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivEditLine;
    @NonNull
    public final android.widget.ImageView ivLineBottom;
    @NonNull
    public final android.widget.ImageView ivLineTop;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llProtect;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvEditTxt;
    @NonNull
    public final android.widget.TextView tvProtect;
    @NonNull
    public final android.widget.TextView tvProtectTxt;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View view;
    /**
     * Starts with all bits set until the constructor's invalidateAll lowers it to 0x1; nonzero
     * means a rebind is pending, and it is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityZptSetProtectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: fifteen id'd views at 1 through 15 plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.ivEdit = (android.widget.ImageView) bindings[13];
        this.ivEditLine = (android.widget.ImageView) bindings[14];
        this.ivLineBottom = (android.widget.ImageView) bindings[9];
        this.ivLineTop = (android.widget.ImageView) bindings[5];
        this.llContent = (android.widget.LinearLayout) bindings[4];
        this.llEdit = (android.widget.LinearLayout) bindings[10];
        this.llProtect = (android.widget.LinearLayout) bindings[6];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the matched root, so a later bind on this same view
        // fails the tag check.
        this.mainContent.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvDesc = (android.widget.TextView) bindings[15];
        this.tvEditTxt = (android.widget.TextView) bindings[11];
        this.tvProtect = (android.widget.TextView) bindings[8];
        this.tvProtectTxt = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.view = (android.view.View) bindings[12];
        setRootTag(root);
        // Flags the binding dirty and schedules a pass, which only clears the flag since
        // executeBindings updates no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs after the latest invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, as the class has no variable fields, and reports true for any id and
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing is bound afterward, so the pass only
        // makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptSetProtectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSetProtectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for the layout's root.
        return (ActivityZptSetProtectBinding) android.databinding.DataBindingUtil.<ActivityZptSetProtectBinding>inflate(inflater, R.layout.activity_zpt_set_protect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptSetProtectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSetProtectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then runs
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_zpt_set_protect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptSetProtectBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptSetProtectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that is not this layout's tagged root, such as a root from another layout
        // or one already bound here, whose tag the constructor cleared.
        if (!"layout/activity_zpt_set_protect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptSetProtectBinding(bindingComponent, view);
    }
}
