/*
 * Exposes typed references to the views of the activity_zpt_bill_detail layout, looked up once
 * through mapBindings when the object is built. A static id-to-slot table places each id-bearing
 * view in slots 1 to 17, with the tagged root in slot 0. No variables exist, so the dirty flag
 * that invalidateAll raises is simply cleared by executeBindings with no view updates. The static
 * inflate overloads create the view tree, and bind checks the root's layout tag before building
 * the binding.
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
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptBillDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view its slot in the bindings array. Slot 0 is missing because
     * mapBindings fills it with the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.llTop, 4);
        sViewsWithIds.put(R.id.ivPayType, 5);
        sViewsWithIds.put(R.id.tvShop, 6);
        sViewsWithIds.put(R.id.tvPayAmount, 7);
        sViewsWithIds.put(R.id.tv1Tag, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.tv2Tag, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.tv5, 14);
        sViewsWithIds.put(R.id.tv6, 15);
        sViewsWithIds.put(R.id.tv7, 16);
        sViewsWithIds.put(R.id.tv8, 17);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivPayType;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv1Tag;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv2Tag;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvShop;
    @NonNull
    public final TextView tvTitle;

    /**
     * The initial -1 sets every bit, so the binding is pending from the start. Access happens
     * under the lock on this instance.
     */
    private long mDirtyFlags = -1L;

    public ActivityZptBillDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 18 covers slots 0 to 17. A new table entry at slot 18 would need this count
        // raised to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivPayType = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[4];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the root's layout tag after lookup, so bind on this same root afterwards fails
        // its tag check.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tv1 = (TextView) bindings[9];
        this.tv1Tag = (TextView) bindings[8];
        this.tv2 = (TextView) bindings[11];
        this.tv2Tag = (TextView) bindings[10];
        this.tv3 = (TextView) bindings[12];
        this.tv4 = (TextView) bindings[13];
        this.tv5 = (TextView) bindings[14];
        this.tv6 = (TextView) bindings[15];
        this.tv7 = (TextView) bindings[16];
        this.tv8 = (TextView) bindings[17];
        this.tvPayAmount = (TextView) bindings[7];
        this.tvShop = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        // Links the root view back to this binding.
        setRootTag(root);
        // Schedules an initial pass. Here it only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 covers the whole binding, which has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, so this holds from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is ignored, because no variable exists to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so changes in observed objects never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an invalidateAll that comes later
        // raises the flag again. The snapshot goes unused because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZptBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the inflated tree is not
        // added to it.
        return (ActivityZptBillDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zpt_bill_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Produces an unattached tree and routes it through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_zpt_bill_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptBillDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptBillDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout with suffix _0 passes. Any other tag, including null,
        // throws a RuntimeException that reports it.
        if (!"layout/activity_zpt_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptBillDetailBinding(bindingComponent, view);
    }
}
