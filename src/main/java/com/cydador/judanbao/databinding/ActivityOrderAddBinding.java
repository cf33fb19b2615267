/*
 * Binds the views of the activity_order_add layout to typed public fields. A static table gives 19
 * view ids the slots 1 to 19, and the root LinearLayout takes slot 0 through its tag. The
 * constructor runs mapBindings over a 20-slot array, casts every slot into its field and then
 * requests a first rebind. Factory methods either inflate the layout or bind an existing view, and
 * bind refuses views without this layout's root tag. With no bound variables, the flag methods
 * only track whether a rebind pass is still due.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityOrderAddBinding extends ViewDataBinding {
    /**
     * With no included layouts to bind, mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index values are the slots in the bindings array. For example, R.id.btn_confirm maps to 19,
     * the highest slot, so the array needs 20 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order of the put calls does not matter; only the id-to-slot pairs are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_userName, 4);
        sViewsWithIds.put(R.id.tv_userName_txt, 5);
        sViewsWithIds.put(R.id.iv_userName_start, 6);
        sViewsWithIds.put(R.id.et_userName, 7);
        sViewsWithIds.put(R.id.tv_chooseCustomer, 8);
        sViewsWithIds.put(R.id.iv_customerName_line, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.reserve, 11);
        sViewsWithIds.put(R.id.distribute, 12);
        sViewsWithIds.put(R.id.paymentMethod, 13);
        sViewsWithIds.put(R.id.card, 14);
        sViewsWithIds.put(R.id.order_amount, 15);
        sViewsWithIds.put(R.id.deposit, 16);
        sViewsWithIds.put(R.id.note, 17);
        sViewsWithIds.put(R.id.order_product, 18);
        sViewsWithIds.put(R.id.btn_confirm, 19);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported before invalidateAll has even run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final com.view.TextLineView card;
    @NonNull
    public final com.view.TextLineView deposit;
    @NonNull
    public final com.view.TextLineView distribute;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.ImageView ivCustomerNameLine;
    @NonNull
    public final android.widget.ImageView ivUserNameStart;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final com.view.TextLineView note;
    @NonNull
    public final com.view.TextLineView orderAmount;
    @NonNull
    public final com.view.TextLineView orderProduct;
    @NonNull
    public final com.view.TextLineView paymentMethod;
    @NonNull
    public final com.view.TextLineView phone;
    @NonNull
    public final com.view.TextLineView reserve;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvChooseCustomer;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.view.textview.AlignTextView tvUserNameTxt;

    /**
     * Passing 0 to super declares no observable fields for the base class to watch.
     */
    public ActivityOrderAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 20 equals the highest slot (19) plus one. A view whose class differs from its
        // cast below makes this constructor throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btnConfirm = (android.widget.Button) bindings[19];
        this.card = (com.view.TextLineView) bindings[14];
        this.deposit = (com.view.TextLineView) bindings[16];
        this.distribute = (com.view.TextLineView) bindings[12];
        this.etUserName = (android.widget.EditText) bindings[7];
        this.ivCustomerNameLine = (android.widget.ImageView) bindings[9];
        this.ivUserNameStart = (android.widget.ImageView) bindings[6];
        this.llUserName = (android.widget.LinearLayout) bindings[4];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // mainContent, the root in slot 0, loses its layout tag here. That makes a repeat bind on
        // the same view fail its tag check.
        this.mainContent.setTag(null);
        this.note = (com.view.TextLineView) bindings[17];
        this.orderAmount = (com.view.TextLineView) bindings[15];
        this.orderProduct = (com.view.TextLineView) bindings[18];
        this.paymentMethod = (com.view.TextLineView) bindings[13];
        this.phone = (com.view.TextLineView) bindings[10];
        this.reserve = (com.view.TextLineView) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvChooseCustomer = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvUserNameTxt = (com.view.textview.AlignTextView) bindings[5];
        // setRootTag links the root view to this binding for later lookup; invalidateAll
        // afterwards marks the binding dirty and schedules a pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 under the lock keeps the flag consistent with executeBindings, which reads and
        // zeroes it under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value means a pass has been requested but not yet run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, since this binding has no variables to set.
        return true;
    }


    /**
     * No fields are observed, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags together so hasPendingBindings returns false afterwards.
     * Nothing else happens because no view depends on a binding expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil does the inflation and creation, placing the view under root only if
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderAddBinding)DataBindingUtil.<ActivityOrderAddBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_order_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and hands the result to bind, so it goes through the same tag
     * check as a caller-supplied view.
     */
    @NonNull
    public static ActivityOrderAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_order_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Compares the view's tag with this layout's root marker. A mismatch or a null tag, as left by
     * an earlier bind, throws a RuntimeException that includes the tag found.
     */
    @NonNull
    public static ActivityOrderAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAddBinding(bindingComponent, view);
    }
}
