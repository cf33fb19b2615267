/*
 * Holds typed, final references to the views of the exchange-detail layout, including its root
 * LinearLayout. The static inflate and bind methods create an instance, and bind refuses any view
 * whose tag is not this layout's tag. The constructor has mapBindings collect the thirteen mapped
 * views plus the root into one array, then casts each slot to its field. A single dirty flag,
 * guarded by the instance lock, records whether a rebind is pending; there are no variables, so
 * executing bindings only resets it.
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

public class ActivityExchangeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivImgUrl;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout llProduct;
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Stays non-zero while a rebind is pending; it is only touched inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvOrderDetailDesc;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;

    static {
        // For example, R.id.tv_order maps to 13, the highest slot, which is why the array below
        // has length 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.ll_product, 7);
        sViewsWithIds.put(R.id.iv_imgUrl, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_score, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_orderDetail_desc, 12);
        sViewsWithIds.put(R.id.tv_order, 13);
    }

    public ActivityExchangeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 slots: the root at 0 plus slots 1 to 13 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivImgUrl = (ImageView) bindings[8];
        this.llContent = (LinearLayout) bindings[4];
        this.llProduct = (RelativeLayout) bindings[7];
        this.mainContent = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been mapped, so a second bind on this
        // view throws.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvAddress = (TextView) bindings[6];
        this.tvDesc = (TextView) bindings[5];
        this.tvName = (TextView) bindings[9];
        this.tvNum = (TextView) bindings[11];
        this.tvOrder = (TextView) bindings[13];
        this.tvOrderDetailDesc = (TextView) bindings[12];
        this.tvScore = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[3];
        // Associates this binding with the root view for later lookup by the library.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag under the lock and updates no views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout and attaches
        // it to root when attachToRoot is true.
        return (ActivityExchangeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_exchange_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExchangeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExchangeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag ends in a RuntimeException naming the tag that was found.
        if ("layout/activity_exchange_detail_0".equals(view.getTag())) {
            return new ActivityExchangeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
