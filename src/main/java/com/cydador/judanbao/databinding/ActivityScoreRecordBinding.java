/*
 * Exposes the views of the activity_score_record layout as typed fields. A caller gets an instance
 * from inflate or bind, and the constructor asks the data binding library to collect the tree into
 * an eight-slot array using the id table. It then casts each slot to its field. With no layout
 * variables, the dirty flag and the binding pass track only whether a pass is pending.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.view.swiperecycler.LRecyclerView;

public class ActivityScoreRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final TextView ivHelpBtn;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LRecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 is reserved for the root, so the entries run from 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * The layout's root view, held privately because it has no entry in the id table and reaches
     * the binding only as slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.content, 1);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.lRV_recyclerView, 2);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.iv_noData, 3);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.main_content, 4);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.toolbar, 5);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.tv_title, 6);
        ActivityScoreRecordBinding.sViewsWithIds.put(R.id.iv_help_btn, 7);
    }

    public ActivityScoreRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots, the root plus seven ids; R.id.iv_help_btn maps to 7, so bindings[7] is cast
        // to the TextView ivHelpBtn.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityScoreRecordBinding.sIncludes, ActivityScoreRecordBinding.sViewsWithIds);
        this.content = (RelativeLayout)bindings[1];
        this.ivHelpBtn = (TextView)bindings[7];
        this.ivNoData = (ImageView)bindings[3];
        this.lRVRecyclerView = (LRecyclerView)bindings[2];
        this.mainContent = (LinearLayout)bindings[4];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.toolbar = (Toolbar)bindings[5];
        this.tvTitle = (TextView)bindings[6];
        this.setRootTag(root);
        // The constructor left every flag bit set (-1); this narrows the flag to 1 and requests
        // the first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; nothing is written to views there, but the pending flag gets
        // cleared.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any variable id, stores nothing and returns true, since the layout declares no
     * variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the same lock that hasPendingBindings uses, so the pending state ends
     * here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityScoreRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return (ActivityScoreRecordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_score_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, then goes through bind.
     */
    @NonNull
    public static ActivityScoreRecordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreRecordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_score_record, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityScoreRecordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // The layout root must carry the tag layout/activity_score_record_0; a view from another
        // layout or an untagged one throws.
        if ("layout/activity_score_record_0".equals(view.getTag())) {
            return new ActivityScoreRecordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
