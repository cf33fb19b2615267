/*
 * Gives typed references to the views of the activity_create_customer layout: mostly TextLineView
 * instances, plus two CheckBox views, a Button, a toolbar and section headings. Callers get an
 * instance from an inflate overload, which inflates the layout, or from bind, which accepts a view
 * already inflated and rejects any view whose tag names another layout. The constructor has
 * mapBindings fill a 37-slot array using the id table from the static block, then casts each slot
 * into the field that shares its index, so the table and the constructor must change together. A
 * single dirty flag, guarded by synchronized(this), tracks pending rebinds between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

/**
 * Rebind scheduling comes from ViewDataBinding; this class adds the view fields, the factories and
 * the flag handling around it.
 */
public class ActivityCreateCustomerBinding extends android.databinding.ViewDataBinding  {

    /**
     * Left null because the layout maps no included layouts here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is reserved for the root, so these entries run
     * from 1 to 36.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.appbar maps to 1 and the constructor reads appbar from bindings[1];
        // R.id.address maps to 20, which matches the bindings[20] read for address.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_allData, 4);
        sViewsWithIds.put(R.id.ll_baseInfo, 5);
        sViewsWithIds.put(R.id.tv_baseInfoTxt, 6);
        sViewsWithIds.put(R.id.customerName, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.source, 9);
        sViewsWithIds.put(R.id.ll_sex, 10);
        sViewsWithIds.put(R.id.tv_sex_txt, 11);
        sViewsWithIds.put(R.id.iv_sex_start, 12);
        sViewsWithIds.put(R.id.cb_man, 13);
        sViewsWithIds.put(R.id.cb_woman, 14);
        sViewsWithIds.put(R.id.iv_sex_line, 15);
        sViewsWithIds.put(R.id.age, 16);
        sViewsWithIds.put(R.id.professional, 17);
        sViewsWithIds.put(R.id.region, 18);
        sViewsWithIds.put(R.id.community, 19);
        sViewsWithIds.put(R.id.address, 20);
        sViewsWithIds.put(R.id.pictures, 21);
        sViewsWithIds.put(R.id.liveWith, 22);
        sViewsWithIds.put(R.id.tv_tagInfoTxt, 23);
        sViewsWithIds.put(R.id.tag, 24);
        sViewsWithIds.put(R.id.ll_intentInfo, 25);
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
        // bt_confirm takes the last slot, 36, which is why the array length passed to mapBindings
        // is 37.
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
    public final android.widget.LinearLayout llBaseInfo;
    @NonNull
    public final android.widget.LinearLayout llIntentInfo;
    @NonNull
    public final android.widget.LinearLayout llSex;
    /**
     * The root view: it has no entry in sViewsWithIds and fills slot 0, and it is public here,
     * unlike the private root field of other bindings.
     */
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
    public final android.widget.TextView tvIntentionTxt;
    /**
     * Declared as AlignTextView rather than TextView, so the view at slot 11 must be that type or
     * the cast in the constructor throws a ClassCastException.
     */
    @NonNull
    public final com.view.textview.AlignTextView tvSexTxt;
    @NonNull
    public final android.widget.TextView tvTagInfoTxt;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.view.TextLineView type;

    /**
     * root must be the top view of activity_create_customer; the zero passed to the superclass
     * means no observable fields are tracked.
     */
    public ActivityCreateCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 37 means the root at index 0 plus the 36 ids from the static table; each field
        // below reads the slot whose number that table gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // address reads slot 20 and age slot 16, following the table rather than the alphabetical
        // order in which these fields are assigned.
        this.address = (com.view.TextLineView) bindings[20];
        this.age = (com.view.TextLineView) bindings[16];
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.area = (com.view.TextLineView) bindings[28];
        this.btConfirm = (android.widget.Button) bindings[36];
        this.budget = (com.view.TextLineView) bindings[29];
        this.cbMan = (android.widget.CheckBox) bindings[13];
        this.cbWoman = (android.widget.CheckBox) bindings[14];
        this.community = (com.view.TextLineView) bindings[19];
        this.customerIntent = (com.view.TextLineView) bindings[27];
        this.customerName = (com.view.TextLineView) bindings[7];
        this.decorationDegree = (com.view.TextLineView) bindings[33];
        this.decorationType = (com.view.TextLineView) bindings[32];
        this.houseType = (com.view.TextLineView) bindings[30];
        this.ivSexLine = (android.widget.ImageView) bindings[15];
        this.ivSexStart = (android.widget.ImageView) bindings[12];
        this.liveWith = (com.view.TextLineView) bindings[22];
        this.llAllData = (android.widget.LinearLayout) bindings[4];
        this.llBaseInfo = (android.widget.LinearLayout) bindings[5];
        this.llIntentInfo = (android.widget.LinearLayout) bindings[25];
        this.llSex = (android.widget.LinearLayout) bindings[10];
        this.mainContent = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind compared against, so a second bind on this same root
        // would throw.
        this.mainContent.setTag(null);
        this.phone = (com.view.TextLineView) bindings[8];
        this.pictures = (com.view.TextLineView) bindings[21];
        this.preferenceStyle = (com.view.TextLineView) bindings[34];
        this.preferredTone = (com.view.TextLineView) bindings[35];
        this.professional = (com.view.TextLineView) bindings[17];
        this.region = (com.view.TextLineView) bindings[18];
        this.source = (com.view.TextLineView) bindings[9];
        this.tag = (com.view.TextLineView) bindings[24];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvBaseInfoTxt = (android.widget.TextView) bindings[6];
        this.tvIntentionTxt = (android.widget.TextView) bindings[26];
        this.tvSexTxt = (com.view.textview.AlignTextView) bindings[11];
        this.tvTagInfoTxt = (android.widget.TextView) bindings[23];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.type = (com.view.TextLineView) bindings[31];
        // Registers this binding on the root so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x1, the only flag in the mapping at the end of the class,
     * before asking the base class to rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, since the flags start as all ones and
     * invalidateAll leaves 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true, whatever the variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no cases in the switch, every call returns false, so no field change schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock shared with invalidateAll; once this runs,
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Delegates to the four-argument overload, passing the library's default component.
     */
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_create_customer into root, attaching it only
        // when attachToRoot is true, and returns the matching binding.
        return android.databinding.DataBindingUtil.<ActivityCreateCustomerBinding>inflate(inflater, R.layout.activity_create_customer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then runs the result through bind,
        // so even this path checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_create_customer, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default component.
     */
    @NonNull
    public static ActivityCreateCustomerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateCustomerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is null or names another layout fails this check, and the
        // RuntimeException message includes the tag that was found.
        if (!"layout/activity_create_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateCustomerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
