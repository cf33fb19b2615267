/*
 * Holds typed, final references to the views of the activity_order_manager_detail layout: status
 * and user text, product image and prices, pay amount, order text with its copy and refund
 * controls, and an empty-state image. The static inflate overloads either hand the work to
 * DataBindingUtil or inflate a detached tree and pass it to bind. Both routes reach the
 * constructor, which resolves every view in one mapBindings walk over the tree. A lock-guarded
 * dirty-flag word records pending rebinds, but executeBindings only clears it. Nothing in this
 * class reads from or writes to the views once they are captured.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityOrderManagerDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots. The root is not listed here, because
     * mapBindings places it at slot 0 on its own.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_userInfo, 6);
        sViewsWithIds.put(R.id.ll_product, 7);
        sViewsWithIds.put(R.id.iv_imgUrl, 8);
        sViewsWithIds.put(R.id.iv_setMeal, 9);
        sViewsWithIds.put(R.id.tv_goods_desc, 10);
        sViewsWithIds.put(R.id.tv_oldPrice, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.iv_group_line, 13);
        sViewsWithIds.put(R.id.tv_payAmount_desc, 14);
        sViewsWithIds.put(R.id.tv_payAmount, 15);
        sViewsWithIds.put(R.id.rl_order_detail, 16);
        sViewsWithIds.put(R.id.tv_order_desc, 17);
        sViewsWithIds.put(R.id.tv_copy, 18);
        sViewsWithIds.put(R.id.iv_order_line, 19);
        sViewsWithIds.put(R.id.tv_refund, 20);
        sViewsWithIds.put(R.id.iv_empty, 21);
    }

    /**
     * All bits set at creation, so a pending rebind is reported from the start, before
     * invalidateAll narrows the value to one bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivGroupLine;
    @NonNull
    public final ImageView ivImgUrl;
    @NonNull
    public final ImageView ivOrderLine;
    @NonNull
    public final ImageView ivSetMeal;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final android.widget.RelativeLayout llProduct;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final android.widget.RelativeLayout rlOrderDetail;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvOrderDesc;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvPayAmountDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserInfo;

    public ActivityOrderManagerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 slots hold the root plus the 21 listed ids. iv_empty takes slot 21, the highest,
        // which is why the count is one more than that.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.ivEmpty = (ImageView) bindings[21];
        this.ivGroupLine = (ImageView) bindings[13];
        this.ivImgUrl = (ImageView) bindings[8];
        this.ivOrderLine = (ImageView) bindings[19];
        this.ivSetMeal = (ImageView) bindings[9];
        this.llContent = (LinearLayout) bindings[4];
        this.llProduct = (android.widget.RelativeLayout) bindings[7];
        // Here the root itself is the public mainContent field, unlike layouts whose root stays
        // private.
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that the binding exists; setRootTag below then stores
        // this binding on the root.
        this.mainContent.setTag(null);
        this.rlOrderDetail = (android.widget.RelativeLayout) bindings[16];
        // Each cast relies on the layout giving that id a view of the declared type; any other
        // type makes the constructor throw ClassCastException.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvCopy = (TextView) bindings[18];
        this.tvGoodsDesc = (TextView) bindings[10];
        this.tvOldPrice = (TextView) bindings[11];
        this.tvOrderDesc = (TextView) bindings[17];
        this.tvPayAmount = (TextView) bindings[15];
        this.tvPayAmountDesc = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[12];
        this.tvRefund = (TextView) bindings[20];
        this.tvStatus = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserInfo = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit, which is enough for hasPendingBindings. requestRebind then
            // schedules a call to executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
            // half-finished update is never observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id by returning true, yet stores no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false and never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them together under the lock, which ends the pending state;
        // the copied value drives no view updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, and attachToRoot controls
        // whether the view is added to that parent.
        return (ActivityOrderManagerDetailBinding)DataBindingUtil.<ActivityOrderManagerDetailBinding>inflate(inflater, R.layout.activity_order_manager_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through bind, so the same tag check
        // guards both the bind and inflate routes.
        return bind(inflater.inflate(R.layout.activity_order_manager_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderManagerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this comparison and leads to the RuntimeException, whose
        // message includes the tag that was found.
        if ("layout/activity_order_manager_detail_0".equals(view.getTag())) {
            return new ActivityOrderManagerDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
