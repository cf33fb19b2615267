/*
 * Holds typed references to the views of the activity_edit_customer layout: a root LinearLayout
 * plus 36 descendants, mostly TextLineView rows, with two CheckBox views and several headings.
 * Each entry point, whether one of the two inflate paths or bind on an existing view, reaches the
 * constructor, where one mapBindings call fills a 37-slot array keyed by the static id table and
 * each slot is cast into its final field. No variables or observed fields exist, so binding state
 * comes down to the dirty-flag word that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the instance lock.
 */
package com.cydador.judanbao.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

public class ActivityEditCustomerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: nothing is pulled in through include tags, so only the id table drives the mapping.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; the ids take slots 1 to 36 and slot 0 belongs to the
     * tagged root. Adding an id here also means raising the slot count passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_allData, 4);
        sViewsWithIds.put(R.id.tv_baseInfoTxt, 5);
        sViewsWithIds.put(R.id.customerName, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.source, 8);
        sViewsWithIds.put(R.id.ll_sex, 9);
        sViewsWithIds.put(R.id.tv_sex_txt, 10);
        sViewsWithIds.put(R.id.iv_sex_start, 11);
        sViewsWithIds.put(R.id.cb_man, 12);
        sViewsWithIds.put(R.id.cb_woman, 13);
        sViewsWithIds.put(R.id.iv_sex_line, 14);
        sViewsWithIds.put(R.id.age, 15);
        sViewsWithIds.put(R.id.professional, 16);
        sViewsWithIds.put(R.id.region, 17);
        sViewsWithIds.put(R.id.community, 18);
        sViewsWithIds.put(R.id.address, 19);
        sViewsWithIds.put(R.id.pictures, 20);
        sViewsWithIds.put(R.id.liveWith, 21);
        sViewsWithIds.put(R.id.tv_tagInfoTxt, 22);
        sViewsWithIds.put(R.id.tag, 23);
        sViewsWithIds.put(R.id.tv_distributeTxt, 24);
        sViewsWithIds.put(R.id.distribute, 25);
        sViewsWithIds.put(R.id.tv_intentionTxt, 26);
        sViewsWithIds.put(R.id.customerIntent, 27);
        sViewsWithIds.put(R.id.area, 28);
        sViewsWithIds.put(R.id.budget, 29);
        sViewsWithIds.put(R.id.houseType, 30);
        sViewsWithIds.put(R.id.type, 31);
        sViewsWithIds.put(R.id.decorationType, 32);
        sViewsWithIds.put(R.id.decorationDegree, 33);
        sViewsWithIds.put(R.id.preferenceStyle, 34);
        sViewsWithIds.put(R.id.preferredTone, 35);
        sViewsWithIds.put(R.id.bt_confirm, 36);
    }
    // views
    @NonNull
    public final com.view.TextLineView address;
    @NonNull
    public final com.view.TextLineView age;
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final com.view.TextLineView area;
    @NonNull
    public final android.widget.Button btConfirm;
    @NonNull
    public final com.view.TextLineView budget;
    @NonNull
    public final android.widget.CheckBox cbMan;
    @NonNull
    public final android.widget.CheckBox cbWoman;
    @NonNull
    public final com.view.TextLineView community;
    @NonNull
    public final com.view.TextLineView customerIntent;
    @NonNull
    public final com.view.TextLineView customerName;
    @NonNull
    public final com.view.TextLineView decorationDegree;
    @NonNull
    public final com.view.TextLineView decorationType;
    @NonNull
    public final com.view.TextLineView distribute;
    @NonNull
    public final com.view.TextLineView houseType;
    @NonNull
    public final android.widget.ImageView ivSexLine;
    @NonNull
    public final android.widget.ImageView ivSexStart;
    @NonNull
    public final com.view.TextLineView liveWith;
    @NonNull
    public final android.widget.LinearLayout llAllData;
    @NonNull
    public final android.widget.LinearLayout llSex;
    @NonNull
    public final android.widget.LinearLayout mainContent;
    @NonNull
    public final com.view.TextLineView phone;
    @NonNull
    public final com.view.TextLineView pictures;
    @NonNull
    public final com.view.TextLineView preferenceStyle;
    @NonNull
    public final com.view.TextLineView preferredTone;
    @NonNull
    public final com.view.TextLineView professional;
    @NonNull
    public final com.view.TextLineView region;
    @NonNull
    public final com.view.TextLineView source;
    @NonNull
    public final com.view.TextLineView tag;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBaseInfoTxt;
    @NonNull
    public final android.widget.TextView tvDistributeTxt;
    @NonNull
    public final android.widget.TextView tvIntentionTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvSexTxt;
    @NonNull
    public final android.widget.TextView tvTagInfoTxt;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.view.TextLineView type;

    public ActivityEditCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 37 is the highest slot, 36 for bt_confirm, plus one because counting starts at the
        // root's slot 0; the count must cover every slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.address = (com.view.TextLineView) bindings[19];
        this.age = (com.view.TextLineView) bindings[15];
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.area = (com.view.TextLineView) bindings[28];
        this.btConfirm = (android.widget.Button) bindings[36];
        this.budget = (com.view.TextLineView) bindings[29];
        // The two checkboxes come from slots 12 and 13 of the table; for example R.id.cb_woman is
        // put at 13, so bindings[13] is cast to CheckBox and stored as cbWoman.
        this.cbMan = (android.widget.CheckBox) bindings[12];
        this.cbWoman = (android.widget.CheckBox) bindings[13];
        this.community = (com.view.TextLineView) bindings[18];
        this.customerIntent = (com.view.TextLineView) bindings[27];
        this.customerName = (com.view.TextLineView) bindings[6];
        this.decorationDegree = (com.view.TextLineView) bindings[33];
        this.decorationType = (com.view.TextLineView) bindings[32];
        this.distribute = (com.view.TextLineView) bindings[25];
        this.houseType = (com.view.TextLineView) bindings[30];
        this.ivSexLine = (android.widget.ImageView) bindings[14];
        this.ivSexStart = (android.widget.ImageView) bindings[11];
        this.liveWith = (com.view.TextLineView) bindings[21];
        this.llAllData = (android.widget.LinearLayout) bindings[4];
        this.llSex = (android.widget.LinearLayout) bindings[9];
        // Slot 0 is the root view found through its layout tag; clearing that plain tag leaves
        // setRootTag below as the link from the view back to this binding.
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.phone = (com.view.TextLineView) bindings[7];
        this.pictures = (com.view.TextLineView) bindings[20];
        this.preferenceStyle = (com.view.TextLineView) bindings[34];
        this.preferredTone = (com.view.TextLineView) bindings[35];
        this.professional = (com.view.TextLineView) bindings[16];
        this.region = (com.view.TextLineView) bindings[17];
        this.source = (com.view.TextLineView) bindings[8];
        this.tag = (com.view.TextLineView) bindings[23];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvBaseInfoTxt = (android.widget.TextView) bindings[5];
        this.tvDistributeTxt = (android.widget.TextView) bindings[24];
        this.tvIntentionTxt = (android.widget.TextView) bindings[26];
        this.tvSexTxt = (com.view.textview.AlignTextView) bindings[10];
        this.tvTagInfoTxt = (android.widget.TextView) bindings[22];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.type = (com.view.TextLineView) bindings[31];
        setRootTag(root);
        // Marks the single flag bit and schedules a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0 is the only flag; the lock orders this
                // write against the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flags, including the all-ones initial value of the field before
            // invalidateAll replaces it with 1.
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
        // Returns false for every field id; the superclass was given a local field count of 0, so
        // no fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen inside one lock, so an invalidateAll racing with this method
        // is never lost: it is either read here or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil decides from attachToRoot whether the inflated tree is added to root,
        // and returns the binding tied to that tree's root.
        return (ActivityEditCustomerBinding)DataBindingUtil.<ActivityEditCustomerBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_edit_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // turned into LayoutParams; bind then checks the root's tag before building the binding.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_edit_customer, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCustomerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires this layout's exact root tag; a view from a different layout, or one without a
        // tag, fails with a RuntimeException whose message shows the tag found.
        if (!"layout/activity_edit_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityEditCustomerBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
