/*
 * Gives typed access to the views of the activity_zpt_bill_time layout, so callers can use fields
 * instead of looking views up by id. Each inflate or bind factory ends in the constructor, which
 * fills an array of views using the static id-to-slot table and copies each slot into its field.
 * The layout has no bound variables or observed fields. The dirty-flag methods therefore only
 * track whether a rebind is pending, and executeBindings clears that state without setting any
 * view values.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.TimeSelectionWarpView;

public class ActivityZptBillTimeBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array returned by mapBindings. It is filled by the static
     * block when the class loads, before any instance can exist.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TimeSelectionWarpView dayTimepicker;
    @NonNull
    public final LinearLayout llDay;
    /**
     * The layout's root view, always slot 0 of the bindings array; it has no entry in
     * sViewsWithIds.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TimeSelectionWarpView monthTimepicker;
    @NonNull
    public final RelativeLayout rlMonth;
    @NonNull
    public final RelativeLayout totalbar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChangeDateType;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvMonthSelect;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit set of pending rebinds, read and written only under this instance's lock; any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;

    public ActivityZptBillTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, which matches onFieldChange having no
        // cases.
        super(bindingComponent, root, 0);
        // All bits are set so the binding counts as pending from the start, even before
        // invalidateAll runs.
        this.mDirtyFlags = -1L;
        // 13 is the array size: slot 0 holds the root and slots 1 to 12 come from sViewsWithIds.
        // For example, a view with id tv_title maps to slot 2 and becomes tvTitle below. Any slot
        // number in the table must stay below this size.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.dayTimepicker = (TimeSelectionWarpView) bindings[12];
        this.llDay = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that bind checked; setRootTag then stores this binding on the root view
        // so it can later be found from that view.
        this.mboundView0.setTag(null);
        this.monthTimepicker = (TimeSelectionWarpView) bindings[11];
        this.rlMonth = (RelativeLayout) bindings[6];
        this.totalbar = (RelativeLayout) bindings[1];
        this.tvCancel = (TextView) bindings[4];
        this.tvChangeDateType = (TextView) bindings[5];
        this.tvDone = (TextView) bindings[3];
        this.tvEnd = (TextView) bindings[10];
        this.tvMonthSelect = (TextView) bindings[7];
        this.tvStart = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-reset in executeBindings;
        // requestRebind is called after the lock is released.
        synchronized (this) {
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
     * Ignores both the id and the value and reports success for every id, because this class holds
     * no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags in one locked step, so hasPendingBindings returns false
        // afterwards; the flags are not used to set any view.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityZptBillTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return ActivityZptBillTimeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBillTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return (ActivityZptBillTimeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_bill_time, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ActivityZptBillTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityZptBillTimeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBillTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes the view through
        // bind for the tag check.
        return ActivityZptBillTimeBinding.bind(inflater.inflate(R.layout.activity_zpt_bill_time, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptBillTimeBinding bind(@NonNull View view) {
        return ActivityZptBillTimeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptBillTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or one with
        // no tag, fails here, and the message shows the tag found, such as null.
        if (!"layout/activity_zpt_bill_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptBillTimeBinding(bindingComponent, view);
    }

    static {
        // The slot numbers here must match the bindings indexes read in the constructor.
        sViewsWithIds = new SparseIntArray();
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.totalbar, 1);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_title, 2);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_done, 3);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_cancel, 4);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_change_date_type, 5);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.rl_month, 6);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_month_select, 7);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.ll_day, 8);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_start, 9);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.tv_end, 10);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.month_timepicker, 11);
        ActivityZptBillTimeBinding.sViewsWithIds.put(R.id.day_timepicker, 12);
    }
}
