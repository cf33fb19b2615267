/*
 * Maps the views of the activity_zpt_goverment_message layout onto typed public fields, so an
 * activity can reach them without looking each one up. The static table pairs each view id with a
 * slot number. The constructor hands that table to mapBindings and then casts each slot of the
 * returned array into its field. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings updates no view. Instances
 * come from the static inflate and bind methods, and bind rejects any view that lacks the expected
 * root tag.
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

public class ActivityZptGovermentMessageBinding extends ViewDataBinding {
    /**
     * No included layouts are registered, so mapBindings receives null here and binds none.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with the slot in the array that mapBindings returns as the value; the
     * static block below fills it once, before any constructor runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView ivAccountNameLine;
    @NonNull
    public final ImageView ivAccountNumLine;
    @NonNull
    public final ImageView ivAccountRoleLine;
    @NonNull
    public final ImageView ivAccountStateLine;
    @NonNull
    public final ImageView ivMobile;
    @NonNull
    public final ImageView ivMobileLine;
    @NonNull
    public final ImageView ivStoreNameLine;
    @NonNull
    public final LinearLayout llAccountName;
    @NonNull
    public final LinearLayout llAccountNum;
    @NonNull
    public final LinearLayout llAccountRole;
    @NonNull
    public final LinearLayout llAccountState;
    @NonNull
    public final LinearLayout llDaysRemaining;
    @NonNull
    public final LinearLayout llMobile;
    @NonNull
    public final LinearLayout llStoreName;
    @NonNull
    public final LinearLayout mainContent;
    /**
     * Nonzero while a rebind is pending. The constructor sets it to -1 and invalidateAll sets it
     * to 1; only executeBindings sets it back to 0, and every read or write happens under the
     * instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccountName;
    @NonNull
    public final TextView tvAccountNameTxt;
    @NonNull
    public final TextView tvAccountNum;
    @NonNull
    public final TextView tvAccountNumTxt;
    @NonNull
    public final TextView tvAccountRole;
    @NonNull
    public final TextView tvAccountRoleTxt;
    @NonNull
    public final TextView tvAccountState;
    @NonNull
    public final TextView tvAccountStateTxt;
    @NonNull
    public final TextView tvDaysRemaining;
    @NonNull
    public final TextView tvDaysRemainingTxt;
    @NonNull
    public final TextView tvHeadTitle;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvMobileTxt;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvStoreNameTxt;
    @NonNull
    public final TextView tvWarn;

    static {
        // Slot numbers run from 1 to 32 with no gaps, and slot 0 is left out because the
        // constructor reads it as the root layout. For example, R.id.tv_account_num maps to 7, so
        // bindings[7] becomes tvAccountNum. Adding a view needs a new slot here, a matching cast
        // in the constructor and a larger array size in the mapBindings call.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_head_title, 3);
        sViewsWithIds.put(R.id.tv_warn, 4);
        sViewsWithIds.put(R.id.ll_account_num, 5);
        sViewsWithIds.put(R.id.tv_account_num_txt, 6);
        sViewsWithIds.put(R.id.tv_account_num, 7);
        sViewsWithIds.put(R.id.iv_account_num_line, 8);
        sViewsWithIds.put(R.id.ll_account_name, 9);
        sViewsWithIds.put(R.id.tv_account_name_txt, 10);
        sViewsWithIds.put(R.id.tv_account_name, 11);
        sViewsWithIds.put(R.id.iv_account_name_line, 12);
        sViewsWithIds.put(R.id.ll_mobile, 13);
        sViewsWithIds.put(R.id.tv_mobile_txt, 14);
        sViewsWithIds.put(R.id.tv_mobile, 15);
        sViewsWithIds.put(R.id.iv_mobile, 16);
        sViewsWithIds.put(R.id.iv_mobile_line, 17);
        sViewsWithIds.put(R.id.ll_account_role, 18);
        sViewsWithIds.put(R.id.tv_account_role_txt, 19);
        sViewsWithIds.put(R.id.tv_account_role, 20);
        sViewsWithIds.put(R.id.iv_account_role_line, 21);
        sViewsWithIds.put(R.id.ll_store_name, 22);
        sViewsWithIds.put(R.id.tv_store_name_txt, 23);
        sViewsWithIds.put(R.id.tv_store_name, 24);
        sViewsWithIds.put(R.id.iv_store_name_line, 25);
        sViewsWithIds.put(R.id.ll_account_state, 26);
        sViewsWithIds.put(R.id.tv_account_state_txt, 27);
        sViewsWithIds.put(R.id.tv_account_state, 28);
        sViewsWithIds.put(R.id.iv_account_state_line, 29);
        sViewsWithIds.put(R.id.ll_days_remaining, 30);
        sViewsWithIds.put(R.id.tv_days_remaining_txt, 31);
        sViewsWithIds.put(R.id.tv_days_remaining, 32);
    }

    /**
     * The 0 passed to super is the number of observed fields, which matches onFieldChange never
     * reporting a change.
     */
    public ActivityZptGovermentMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 33 is the array size: slot 0 for the root plus the 32 id slots from the static block, so
        // it must grow whenever that table grows.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.ivAccountNameLine = (ImageView) bindings[12];
        this.ivAccountNumLine = (ImageView) bindings[8];
        this.ivAccountRoleLine = (ImageView) bindings[21];
        this.ivAccountStateLine = (ImageView) bindings[29];
        this.ivMobile = (ImageView) bindings[16];
        this.ivMobileLine = (ImageView) bindings[17];
        this.ivStoreNameLine = (ImageView) bindings[25];
        this.llAccountName = (LinearLayout) bindings[9];
        this.llAccountNum = (LinearLayout) bindings[5];
        this.llAccountRole = (LinearLayout) bindings[18];
        this.llAccountState = (LinearLayout) bindings[26];
        this.llDaysRemaining = (LinearLayout) bindings[30];
        this.llMobile = (LinearLayout) bindings[13];
        this.llStoreName = (LinearLayout) bindings[22];
        // Slot 0 is the root view itself. Its plain tag is cleared right after because it held the
        // layout marker string that bind() checked, and that string is not needed once the views
        // are mapped.
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag((Object) null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvAccountName = (TextView) bindings[11];
        this.tvAccountNameTxt = (TextView) bindings[10];
        this.tvAccountNum = (TextView) bindings[7];
        this.tvAccountNumTxt = (TextView) bindings[6];
        this.tvAccountRole = (TextView) bindings[20];
        this.tvAccountRoleTxt = (TextView) bindings[19];
        this.tvAccountState = (TextView) bindings[28];
        this.tvAccountStateTxt = (TextView) bindings[27];
        this.tvDaysRemaining = (TextView) bindings[32];
        this.tvDaysRemainingTxt = (TextView) bindings[31];
        this.tvHeadTitle = (TextView) bindings[3];
        this.tvMobile = (TextView) bindings[15];
        this.tvMobileTxt = (TextView) bindings[14];
        this.tvStoreName = (TextView) bindings[24];
        this.tvStoreNameTxt = (TextView) bindings[23];
        this.tvWarn = (TextView) bindings[4];
        // Stores this binding on the root view so that lookups by view return this instance; it
        // runs only after every field is assigned.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true from
        // the moment construction ends.
        invalidateAll();
    }

    /**
     * Sets the pending flag while holding the lock, then calls requestRebind outside the lock,
     * which schedules executeBindings instead of running it here.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, and true again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts every variable id and ignores the value, because the layout declares no variables,
     * so callers get true whatever they pass.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Reports no change for any field, so no observed value ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll that runs afterwards
     * still leaves a pending flag. The copied value is not used further, because no view here
     * depends on bound data.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root, and the binding still wraps the layout's own root view.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding itself; the cast relies on it
     * returning the binding class for this layout id.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZptGovermentMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_goverment_message, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and uses the default component.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and passes the new root to bind, which checks its tag
     * before building the binding.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_zpt_goverment_message, (ViewGroup) null, false), bindingComponent);
    }

    /**
     * For a view already inflated from this layout; it uses the default component.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout marker string. A null tag, or a tag from
     * another layout, fails the equals check.
     */
    @NonNull
    public static ActivityZptGovermentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_zpt_goverment_message_0".equals(view.getTag())) {
            return new ActivityZptGovermentMessageBinding(bindingComponent, view);
        }
        // The message includes the actual tag, which prints as null when none is set, so the wrong
        // view can be identified.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
