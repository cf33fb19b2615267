/*
 * Gives typed access to the views of the activity_zpt_maker_home layout, so callers never look
 * views up by id. The static id table gives each id a slot number, and the constructor asks
 * mapBindings to fill a 25-slot array in one pass over the tree. Each slot is then cast into its
 * public field. The layout binds no variables, so a rebind only clears the dirty flag and then
 * runs the binding of the webview stub, once that stub has been inflated. Instances come from the
 * inflate overloads, or from bind on a view already inflated from this layout.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptMakerHomeBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts that need slots of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root, so the 24 ids take slots 1 to 24 and the array below holds 25
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView gotoDetail;
    @NonNull
    public final RelativeLayout infoRl;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final LinearLayout llDataTop;
    @NonNull
    public final LinearLayout llMakerCommissionMgr;
    @NonNull
    public final LinearLayout llMakerMgr;
    @NonNull
    public final LinearLayout llMakerSetting;
    @NonNull
    public final LinearLayout llReserveOrder;
    @NonNull
    public final LinearLayout llTotalCustomer;
    @NonNull
    public final LinearLayout llTotalMaker;
    @NonNull
    public final LinearLayout llTotalOrder;
    @NonNull
    public final LinearLayout llTotalReserve;
    @NonNull
    public final LinearLayout optLl;
    @NonNull
    public final RelativeLayout rlError;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ViewStubProxy stubWebview;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCustomerTotal;
    @NonNull
    public final TextView tvMakerTotal;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvReserveAmount;
    @NonNull
    public final TextView tvTitle;
    /**
     * Root RelativeLayout, read from slot 0 instead of through the id table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.opt_ll, 5);
        sViewsWithIds.put(R.id.ll_maker_setting, 6);
        sViewsWithIds.put(R.id.ll_maker_mgr, 7);
        sViewsWithIds.put(R.id.ll_maker_commission_mgr, 8);
        sViewsWithIds.put(R.id.ll_reserve_order, 9);
        sViewsWithIds.put(R.id.info_rl, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.goto_detail, 12);
        sViewsWithIds.put(R.id.ll_data_top, 13);
        sViewsWithIds.put(R.id.ll_total_customer, 14);
        sViewsWithIds.put(R.id.tv_customer_total, 15);
        sViewsWithIds.put(R.id.ll_total_order, 16);
        sViewsWithIds.put(R.id.tv_order_amount, 17);
        sViewsWithIds.put(R.id.ll_total_maker, 18);
        sViewsWithIds.put(R.id.tv_maker_total, 19);
        sViewsWithIds.put(R.id.ll_total_reserve, 20);
        sViewsWithIds.put(R.id.tv_reserve_amount, 21);
        sViewsWithIds.put(R.id.stubWebview, 22);
        sViewsWithIds.put(R.id.rl_error, 23);
        sViewsWithIds.put(R.id.iv_error, 24);
    }

    /**
     * Reached through bind once the root tag has been checked; the 0 passed to super means no
     * observable fields are tracked.
     */
    public ActivityZptMakerHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills the array: for example, the view with R.id.tv_title lands in
        // slot 3 and becomes tvTitle below.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);

        this.appbar = ((AppBarLayout) bindings[1]);
        this.gotoDetail = ((TextView) bindings[12]);
        this.infoRl = ((RelativeLayout) bindings[10]);
        this.ivError = ((ImageView) bindings[24]);
        this.llDataTop = ((LinearLayout) bindings[13]);
        this.llMakerCommissionMgr = ((LinearLayout) bindings[8]);
        this.llMakerMgr = ((LinearLayout) bindings[7]);
        this.llMakerSetting = ((LinearLayout) bindings[6]);
        this.llReserveOrder = ((LinearLayout) bindings[9]);
        this.llTotalCustomer = ((LinearLayout) bindings[14]);
        this.llTotalMaker = ((LinearLayout) bindings[18]);
        this.llTotalOrder = ((LinearLayout) bindings[16]);
        this.llTotalReserve = ((LinearLayout) bindings[20]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Clearing the layout tag on the root means a second bind on the same view fails the tag
        // check, because the tag is then null.
        this.mboundView0.setTag(null);
        this.optLl = ((LinearLayout) bindings[5]);
        this.rlError = ((RelativeLayout) bindings[23]);
        this.rlTop = ((RelativeLayout) bindings[4]);
        // Slot 22 holds the ViewStub itself, not the view it later becomes; setContainingBinding
        // links any binding made for the stub's content to this one, so executeBindings can run
        // it.
        this.stubWebview = new ViewStubProxy((ViewStub) bindings[22]);
        this.stubWebview.setContainingBinding(this);
        this.titleTv = ((TextView) bindings[11]);
        this.toolbar = ((Toolbar) bindings[2]);
        this.tvCustomerTotal = ((TextView) bindings[15]);
        this.tvMakerTotal = ((TextView) bindings[19]);
        this.tvOrderAmount = ((TextView) bindings[17]);
        this.tvReserveAmount = ((TextView) bindings[21]);
        this.tvTitle = ((TextView) bindings[3]);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first binding pass; nothing is bound synchronously here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets from whatever thread
        // runs the pass.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Posts the pass instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Swapping the flags out under the lock keeps an invalidateAll that arrives during the
        // pass from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated with a binding; after that, the child's
        // pending bindings run in this same pass.
        if (this.stubWebview.getBinding() != null) {
            executeBindingsOn(this.stubWebview.getBinding());
        }
    }

    @NonNull
    public static ActivityZptMakerHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true.
        return DataBindingUtil
                .<ActivityZptMakerHomeBinding>inflate(inflater, R.layout.activity_zpt_maker_home, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means layout parameters that depend on a parent are not applied
        // yet; the view keeps its layout tag, so bind accepts it.
        return bind(inflater.inflate(R.layout.activity_zpt_maker_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptMakerHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMakerHomeBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag an earlier bind has already cleared, is
        // rejected, and the message shows the tag it actually carried.
        if (!"layout/activity_zpt_maker_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerHomeBinding(bindingComponent, view);
    }
}
