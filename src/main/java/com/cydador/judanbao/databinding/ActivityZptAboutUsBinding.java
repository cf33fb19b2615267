/*
 * Gives the about screen's layout typed fields for its app bar, icon and text views, filled by one
 * mapBindings pass over a 10-slot array. The static id table decides which slot each view takes,
 * and the constructor casts those slots into fields, then registers itself on the root. The
 * factory methods check the root's layout tag through bind or use DataBindingUtil.inflate. A
 * synchronized dirty-flag word tracks only whether a rebind is pending, since the binding applies
 * no data to its views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptAboutUsBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null and looks only at this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 to view ids; slot 0 stays with the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Guarded by synchronized (this); it is set to 1 by invalidateAll and cleared to 0 by
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Expects the tagged root of activity_zpt_about_us, whose top view is cast to LinearLayout.
     */
    public ActivityZptAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots hold the root plus nine table entries. For example, R.id.tv_version maps to 6,
        // so bindings[6] becomes tvVersion.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivIcon = (ImageView) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after capture, before the binding is stored on the
        // view.
        this.mainContent.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAgreement = (TextView) bindings[9];
        this.tvCopyright = (TextView) bindings[8];
        this.tvDesc = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        this.tvVersion = (TextView) bindings[6];
        // Links the binding to the root, then schedules the first pass, which keeps
        // hasPendingBindings true until it runs.
        setRootTag(root);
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
    public static ActivityZptAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptAboutUsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_about_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_about_us, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_zpt_about_us_0".equals(view.getTag())) {
            return new ActivityZptAboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must match the constructor's indexes, or views end up in the wrong
        // fields.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_copyright, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
    }
}
