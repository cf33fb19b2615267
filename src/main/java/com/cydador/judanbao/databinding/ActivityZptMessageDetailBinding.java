/*
 * Turns an inflated activity_zpt_message_detail view tree into an object whose final fields hold
 * each identified view of a detail page. That page is built from rows of label, value and
 * separator views, plus a toolbar and a button. Each static inflate or bind path ends in the
 * constructor. There, mapBindings walks the tree and fills a 48-slot array keyed by the id table,
 * and each slot is cast into its field. State is one dirty-flag bit under the instance lock:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it. No view is written
 * during that pass, so all text and visibility changes are made by callers through the fields.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityZptMessageDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null: the layout has no included layouts that mapBindings must bind on their own.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root view, so
     * ids occupy slots 1 to 47.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_head_title, 3);
        // Rows get consecutive slots: this row's container is 4, then label 5, value 6 and
        // separator image 7.
        sViewsWithIds.put(R.id.ll_line_shop, 4);
        sViewsWithIds.put(R.id.tv_line_shop_txt, 5);
        sViewsWithIds.put(R.id.tv_line_shop, 6);
        sViewsWithIds.put(R.id.iv_line_shop_line, 7);
        sViewsWithIds.put(R.id.ll_saler, 8);
        sViewsWithIds.put(R.id.tv_saler_txt, 9);
        sViewsWithIds.put(R.id.tv_saler, 10);
        sViewsWithIds.put(R.id.iv_saler_mobile, 11);
        sViewsWithIds.put(R.id.iv_saler_line, 12);
        sViewsWithIds.put(R.id.ll_add_time, 13);
        sViewsWithIds.put(R.id.tv_add_time_txt, 14);
        sViewsWithIds.put(R.id.tv_add_time, 15);
        sViewsWithIds.put(R.id.iv_add_time_line, 16);
        // The amount row uses five slots, 17 to 21: container, label, value, unit text and
        // separator.
        sViewsWithIds.put(R.id.ll_amount, 17);
        sViewsWithIds.put(R.id.tv_amount_txt, 18);
        sViewsWithIds.put(R.id.tv_amount, 19);
        sViewsWithIds.put(R.id.tv_amount_unit, 20);
        sViewsWithIds.put(R.id.iv_amount_line, 21);
        sViewsWithIds.put(R.id.ll_deposit, 22);
        sViewsWithIds.put(R.id.tv_deposit_txt, 23);
        sViewsWithIds.put(R.id.tv_deposit, 24);
        sViewsWithIds.put(R.id.tv_deposit_unit, 25);
        sViewsWithIds.put(R.id.iv_deposit_line, 26);
        sViewsWithIds.put(R.id.ll_source_type, 27);
        sViewsWithIds.put(R.id.tv_source_type_txt, 28);
        sViewsWithIds.put(R.id.tv_source_type, 29);
        sViewsWithIds.put(R.id.iv_source_type_line, 30);
        sViewsWithIds.put(R.id.ll_real_name, 31);
        sViewsWithIds.put(R.id.tv_real_name_txt, 32);
        sViewsWithIds.put(R.id.tv_real_name, 33);
        sViewsWithIds.put(R.id.iv_real_name_line, 34);
        sViewsWithIds.put(R.id.ll_mobile_time, 35);
        sViewsWithIds.put(R.id.tv_mobile_txt, 36);
        sViewsWithIds.put(R.id.tv_mobile, 37);
        sViewsWithIds.put(R.id.iv_mobile, 38);
        sViewsWithIds.put(R.id.iv_mobile_line, 39);
        // The add-content row spans only slots 40 to 42 and has no separator image. The content
        // row starts right after it at 43.
        sViewsWithIds.put(R.id.ll_add_content, 40);
        sViewsWithIds.put(R.id.tv_add_content_txt, 41);
        sViewsWithIds.put(R.id.tv_add_content, 42);
        sViewsWithIds.put(R.id.ll_content, 43);
        sViewsWithIds.put(R.id.tv_content_txt, 44);
        sViewsWithIds.put(R.id.tv_content, 45);
        sViewsWithIds.put(R.id.iv_content_line, 46);
        // bt_detail takes the last slot, 47. Together with the root at 0, that is why mapBindings
        // below is asked for 48 entries.
        sViewsWithIds.put(R.id.bt_detail, 47);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Read from slot 47, the final entry of the id table.
     */
    @NonNull
    public final android.widget.Button btDetail;
    @NonNull
    public final android.widget.ImageView ivAddTimeLine;
    @NonNull
    public final android.widget.ImageView ivAmountLine;
    @NonNull
    public final android.widget.ImageView ivContentLine;
    @NonNull
    public final android.widget.ImageView ivDepositLine;
    @NonNull
    public final android.widget.ImageView ivLineShopLine;
    /**
     * Slot 38, an image inside the mobile row next to tvMobile at slot 37.
     */
    @NonNull
    public final android.widget.ImageView ivMobile;
    @NonNull
    public final android.widget.ImageView ivMobileLine;
    @NonNull
    public final android.widget.ImageView ivRealNameLine;
    @NonNull
    public final android.widget.ImageView ivSalerLine;
    /**
     * Slot 11, an image inside the saler row next to tvSaler at slot 10.
     */
    @NonNull
    public final android.widget.ImageView ivSalerMobile;
    @NonNull
    public final android.widget.ImageView ivSourceTypeLine;
    @NonNull
    public final android.widget.LinearLayout llAddContent;
    @NonNull
    public final android.widget.LinearLayout llAddTime;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llDeposit;
    @NonNull
    public final android.widget.LinearLayout llLineShop;
    @NonNull
    public final android.widget.LinearLayout llMobileTime;
    @NonNull
    public final android.widget.LinearLayout llRealName;
    @NonNull
    public final android.widget.LinearLayout llSaler;
    @NonNull
    public final android.widget.LinearLayout llSourceType;
    /**
     * Root view of the layout, read from slot 0 and typed as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAddContent;
    /**
     * Cast as a plain TextView, unlike the other *Txt labels, which are cast to AlignTextView.
     * Changing either the field type or the layout element alone breaks the cast.
     */
    @NonNull
    public final android.widget.TextView tvAddContentTxt;
    @NonNull
    public final android.widget.TextView tvAddTime;
    /**
     * The label views of most rows use AlignTextView. The constructor's cast throws if the layout
     * element is of another type.
     */
    @NonNull
    public final com.view.textview.AlignTextView tvAddTimeTxt;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final com.view.textview.AlignTextView tvAmountTxt;
    @NonNull
    public final android.widget.TextView tvAmountUnit;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final com.view.textview.AlignTextView tvContentTxt;
    @NonNull
    public final android.widget.TextView tvDeposit;
    @NonNull
    public final com.view.textview.AlignTextView tvDepositTxt;
    @NonNull
    public final android.widget.TextView tvDepositUnit;
    @NonNull
    public final android.widget.TextView tvHeadTitle;
    @NonNull
    public final android.widget.TextView tvLineShop;
    @NonNull
    public final com.view.textview.AlignTextView tvLineShopTxt;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final com.view.textview.AlignTextView tvMobileTxt;
    @NonNull
    public final android.widget.TextView tvRealName;
    @NonNull
    public final com.view.textview.AlignTextView tvRealNameTxt;
    @NonNull
    public final android.widget.TextView tvSaler;
    @NonNull
    public final com.view.textview.AlignTextView tvSalerTxt;
    @NonNull
    public final android.widget.TextView tvSourceType;
    /**
     * Slot 28, label of the source-type row whose value is tvSourceType at slot 29.
     */
    @NonNull
    public final com.view.textview.AlignTextView tvSourceTypeTxt;

    /**
     * The 0 given to super is the number of observed local fields, which matches onFieldChange
     * always returning false.
     */
    public ActivityZptMessageDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_amount maps to 19, so the view with that id is stored in
        // bindings[19] and cast to TextView for tvAmount. A mismatch between a view's real type
        // and its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.btDetail = (android.widget.Button) bindings[47];
        this.ivAddTimeLine = (android.widget.ImageView) bindings[16];
        this.ivAmountLine = (android.widget.ImageView) bindings[21];
        this.ivContentLine = (android.widget.ImageView) bindings[46];
        this.ivDepositLine = (android.widget.ImageView) bindings[26];
        this.ivLineShopLine = (android.widget.ImageView) bindings[7];
        this.ivMobile = (android.widget.ImageView) bindings[38];
        this.ivMobileLine = (android.widget.ImageView) bindings[39];
        this.ivRealNameLine = (android.widget.ImageView) bindings[34];
        this.ivSalerLine = (android.widget.ImageView) bindings[12];
        this.ivSalerMobile = (android.widget.ImageView) bindings[11];
        this.ivSourceTypeLine = (android.widget.ImageView) bindings[30];
        this.llAddContent = (android.widget.LinearLayout) bindings[40];
        this.llAddTime = (android.widget.LinearLayout) bindings[13];
        this.llAmount = (android.widget.LinearLayout) bindings[17];
        this.llContent = (android.widget.LinearLayout) bindings[43];
        this.llDeposit = (android.widget.LinearLayout) bindings[22];
        this.llLineShop = (android.widget.LinearLayout) bindings[4];
        this.llMobileTime = (android.widget.LinearLayout) bindings[35];
        this.llRealName = (android.widget.LinearLayout) bindings[31];
        this.llSaler = (android.widget.LinearLayout) bindings[8];
        this.llSourceType = (android.widget.LinearLayout) bindings[27];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind verified, now that the root has been found.
        this.mainContent.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvAddContent = (android.widget.TextView) bindings[42];
        // Cast to TextView even though its neighbours in other rows are cast to AlignTextView.
        this.tvAddContentTxt = (android.widget.TextView) bindings[41];
        this.tvAddTime = (android.widget.TextView) bindings[15];
        this.tvAddTimeTxt = (com.view.textview.AlignTextView) bindings[14];
        this.tvAmount = (android.widget.TextView) bindings[19];
        this.tvAmountTxt = (com.view.textview.AlignTextView) bindings[18];
        this.tvAmountUnit = (android.widget.TextView) bindings[20];
        this.tvContent = (android.widget.TextView) bindings[45];
        this.tvContentTxt = (com.view.textview.AlignTextView) bindings[44];
        this.tvDeposit = (android.widget.TextView) bindings[24];
        this.tvDepositTxt = (com.view.textview.AlignTextView) bindings[23];
        this.tvDepositUnit = (android.widget.TextView) bindings[25];
        this.tvHeadTitle = (android.widget.TextView) bindings[3];
        this.tvLineShop = (android.widget.TextView) bindings[6];
        this.tvLineShopTxt = (com.view.textview.AlignTextView) bindings[5];
        this.tvMobile = (android.widget.TextView) bindings[37];
        this.tvMobileTxt = (com.view.textview.AlignTextView) bindings[36];
        this.tvRealName = (android.widget.TextView) bindings[33];
        this.tvRealNameTxt = (com.view.textview.AlignTextView) bindings[32];
        this.tvSaler = (android.widget.TextView) bindings[10];
        this.tvSalerTxt = (com.view.textview.AlignTextView) bindings[9];
        this.tvSourceType = (android.widget.TextView) bindings[29];
        this.tvSourceTypeTxt = (com.view.textview.AlignTextView) bindings[28];
        // Records this binding on the root view so later lookups on that view can return it.
        setRootTag(root);
        // Must run after every field is assigned, since it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending. Reading inside the lock keeps this
            // check consistent with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id and value, storing neither.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step. An invalidateAll arriving before the reset
        // is absorbed by this pass. One arriving after leaves a fresh bit, so a later pass still
        // runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityZptMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root. It attaches the result only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityZptMessageDetailBinding>inflate(inflater, R.layout.activity_zpt_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZptMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_zpt_message_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZptMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZptMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted. A view from another layout, or one
        // with no tag, throws before any fields are read.
        if (!"layout/activity_zpt_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMessageDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
