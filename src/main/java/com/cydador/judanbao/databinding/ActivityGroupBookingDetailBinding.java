/*
 * Holds typed references to the views of the activity_group_booking_detail layout: three
 * RecyclerViews, price and count TextViews, image views and two buttons. A static table assigns
 * each view id a slot that mapBindings fills. The constructor then casts each slot into a field,
 * with mainContent in slot 0. Instances come from the static inflate and bind methods, and bind
 * first checks the root view's layout tag. With no variables to bind, each rebind pass just clears
 * mDirtyFlags.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityGroupBookingDetailBinding extends ViewDataBinding {

    /**
     * Null because no included layouts need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot its view will occupy in the bindings array, starting at 1 since
        // slot 0 is the root. For example, R.id.lRV_dealer maps to 22, and the constructor reads
        // bindings[22] as the RecyclerView lRVDealer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_product, 4);
        sViewsWithIds.put(R.id.iv_imgUrl, 5);
        sViewsWithIds.put(R.id.iv_setMeal, 6);
        sViewsWithIds.put(R.id.tv_goods_desc, 7);
        sViewsWithIds.put(R.id.tv_groupNum, 8);
        sViewsWithIds.put(R.id.tv_oldPrice, 9);
        sViewsWithIds.put(R.id.iv_group_status, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_util, 12);
        sViewsWithIds.put(R.id.tv_payAmount, 13);
        sViewsWithIds.put(R.id.tv_collocationProduct, 14);
        sViewsWithIds.put(R.id.rl_collocation, 15);
        sViewsWithIds.put(R.id.lRV_collocation, 16);
        sViewsWithIds.put(R.id.ll_dealer_txt, 17);
        sViewsWithIds.put(R.id.iv_Dealer_leftLine, 18);
        sViewsWithIds.put(R.id.tv_allianceDealer, 19);
        sViewsWithIds.put(R.id.iv_Dealer_rightLine, 20);
        sViewsWithIds.put(R.id.rl_dealer, 21);
        sViewsWithIds.put(R.id.lRV_dealer, 22);
        sViewsWithIds.put(R.id.ll_member_txt, 23);
        sViewsWithIds.put(R.id.iv_member_leftLine, 24);
        sViewsWithIds.put(R.id.tv_member, 25);
        sViewsWithIds.put(R.id.iv_member_rightLine, 26);
        sViewsWithIds.put(R.id.lRV_recyclerView, 27);
        sViewsWithIds.put(R.id.tv_joinNum, 28);
        sViewsWithIds.put(R.id.btn_customer, 29);
        sViewsWithIds.put(R.id.iv_whiteLine, 30);
        sViewsWithIds.put(R.id.btn_orderList, 31);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnCustomer;
    @NonNull
    public final Button btnOrderList;
    @NonNull
    public final ImageView ivDealerLeftLine;
    @NonNull
    public final ImageView ivDealerRightLine;
    @NonNull
    public final ImageView ivGroupStatus;
    @NonNull
    public final ImageView ivImgUrl;
    @NonNull
    public final ImageView ivMemberLeftLine;
    @NonNull
    public final ImageView ivMemberRightLine;
    @NonNull
    public final ImageView ivSetMeal;
    @NonNull
    public final ImageView ivWhiteLine;
    @NonNull
    public final RecyclerView lRVCollocation;
    @NonNull
    public final RecyclerView lRVDealer;
    @NonNull
    public final RecyclerView lRVRecyclerView;
    @NonNull
    public final LinearLayout llDealerTxt;
    @NonNull
    public final LinearLayout llMemberTxt;
    @NonNull
    public final RelativeLayout llProduct;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final RelativeLayout rlCollocation;
    @NonNull
    public final RelativeLayout rlDealer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAllianceDealer;
    @NonNull
    public final TextView tvCollocationProduct;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvGroupNum;
    @NonNull
    public final TextView tvJoinNum;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUtil;

    /**
     * The casts depend on the view classes in the layout, for example RelativeLayout at slots 4,
     * 15 and 21. A mismatch throws ClassCastException here.
     */
    public ActivityGroupBookingDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 means no observable fields are registered, so field-change callbacks never
        // arrive.
        super(bindingComponent, root, 0);
        // A length of 32 holds the root at index 0 and the 31 mapped ids at indices 1 through 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btnCustomer = (Button) bindings[29];
        this.btnOrderList = (Button) bindings[31];
        this.ivDealerLeftLine = (ImageView) bindings[18];
        this.ivDealerRightLine = (ImageView) bindings[20];
        this.ivGroupStatus = (ImageView) bindings[10];
        this.ivImgUrl = (ImageView) bindings[5];
        this.ivMemberLeftLine = (ImageView) bindings[24];
        this.ivMemberRightLine = (ImageView) bindings[26];
        this.ivSetMeal = (ImageView) bindings[6];
        this.ivWhiteLine = (ImageView) bindings[30];
        this.lRVCollocation = (RecyclerView) bindings[16];
        this.lRVDealer = (RecyclerView) bindings[22];
        this.lRVRecyclerView = (RecyclerView) bindings[27];
        this.llDealerTxt = (LinearLayout) bindings[17];
        this.llMemberTxt = (LinearLayout) bindings[23];
        this.llProduct = (RelativeLayout) bindings[4];
        this.mainContent = (RelativeLayout) bindings[0];
        // Clears mainContent's plain tag now that mapBindings has consumed it.
        this.mainContent.setTag(null);
        this.rlCollocation = (RelativeLayout) bindings[15];
        this.rlDealer = (RelativeLayout) bindings[21];
        this.toolbar = (Toolbar) bindings[2];
        this.tvAllianceDealer = (TextView) bindings[19];
        this.tvCollocationProduct = (TextView) bindings[14];
        this.tvGoodsDesc = (TextView) bindings[7];
        this.tvGroupNum = (TextView) bindings[8];
        this.tvJoinNum = (TextView) bindings[28];
        this.tvMember = (TextView) bindings[25];
        this.tvOldPrice = (TextView) bindings[9];
        this.tvPayAmount = (TextView) bindings[13];
        this.tvPrice = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[3];
        this.tvUtil = (TextView) bindings[12];
        // Stores this binding on the root so the root view can be mapped back to it.
        setRootTag(root);
        // Called after all fields are set, so the scheduled pass never sees an unassigned view.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1, which is nonzero and therefore pending, then asks the runtime to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Synchronizes on this, like executeBindings, so the read cannot interleave with the reset.
     * The initial -1 makes a fresh instance report pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because the constructor registered zero observable fields, so there is no
     * change to turn into a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags out and zeroes them under the lock. No view values depend on them, so the
     * pass ends there.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Forwards with the default component kept by DataBindingUtil.
     */
    @NonNull
    public static ActivityGroupBookingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil chooses the binding class from the layout id, and the cast assumes it is
     * this class. The parent argument supplies layout params even when the view is not attached.
     */
    @NonNull
    public static ActivityGroupBookingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGroupBookingDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_booking_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGroupBookingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent the root gets no LayoutParams from its XML width and height. The view is
     * then validated and wrapped by bind.
     */
    @NonNull
    public static ActivityGroupBookingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_booking_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGroupBookingDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reached from the parentless inflate paths and by callers holding an already inflated view.
     */
    @NonNull
    public static ActivityGroupBookingDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. Any other value, including null, produces a
        // RuntimeException that includes the actual tag.
        if (!"layout/activity_group_booking_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupBookingDetailBinding(bindingComponent, view);
    }
}
