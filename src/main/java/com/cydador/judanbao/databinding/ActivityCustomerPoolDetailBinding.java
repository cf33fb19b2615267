/*
 * Holds typed references to the views with ids in the activity_customer_pool_detail layout, and
 * offers static factories that inflate that layout or wrap an existing root view. The constructor
 * passes the root to the data binding base class, which walks the hierarchy and fills an array
 * using the slot numbers in the static id table; each public field is then cast out of its slot.
 * No variables or observable fields are bound, so the dirty-flag cycle only records that a rebind
 * is pending and changes no view. Callers read the fields after creation and fill or wire the
 * views themselves.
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
import com.view.TextLineView;
import com.view.textview.AlignTextView;

public class ActivityCustomerPoolDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here and searches only this layout's
     * own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is not listed
     * because it holds the root, which is found through its layout tag rather than an id. The
     * listed slots run from 1 to 38, so with the root there are the 39 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_baseInfo, 5);
        sViewsWithIds.put(R.id.tv_baseInfoTxt, 6);
        sViewsWithIds.put(R.id.tv_userName, 7);
        sViewsWithIds.put(R.id.ll_userPhone, 8);
        sViewsWithIds.put(R.id.tv_userPhone_txt, 9);
        sViewsWithIds.put(R.id.iv_userPhone_start, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.iv_userPhone_line, 12);
        sViewsWithIds.put(R.id.tv_sex, 13);
        sViewsWithIds.put(R.id.tv_age, 14);
        sViewsWithIds.put(R.id.tv_occupation, 15);
        sViewsWithIds.put(R.id.tv_region, 16);
        sViewsWithIds.put(R.id.et_compoundName, 17);
        sViewsWithIds.put(R.id.tv_sourceType, 18);
        sViewsWithIds.put(R.id.tv_saler, 19);
        sViewsWithIds.put(R.id.tv_shop, 20);
        sViewsWithIds.put(R.id.tv_createTime, 21);
        sViewsWithIds.put(R.id.tv_protect, 22);
        sViewsWithIds.put(R.id.tv_tagTxt_manage, 23);
        sViewsWithIds.put(R.id.tv_tags, 24);
        sViewsWithIds.put(R.id.tv_intentionTxt, 25);
        sViewsWithIds.put(R.id.tv_customerIntent, 26);
        sViewsWithIds.put(R.id.tv_area, 27);
        sViewsWithIds.put(R.id.tv_budget, 28);
        sViewsWithIds.put(R.id.tv_houseType, 29);
        sViewsWithIds.put(R.id.tv_type, 30);
        sViewsWithIds.put(R.id.tv_decorationType, 31);
        sViewsWithIds.put(R.id.tv_decorationDegree, 32);
        sViewsWithIds.put(R.id.tv_preferenceStyle, 33);
        sViewsWithIds.put(R.id.tv_preferredTone, 34);
        sViewsWithIds.put(R.id.iv_bottom_line, 35);
        sViewsWithIds.put(R.id.ll_bottom, 36);
        sViewsWithIds.put(R.id.tv_allocation, 37);
        sViewsWithIds.put(R.id.tv_del, 38);
    }
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextLineView etCompoundName;
    @NonNull
    public final ImageView ivBottomLine;
    @NonNull
    public final ImageView ivUserPhoneLine;
    @NonNull
    public final ImageView ivUserPhoneStart;
    @NonNull
    public final LinearLayout llBaseInfo;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llUserPhone;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextLineView tvAge;
    @NonNull
    public final TextView tvAllocation;
    @NonNull
    public final TextLineView tvArea;
    @NonNull
    public final TextView tvBaseInfoTxt;
    @NonNull
    public final TextLineView tvBudget;
    @NonNull
    public final TextLineView tvCreateTime;
    @NonNull
    public final TextLineView tvCustomerIntent;
    @NonNull
    public final TextLineView tvDecorationDegree;
    @NonNull
    public final TextLineView tvDecorationType;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextLineView tvHouseType;
    @NonNull
    public final TextView tvIntentionTxt;
    @NonNull
    public final TextLineView tvOccupation;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextLineView tvPreferenceStyle;
    @NonNull
    public final TextLineView tvPreferredTone;
    @NonNull
    public final TextLineView tvProtect;
    @NonNull
    public final TextLineView tvRegion;
    @NonNull
    public final TextLineView tvSaler;
    @NonNull
    public final TextLineView tvSex;
    @NonNull
    public final TextLineView tvShop;
    @NonNull
    public final TextLineView tvSourceType;
    @NonNull
    public final TextView tvTagTxtManage;
    @NonNull
    public final TextLineView tvTags;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextLineView tvType;
    @NonNull
    public final TextLineView tvUserName;
    @NonNull
    public final AlignTextView tvUserPhoneTxt;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view must already carry this layout's tag; the static bind checks this before
     * calling here.
     */
    public ActivityCustomerPoolDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The count 39 must be greater than the highest slot in sViewsWithIds, which is 38. If an
        // id is added to the table with a higher slot, this number must be raised, or that index
        // falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.etCompoundName = (TextLineView) bindings[17];
        this.ivBottomLine = (ImageView) bindings[35];
        this.ivUserPhoneLine = (ImageView) bindings[12];
        this.ivUserPhoneStart = (ImageView) bindings[10];
        this.llBaseInfo = (LinearLayout) bindings[5];
        this.llBottom = (LinearLayout) bindings[36];
        this.llContent = (LinearLayout) bindings[4];
        this.llUserPhone = (LinearLayout) bindings[8];
        // Slot 0 is the root. Its tag is cleared after mapping, so a later call to the static bind
        // on the same view fails the tag check and throws.
        this.mainContent = (RelativeLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvAge = (TextLineView) bindings[14];
        this.tvAllocation = (TextView) bindings[37];
        this.tvArea = (TextLineView) bindings[27];
        this.tvBaseInfoTxt = (TextView) bindings[6];
        this.tvBudget = (TextLineView) bindings[28];
        this.tvCreateTime = (TextLineView) bindings[21];
        this.tvCustomerIntent = (TextLineView) bindings[26];
        this.tvDecorationDegree = (TextLineView) bindings[32];
        this.tvDecorationType = (TextLineView) bindings[31];
        this.tvDel = (TextView) bindings[38];
        this.tvHouseType = (TextLineView) bindings[29];
        this.tvIntentionTxt = (TextView) bindings[25];
        this.tvOccupation = (TextLineView) bindings[15];
        this.tvPhone = (TextView) bindings[11];
        this.tvPreferenceStyle = (TextLineView) bindings[33];
        this.tvPreferredTone = (TextLineView) bindings[34];
        this.tvProtect = (TextLineView) bindings[22];
        this.tvRegion = (TextLineView) bindings[16];
        this.tvSaler = (TextLineView) bindings[19];
        this.tvSex = (TextLineView) bindings[13];
        this.tvShop = (TextLineView) bindings[20];
        this.tvSourceType = (TextLineView) bindings[18];
        this.tvTagTxtManage = (TextView) bindings[23];
        this.tvTags = (TextLineView) bindings[24];
        this.tvTitle = (TextView) bindings[3];
        this.tvType = (TextLineView) bindings[30];
        this.tvUserName = (TextLineView) bindings[7];
        this.tvUserPhoneTxt = (AlignTextView) bindings[9];
        // Links this binding to the root view through the base class, before the first rebind is
        // requested.
        setRootTag(root);
        // Queues the first rebind. Because executeBindings applies nothing, this only moves the
        // binding through the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags against executeBindings running on another thread at
        // the same moment.
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, for example
            // right after invalidateAll has set them to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variableId, so the result does not show
        // whether such a variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so no invalidation is
        // lost in between. The captured value is not used because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the given parent, attaching
        // it when attachToRoot is true, and returns the binding for the layout's root.
        return (ActivityCustomerPoolDetailBinding)DataBindingUtil.<ActivityCustomerPoolDetailBinding>inflate(inflater, R.layout.activity_customer_pool_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container. The
        // result is then wrapped through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_customer_pool_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerPoolDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the root identifies this layout. A view from another layout, or one already
        // bound here whose tag was cleared, fails the check. A null tag prints as "null" in the
        // message.
        if (!"layout/activity_customer_pool_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerPoolDetailBinding(bindingComponent, view);
    }
}
