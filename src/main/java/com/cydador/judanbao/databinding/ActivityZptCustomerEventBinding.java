/*
 * Gives typed access to the views of the activity_zpt_customer_event layout, with a TextView,
 * EditText or ImageView field for each id in the table. mapBindings fills a 34-slot array from
 * that table, and the constructor casts each slot into a field, with mainContent as the root.
 * Instances come from inflate or bind, and bind requires the root's tag to name this layout. No
 * data is bound, so the binding's only state is a pending-rebind flag shared by invalidateAll,
 * hasPendingBindings and executeBindings.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ActivityZptCustomerEventBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * 33 ids are mapped to slots 1 through 33; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etWarnTitle;
    /**
     * Cast to TextView, unlike etWarnTitle and etRemark, which are cast to EditText.
     */
    @NonNull
    public final TextView etWarnTitleTxt;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivCustomerNameLine1;
    @NonNull
    public final ImageView ivCustomerNameLine2;
    @NonNull
    public final ImageView ivEndTimeLine1;
    @NonNull
    public final ImageView ivEndTimeLine2;
    @NonNull
    public final ImageView ivStartTimeLine1;
    @NonNull
    public final ImageView ivStartTimeLine2;
    @NonNull
    public final ImageView ivWarnLine1;
    @NonNull
    public final ImageView ivWarnLine2;
    @NonNull
    public final ImageView ivWarnTitleLine1;
    @NonNull
    public final ImageView ivWarnTitleLine2;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCustomerInfoTxt;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEndTimeTxt;
    @NonNull
    public final TextView tvEventWarnTxt;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneTxt;
    @NonNull
    public final TextView tvRemarkTxt;
    @NonNull
    public final TextView tvSecondWarn;
    @NonNull
    public final TextView tvSecondWarnTxt;
    @NonNull
    public final TextView tvSetWarnTxt;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvStartTimeTxt;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserNameTxt;
    @NonNull
    public final TextView tvWarn;
    @NonNull
    public final TextView tvWarnTxt;
    /**
     * Starts at -1; invalidateAll, executeBindings and hasPendingBindings all use it under the
     * instance lock.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots are numbered in the order listed, from appbar at 1 to iv_bg at 33. Each number
        // here must match the index the constructor reads for that field.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_customerInfo_txt, 4);
        sViewsWithIds.put(R.id.tv_userName_txt, 5);
        sViewsWithIds.put(R.id.tv_userName, 6);
        sViewsWithIds.put(R.id.iv_customerName_line1, 7);
        sViewsWithIds.put(R.id.iv_customerName_line2, 8);
        sViewsWithIds.put(R.id.tv_phone_txt, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_eventWarn_txt, 11);
        sViewsWithIds.put(R.id.et_warnTitle_txt, 12);
        sViewsWithIds.put(R.id.et_warnTitle, 13);
        sViewsWithIds.put(R.id.iv_warnTitle_line1, 14);
        sViewsWithIds.put(R.id.iv_warnTitle_line2, 15);
        sViewsWithIds.put(R.id.tv_startTime_txt, 16);
        sViewsWithIds.put(R.id.tv_startTime, 17);
        sViewsWithIds.put(R.id.iv_startTime_line1, 18);
        sViewsWithIds.put(R.id.iv_startTime_line2, 19);
        sViewsWithIds.put(R.id.tv_endTime_txt, 20);
        sViewsWithIds.put(R.id.tv_endTime, 21);
        sViewsWithIds.put(R.id.iv_endTime_line1, 22);
        sViewsWithIds.put(R.id.iv_endTime_line2, 23);
        sViewsWithIds.put(R.id.tv_remark_txt, 24);
        sViewsWithIds.put(R.id.et_remark, 25);
        sViewsWithIds.put(R.id.tv_setWarn_txt, 26);
        sViewsWithIds.put(R.id.tv_warn_txt, 27);
        sViewsWithIds.put(R.id.tv_warn, 28);
        sViewsWithIds.put(R.id.iv_warn_line1, 29);
        sViewsWithIds.put(R.id.iv_warn_line2, 30);
        sViewsWithIds.put(R.id.tv_secondWarn_txt, 31);
        sViewsWithIds.put(R.id.tv_secondWarn, 32);
        sViewsWithIds.put(R.id.iv_bg, 33);
    }

    public ActivityZptCustomerEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 34: 33 mapped slots plus root slot 0. For example, R.id.et_warnTitle is put
        // at 13 above, so bindings[13] is cast to EditText as etWarnTitle; if the layout gave that
        // id another view type, the cast would throw a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        // Fields are assigned in name order, not slot order, so each index must be checked against
        // the table rather than against the line before it.
        this.etRemark = (EditText) bindings[25];
        this.etWarnTitle = (EditText) bindings[13];
        this.etWarnTitleTxt = (TextView) bindings[12];
        this.ivBg = (ImageView) bindings[33];
        this.ivCustomerNameLine1 = (ImageView) bindings[7];
        this.ivCustomerNameLine2 = (ImageView) bindings[8];
        this.ivEndTimeLine1 = (ImageView) bindings[22];
        this.ivEndTimeLine2 = (ImageView) bindings[23];
        this.ivStartTimeLine1 = (ImageView) bindings[18];
        this.ivStartTimeLine2 = (ImageView) bindings[19];
        this.ivWarnLine1 = (ImageView) bindings[29];
        this.ivWarnLine2 = (ImageView) bindings[30];
        this.ivWarnTitleLine1 = (ImageView) bindings[14];
        this.ivWarnTitleLine2 = (ImageView) bindings[15];
        this.mainContent = (LinearLayout) bindings[0];
        // Clears the root's layout tag once that tag has served bind's check.
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvCustomerInfoTxt = (TextView) bindings[4];
        this.tvEndTime = (TextView) bindings[21];
        this.tvEndTimeTxt = (TextView) bindings[20];
        this.tvEventWarnTxt = (TextView) bindings[11];
        this.tvPhone = (TextView) bindings[10];
        this.tvPhoneTxt = (TextView) bindings[9];
        this.tvRemarkTxt = (TextView) bindings[24];
        this.tvSecondWarn = (TextView) bindings[32];
        this.tvSecondWarnTxt = (TextView) bindings[31];
        this.tvSetWarnTxt = (TextView) bindings[26];
        this.tvStartTime = (TextView) bindings[17];
        this.tvStartTimeTxt = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserName = (TextView) bindings[6];
        this.tvUserNameTxt = (TextView) bindings[5];
        this.tvWarn = (TextView) bindings[28];
        this.tvWarnTxt = (TextView) bindings[27];
        // Attaches this binding to the root view so it can be recovered from that view.
        setRootTag(root);
        // Sets the flag to 1 and schedules an executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever bits were set with 1; requestRebind runs after the lock is
            // released.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, and again after any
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
     * Holds no variables: returns true for every id and drops the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because zero observable fields were passed to the base constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is read and zeroed in one locked step, so an invalidateAll racing with this is
     * either seen and cleared here or left pending for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; either way DataBindingUtil
        // returns the binding, cast here.
        return (ActivityZptCustomerEventBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zpt_customer_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_zpt_customer_event, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptCustomerEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptCustomerEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared by calling equals on the literal, so a view with a null tag is
        // rejected rather than causing a NullPointerException.
        if ("layout/activity_zpt_customer_event_0".equals(view.getTag())) {
            return new ActivityZptCustomerEventBinding(bindingComponent, view);
        }
        // The message includes the actual tag to show which view was passed by mistake.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
