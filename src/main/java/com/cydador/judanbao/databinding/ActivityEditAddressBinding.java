/*
 * Wraps the inflated activity_edit_address view tree, giving typed final references to the root
 * LinearLayout and 23 of its descendant views so callers need no findViewById lookups. Every
 * static inflate and bind method ends in the constructor, which walks the tree in a single
 * mapBindings pass using a table from view ids to array slots and then casts each slot into its
 * field. No layout variables or observed fields are declared, so the only mutable state is the
 * dirty-flag word, guarded by the instance lock and shared by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityEditAddressBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout merges in no included layouts, so mapBindings has only the id table
     * below to work from.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, which is found by its layout tag rather than by id, so the ids take slots 1 to 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_userName, 4);
        sViewsWithIds.put(R.id.tv_userName_txt, 5);
        sViewsWithIds.put(R.id.iv_userName_start, 6);
        sViewsWithIds.put(R.id.et_userName, 7);
        sViewsWithIds.put(R.id.iv_userName_line, 8);
        sViewsWithIds.put(R.id.ll_userPhone, 9);
        sViewsWithIds.put(R.id.tv_userPhone_txt, 10);
        sViewsWithIds.put(R.id.iv_userPhone_start, 11);
        sViewsWithIds.put(R.id.pv_phone, 12);
        sViewsWithIds.put(R.id.iv_userPhone_line, 13);
        sViewsWithIds.put(R.id.ll_region, 14);
        sViewsWithIds.put(R.id.tv_region_txt, 15);
        sViewsWithIds.put(R.id.iv_region_start, 16);
        sViewsWithIds.put(R.id.tv_region, 17);
        sViewsWithIds.put(R.id.iv_region_line, 18);
        sViewsWithIds.put(R.id.ll_address, 19);
        sViewsWithIds.put(R.id.tv_address_txt, 20);
        sViewsWithIds.put(R.id.iv_address_start, 21);
        sViewsWithIds.put(R.id.et_address, 22);
        sViewsWithIds.put(R.id.bt_confirm, 23);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button btConfirm;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etUserName;
    @NonNull
    public final android.widget.ImageView ivAddressStart;
    @NonNull
    public final android.widget.ImageView ivRegionLine;
    @NonNull
    public final android.widget.ImageView ivRegionStart;
    @NonNull
    public final android.widget.ImageView ivUserNameLine;
    @NonNull
    public final android.widget.ImageView ivUserNameStart;
    @NonNull
    public final android.widget.ImageView ivUserPhoneLine;
    @NonNull
    public final android.widget.ImageView ivUserPhoneStart;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llRegion;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llUserPhone;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final com.view.PhoneView pvPhone;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.view.textview.AlignTextView tvAddressTxt;
    @NonNull
    public final android.widget.TextView tvRegion;
    @NonNull
    public final com.view.textview.AlignTextView tvRegionTxt;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.view.textview.AlignTextView tvUserNameTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvUserPhoneTxt;

    public ActivityEditAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 24 must cover every slot in sViewsWithIds: 23 id slots plus the root at 0. A view
        // whose id is not in the table gets no slot and no field.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast reads the slot recorded for that id; for example R.id.pv_phone is put at 12,
        // so bindings[12] becomes pvPhone. If a view's class in the layout no longer matches its
        // cast here, construction fails with a ClassCastException.
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btConfirm = (android.widget.Button) bindings[23];
        this.etAddress = (android.widget.EditText) bindings[22];
        this.etUserName = (android.widget.EditText) bindings[7];
        this.ivAddressStart = (android.widget.ImageView) bindings[21];
        this.ivRegionLine = (android.widget.ImageView) bindings[18];
        this.ivRegionStart = (android.widget.ImageView) bindings[16];
        this.ivUserNameLine = (android.widget.ImageView) bindings[8];
        this.ivUserNameStart = (android.widget.ImageView) bindings[6];
        this.ivUserPhoneLine = (android.widget.ImageView) bindings[13];
        this.ivUserPhoneStart = (android.widget.ImageView) bindings[11];
        this.llAddress = (android.widget.LinearLayout) bindings[19];
        this.llRegion = (android.widget.LinearLayout) bindings[14];
        this.llUserName = (android.widget.LinearLayout) bindings[4];
        this.llUserPhone = (android.widget.LinearLayout) bindings[9];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root found through its layout tag; that plain tag is cleared now that
        // mapping is done, and setRootTag below links the root back to this binding instead.
        this.mainContent.setTag(null);
        this.pvPhone = (com.view.PhoneView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvAddressTxt = (com.view.textview.AlignTextView) bindings[20];
        this.tvRegion = (android.widget.TextView) bindings[17];
        this.tvRegionTxt = (com.view.textview.AlignTextView) bindings[15];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvUserNameTxt = (com.view.textview.AlignTextView) bindings[5];
        this.tvUserPhoneTxt = (com.view.textview.AlignTextView) bindings[10];
        setRootTag(root);
        // Sets the single flag bit and schedules a pass through requestRebind, so the binding
        // reports pending work right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the instance lock orders this store against the read-and-clear in
        // executeBindings. Only bit 0 is used, as there are no variables to track separately.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after construction the word is 1, so this returns
            // true until executeBindings clears it.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 as the local field
        // count to the superclass, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a concurrent invalidateAll either
        // lands first and is consumed here, or lands after and stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding for the inflated root.
        return (ActivityEditAddressBinding)DataBindingUtil.<ActivityEditAddressBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_edit_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes produce no LayoutParams;
        // the new root then goes through bind and its tag check.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_edit_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is compared exactly, so a view inflated from another layout, or one with no tag,
        // fails here before any slot is cast.
        if (!"layout/activity_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
