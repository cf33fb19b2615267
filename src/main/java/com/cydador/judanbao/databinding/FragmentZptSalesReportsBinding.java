/*
 * Binds the fragment_zpt_sales_reports layout to typed public fields: a ScrollView root with 26
 * id-bearing views, made up of TextViews, ImageViews, RelativeLayout and LinearLayout containers
 * and a CustomCircleProgressBar. It declares no data variables and observes no fields. The
 * constructor walks the tree once through mapBindings into a 27-slot array and casts each slot
 * into its field. It then sets the dirty flag and requests a rebind, and executeBindings writes no
 * view, so content stays as inflated. The static inflate and bind overloads are the way in; they
 * inflate the layout or check an existing root's tag before an instance is built.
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

import com.cydador.judanbao.R;

public class FragmentZptSalesReportsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 belongs to the root, so the 26 ids take slots 1 to 26. The array size 27 passed in
     * the constructor must stay above the highest slot, and each slot must match its cast there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.rl_time_select, 2);
        sViewsWithIds.put(R.id.iv_left_arrow, 3);
        sViewsWithIds.put(R.id.tv_time_select, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.rl_chart, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
        sViewsWithIds.put(R.id.tag_tv, 8);
        sViewsWithIds.put(R.id.tv_received_money, 9);
        sViewsWithIds.put(R.id.tv_order_money, 10);
        sViewsWithIds.put(R.id.ll_reports, 11);
        sViewsWithIds.put(R.id.tv_tongbi_tag, 12);
        sViewsWithIds.put(R.id.tv_tongbi, 13);
        sViewsWithIds.put(R.id.tv_huanbi_tag, 14);
        sViewsWithIds.put(R.id.tv_huanbi, 15);
        sViewsWithIds.put(R.id.tv_zhuanhualv_tag, 16);
        sViewsWithIds.put(R.id.tv_zhuanhualv, 17);
        sViewsWithIds.put(R.id.rl_customer, 18);
        sViewsWithIds.put(R.id.tv_new_customer, 19);
        sViewsWithIds.put(R.id.arrow_right, 20);
        sViewsWithIds.put(R.id.rl_reserve, 21);
        sViewsWithIds.put(R.id.tv_new_reserve, 22);
        sViewsWithIds.put(R.id.arrow_right_reserve, 23);
        sViewsWithIds.put(R.id.rl_order, 24);
        sViewsWithIds.put(R.id.tv_new_order, 25);
        sViewsWithIds.put(R.id.arrow_right_order, 26);
    }

    // views
    @NonNull
    public final android.widget.ImageView arrowRight;

    @NonNull
    public final android.widget.ImageView arrowRightOrder;

    @NonNull
    public final android.widget.ImageView arrowRightReserve;

    @NonNull
    public final android.widget.ImageView ivLeftArrow;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final android.widget.LinearLayout llReports;

    @NonNull
    public final android.widget.LinearLayout mainContent;

    /**
     * The ScrollView root is kept private, and only its tag is touched, in the constructor.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Typed to the custom progress view, so the view with the progressbar id must be that class or
     * a subclass, or the cast in the constructor throws.
     */
    @NonNull
    public final com.view.widget.CustomCircleProgressBar progressbar;

    @NonNull
    public final android.widget.RelativeLayout rlChart;

    @NonNull
    public final android.widget.RelativeLayout rlCustomer;

    @NonNull
    public final android.widget.RelativeLayout rlOrder;

    @NonNull
    public final android.widget.RelativeLayout rlReserve;

    @NonNull
    public final android.widget.RelativeLayout rlTimeSelect;

    @NonNull
    public final android.widget.TextView tagTv;

    @NonNull
    public final android.widget.TextView tvHuanbi;

    @NonNull
    public final android.widget.TextView tvHuanbiTag;

    @NonNull
    public final android.widget.TextView tvNewCustomer;

    @NonNull
    public final android.widget.TextView tvNewOrder;

    @NonNull
    public final android.widget.TextView tvNewReserve;

    @NonNull
    public final android.widget.TextView tvOrderMoney;

    @NonNull
    public final android.widget.TextView tvReceivedMoney;

    @NonNull
    public final android.widget.TextView tvTimeSelect;

    @NonNull
    public final android.widget.TextView tvTongbi;

    @NonNull
    public final android.widget.TextView tvTongbiTag;

    @NonNull
    public final android.widget.TextView tvZhuanhualv;

    @NonNull
    public final android.widget.TextView tvZhuanhualvTag;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentZptSalesReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots hold the root plus 26 ids. To trace one slot: R.id.tv_huanbi was put at 15, so
        // tvHuanbi reads bindings[15], while tvHuanbiTag reads 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.arrowRight = (android.widget.ImageView) bindings[20];
        this.arrowRightOrder = (android.widget.ImageView) bindings[26];
        this.arrowRightReserve = (android.widget.ImageView) bindings[23];
        this.ivLeftArrow = (android.widget.ImageView) bindings[3];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.llReports = (android.widget.LinearLayout) bindings[11];
        this.mainContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is cleared once mapped, so a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.progressbar = (com.view.widget.CustomCircleProgressBar) bindings[7];
        this.rlChart = (android.widget.RelativeLayout) bindings[6];
        this.rlCustomer = (android.widget.RelativeLayout) bindings[18];
        this.rlOrder = (android.widget.RelativeLayout) bindings[24];
        this.rlReserve = (android.widget.RelativeLayout) bindings[21];
        this.rlTimeSelect = (android.widget.RelativeLayout) bindings[2];
        this.tagTv = (android.widget.TextView) bindings[8];
        this.tvHuanbi = (android.widget.TextView) bindings[15];
        this.tvHuanbiTag = (android.widget.TextView) bindings[14];
        this.tvNewCustomer = (android.widget.TextView) bindings[19];
        this.tvNewOrder = (android.widget.TextView) bindings[25];
        this.tvNewReserve = (android.widget.TextView) bindings[22];
        this.tvOrderMoney = (android.widget.TextView) bindings[10];
        this.tvReceivedMoney = (android.widget.TextView) bindings[9];
        this.tvTimeSelect = (android.widget.TextView) bindings[4];
        this.tvTongbi = (android.widget.TextView) bindings[13];
        this.tvTongbiTag = (android.widget.TextView) bindings[12];
        this.tvZhuanhualv = (android.widget.TextView) bindings[17];
        this.tvZhuanhualvTag = (android.widget.TextView) bindings[16];
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that hasPendingBindings and executeBindings use for these
        // flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so the flags stay at 0x1 until it
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Any id yields true and nothing is stored, because there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Zero local fields were passed to super, so false is returned for every call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and then zeroes the flags as one step under the lock. With no expressions, no view
        // is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attached only when
        // attachToRoot is true, and returns its binding.
        return (FragmentZptSalesReportsBinding)DataBindingUtil.<FragmentZptSalesReportsBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_zpt_sales_reports, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptSalesReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the caller adds the returned root to a
        // parent itself. bind checks its tag first.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_zpt_sales_reports, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentZptSalesReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptSalesReportsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Needs an exact match on the root's layout tag. A view from another layout, an untagged
        // view or a root already bound (tag set to null) throws a RuntimeException naming the tag.
        if (!"layout/fragment_zpt_sales_reports_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZptSalesReportsBinding(bindingComponent, view);
    }
}
