/*
 * Collects the views of the activity_zpt_cloud_boss_message layout into typed fields, with a
 * LinearLayout as the root. The bind and inflate factories check or inflate the layout, and the
 * constructor then uses mapBindings with the static id-to-slot table to fill a 9-slot array and
 * assign the fields. No variables or observed fields exist, so the dirty flag only records that a
 * rebind is pending until executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptCloudBossMessageBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot; it is filled once by the static block at class load.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Also the layout root, read from slot 0, which is why this id has no entry in sViewsWithIds.
     */
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final LinearLayout rlCallPhone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCallPhone;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGotoTransactionRecord;
    @NonNull
    public final TextView tvHeadTitle;
    /**
     * Nonzero while a rebind is pending; it is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ActivityZptCloudBossMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Every bit set, so the binding is pending from construction.
        this.mDirtyFlags = -1L;
        // Nine slots: the root at 0 and ids mapped to 1 through 8. For example, tv_callPhone maps
        // to 8 and fills tvCallPhone below. Any new slot must stay under this size.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the tag checked by bind; setRootTag then stores this binding on the root view so
        // it can be recovered from that view.
        this.mainContent.setTag(null);
        this.rlCallPhone = (LinearLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[2];
        this.tvCallPhone = (TextView) bindings[8];
        this.tvContent = (TextView) bindings[4];
        this.tvDate = (TextView) bindings[5];
        this.tvGotoTransactionRecord = (TextView) bindings[6];
        this.tvHeadTitle = (TextView) bindings[3];
        this.setRootTag(root);
        // Schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Every id is reported as set and the value is dropped, since there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no field change causes a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and zeroes the flags together, which ends the pending state without changing any
        // view.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return ActivityZptCloudBossMessageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil, attaching only when attachToRoot is true.
        return (ActivityZptCloudBossMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_cloud_boss_message, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityZptCloudBossMessageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params are applied; the tag check happens in
        // bind.
        return ActivityZptCloudBossMessageBinding.bind(inflater.inflate(R.layout.activity_zpt_cloud_boss_message, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding bind(@NonNull View view) {
        return ActivityZptCloudBossMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCloudBossMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, and the message names the tag found.
        if (!"layout/activity_zpt_cloud_boss_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptCloudBossMessageBinding(bindingComponent, view);
    }

    static {
        // The slots here must match the indexes that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.appbar, 1);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.toolbar, 2);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.tv_head_title, 3);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.tv_content, 4);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.tv_date, 5);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.tv_gotoTransactionRecord, 6);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.rl_callPhone, 7);
        ActivityZptCloudBossMessageBinding.sViewsWithIds.put(R.id.tv_callPhone, 8);
    }
}
