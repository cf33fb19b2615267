/*
 * Gives typed access to the views of the activity_zpt_reports layout. A static table assigns each
 * view that has an id a slot number, and the constructor walks the inflated tree once, casting
 * each slot into a public final field. Every static inflate and bind entry point ends in that
 * constructor, either through DataBindingUtil or through bind's tag check. No variables or
 * observed fields are bound, so a rebind pass only clears the single dirty flag and updates no
 * view.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityZptReportsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indices into the array that mapBindings returns. Slot 0 is kept for the
        // root view, so the ids take slots 1 to 19. For example, R.id.toolbar goes to slot 3,
        // which is why the constructor casts bindings[3] to Toolbar; changing a number here
        // without changing the matching index there casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_sales_reports, 5);
        sViewsWithIds.put(R.id.iv_sales_reports, 6);
        sViewsWithIds.put(R.id.tv_reserve_message_txt, 7);
        sViewsWithIds.put(R.id.rl_customer_reports, 8);
        sViewsWithIds.put(R.id.iv_customer_reports, 9);
        sViewsWithIds.put(R.id.tv_factory_message_txt, 10);
        sViewsWithIds.put(R.id.rl_reserve_reports, 11);
        sViewsWithIds.put(R.id.iv_reserve_reports, 12);
        sViewsWithIds.put(R.id.tv_government_message_txt, 13);
        sViewsWithIds.put(R.id.rl_order_reports, 14);
        sViewsWithIds.put(R.id.iv_order_reports, 15);
        sViewsWithIds.put(R.id.tv_dealer_message_txt, 16);
        sViewsWithIds.put(R.id.rl_group_reports, 17);
        sViewsWithIds.put(R.id.iv_group_reports, 18);
        sViewsWithIds.put(R.id.tv_group_message_txt, 19);
    }

    /**
     * Starts as -1, with every bit set, so a new binding reports pending bindings until its first
     * executeBindings. After that, invalidateAll only ever sets bit 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.LinearLayout drawerLayout;
    @NonNull
    public final android.widget.ImageView ivCustomerReports;
    @NonNull
    public final android.widget.ImageView ivGroupReports;
    @NonNull
    public final android.widget.ImageView ivOrderReports;
    @NonNull
    public final android.widget.ImageView ivReserveReports;
    @NonNull
    public final android.widget.ImageView ivSalesReports;
    @NonNull
    public final android.widget.FrameLayout mainRoot;
    @NonNull
    public final android.widget.RelativeLayout rlCustomerReports;
    @NonNull
    public final android.widget.RelativeLayout rlGroupReports;
    @NonNull
    public final android.widget.RelativeLayout rlOrderReports;
    @NonNull
    public final android.widget.RelativeLayout rlReserveReports;
    @NonNull
    public final android.widget.RelativeLayout rlSalesReports;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDealerMessageTxt;
    @NonNull
    public final android.widget.TextView tvFactoryMessageTxt;
    @NonNull
    public final android.widget.TextView tvGovernmentMessageTxt;
    @NonNull
    public final android.widget.TextView tvGroupMessageTxt;
    @NonNull
    public final android.widget.TextView tvReserveMessageTxt;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityZptReportsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the array length: the root in slot 0 plus the 19 ids registered in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.widget.LinearLayout) bindings[0];
        // The root arrives tagged with its layout marker, which bind checks. Clearing the tag
        // after mapping means the same root view fails bind's check if it is bound a second time.
        this.drawerLayout.setTag(null);
        this.ivCustomerReports = (android.widget.ImageView) bindings[9];
        this.ivGroupReports = (android.widget.ImageView) bindings[18];
        this.ivOrderReports = (android.widget.ImageView) bindings[15];
        this.ivReserveReports = (android.widget.ImageView) bindings[12];
        this.ivSalesReports = (android.widget.ImageView) bindings[6];
        this.mainRoot = (android.widget.FrameLayout) bindings[1];
        this.rlCustomerReports = (android.widget.RelativeLayout) bindings[8];
        this.rlGroupReports = (android.widget.RelativeLayout) bindings[17];
        this.rlOrderReports = (android.widget.RelativeLayout) bindings[14];
        this.rlReserveReports = (android.widget.RelativeLayout) bindings[11];
        this.rlSalesReports = (android.widget.RelativeLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvDealerMessageTxt = (android.widget.TextView) bindings[16];
        this.tvFactoryMessageTxt = (android.widget.TextView) bindings[10];
        this.tvGovernmentMessageTxt = (android.widget.TextView) bindings[13];
        this.tvGroupMessageTxt = (android.widget.TextView) bindings[19];
        this.tvReserveMessageTxt = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[4];
        // Associates this binding with the root view, then invalidateAll queues the first binding
        // pass, which has no expressions to apply.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding because invalidateAll may be called from any thread while
        // executeBindings reads and clears the same field.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, or from the last invalidateAll, until executeBindings
        // sets the flags back to zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variable id and value; both arguments are
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under one lock. An invalidateAll that races with this
        // either lands before the snapshot or stays set for the next pass. Beyond clearing the
        // flags, the pass touches no view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_zpt_reports and attaches the result to root
        // only when attachToRoot is true.
        return (ActivityZptReportsBinding)android.databinding.DataBindingUtil.<ActivityZptReportsBinding>inflate(inflater, R.layout.activity_zpt_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then passes the result through bind,
        // so the layout-tag check still applies.
        return bind(inflater.inflate(R.layout.activity_zpt_reports, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptReportsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptReportsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that reports the tag it found when the view does not carry
        // this layout's marker. This happens, for example, with a view from another layout, or
        // with a root whose tag an earlier binding already cleared.
        if (!"layout/activity_zpt_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptReportsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
