/*
 * Holds typed references to the views of the fragment_zpt_customer_info layout, so callers can
 * reach them without looking each one up by id. A static table maps each view id to a slot number.
 * The constructor asks the data binding base class to walk the inflated tree into an array of that
 * many slots, then casts each slot into a public final field. The layout binds no variables or
 * observables, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings writes nothing to the views. The static inflate and bind methods are the entry
 * points, and each one ends in the constructor.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydador.judanbao.R;

/**
 * A ViewDataBinding with no variables: its value lies in the view fields filled once at
 * construction, while a rebind only clears the pending flag.
 */
public class FragmentZptCustomerInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array built by mapBindings; the
     * constructor reads each field back from the same index, so the table and the constructor must
     * change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1; slot 0 is left for the root view, which has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id ll_baseInfo lands in slot 1, and the constructor casts
        // bindings[1] to LinearLayout for llBaseInfo.
        sViewsWithIds.put(R.id.ll_baseInfo, 1);
        sViewsWithIds.put(R.id.tv_baseInfoTxt, 2);
        sViewsWithIds.put(R.id.ll_userName, 3);
        sViewsWithIds.put(R.id.tv_userName_txt, 4);
        sViewsWithIds.put(R.id.iv_userName_start, 5);
        sViewsWithIds.put(R.id.tv_userName, 6);
        sViewsWithIds.put(R.id.iv_customerName_line, 7);
        sViewsWithIds.put(R.id.ll_userPhone, 8);
        sViewsWithIds.put(R.id.tv_userPhone_txt, 9);
        sViewsWithIds.put(R.id.iv_userPhone_start, 10);
        // tv_phone takes slot 11, which the constructor reads back into tvPhone as a TextView.
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.iv_userPhone_line, 12);
        sViewsWithIds.put(R.id.ll_source, 13);
        sViewsWithIds.put(R.id.tv_source_txt, 14);
        sViewsWithIds.put(R.id.iv_source_start, 15);
        sViewsWithIds.put(R.id.tv_source, 16);
        sViewsWithIds.put(R.id.iv_source_line, 17);
        sViewsWithIds.put(R.id.ll_sex, 18);
        sViewsWithIds.put(R.id.tv_sex_txt, 19);
        sViewsWithIds.put(R.id.iv_sex_start, 20);
        sViewsWithIds.put(R.id.tv_sex, 21);
        sViewsWithIds.put(R.id.iv_sex_line, 22);
        // The age row and every row after it list no start image, so each spans four slots instead
        // of the five used by the rows above.
        sViewsWithIds.put(R.id.ll_age, 23);
        sViewsWithIds.put(R.id.tv_age_txt, 24);
        sViewsWithIds.put(R.id.tv_age, 25);
        sViewsWithIds.put(R.id.iv_age_line, 26);
        sViewsWithIds.put(R.id.ll_occupation, 27);
        sViewsWithIds.put(R.id.tv_occupation_txt, 28);
        sViewsWithIds.put(R.id.tv_occupation, 29);
        sViewsWithIds.put(R.id.iv_occupation_line, 30);
        sViewsWithIds.put(R.id.ll_region, 31);
        sViewsWithIds.put(R.id.tv_region_txt, 32);
        sViewsWithIds.put(R.id.tv_region, 33);
        sViewsWithIds.put(R.id.iv_region_line, 34);
        sViewsWithIds.put(R.id.ll_compoundName, 35);
        sViewsWithIds.put(R.id.tv_compoundName_txt, 36);
        sViewsWithIds.put(R.id.et_compoundName, 37);
        sViewsWithIds.put(R.id.iv_compoundName_line, 38);
        sViewsWithIds.put(R.id.ll_address, 39);
        sViewsWithIds.put(R.id.tv_address_txt, 40);
        sViewsWithIds.put(R.id.tv_address, 41);
        sViewsWithIds.put(R.id.iv_address_line, 42);
        sViewsWithIds.put(R.id.ll_saler, 43);
        sViewsWithIds.put(R.id.tv_saler_txt, 44);
        sViewsWithIds.put(R.id.tv_saler, 45);
        sViewsWithIds.put(R.id.iv_saler_line, 46);
        sViewsWithIds.put(R.id.ll_shop, 47);
        sViewsWithIds.put(R.id.tv_shop_txt, 48);
        sViewsWithIds.put(R.id.tv_shop, 49);
        sViewsWithIds.put(R.id.iv_shop_line, 50);
        sViewsWithIds.put(R.id.ll_createTime, 51);
        sViewsWithIds.put(R.id.tv_createTime_txt, 52);
        sViewsWithIds.put(R.id.tv_createTime, 53);
        sViewsWithIds.put(R.id.iv_createTime_line, 54);
        sViewsWithIds.put(R.id.ll_protect, 55);
        sViewsWithIds.put(R.id.tv_protect_txt, 56);
        sViewsWithIds.put(R.id.tv_protect, 57);
        sViewsWithIds.put(R.id.iv_protect_line, 58);
        sViewsWithIds.put(R.id.ll_pictures, 59);
        sViewsWithIds.put(R.id.tv_pictures_txt, 60);
        sViewsWithIds.put(R.id.tv_pictures, 61);
        sViewsWithIds.put(R.id.iv_pictures_line, 62);
        // From slot 63 on, each id stands alone, with no row layout or line image around it in
        // this table.
        sViewsWithIds.put(R.id.liveWith, 63);
        sViewsWithIds.put(R.id.tv_tagTxt_manage, 64);
        sViewsWithIds.put(R.id.tag, 65);
        sViewsWithIds.put(R.id.tv_intentionTxt, 66);
        sViewsWithIds.put(R.id.customerIntent, 67);
        sViewsWithIds.put(R.id.area, 68);
        sViewsWithIds.put(R.id.budget, 69);
        sViewsWithIds.put(R.id.houseType, 70);
        sViewsWithIds.put(R.id.type, 71);
        sViewsWithIds.put(R.id.decorationType, 72);
        sViewsWithIds.put(R.id.decorationDegree, 73);
        sViewsWithIds.put(R.id.preferenceStyle, 74);
        // The highest slot is 75, which is why the constructor asks mapBindings for 76 slots;
        // adding an id here means raising that count as well.
        sViewsWithIds.put(R.id.preferredTone, 75);
    }

    /**
     * The view fields are final and assigned once in the constructor, so they keep pointing at the
     * views of the tree this binding was built on.
     */
    @NonNull
    public final com.view.TextLineView area;
    @NonNull
    public final com.view.TextLineView budget;
    @NonNull
    public final com.view.TextLineView customerIntent;
    @NonNull
    public final com.view.TextLineView decorationDegree;
    @NonNull
    public final com.view.TextLineView decorationType;
    /**
     * Declared and cast as TextView, so any TextView subclass placed at slot 37 in the layout
     * passes the cast.
     */
    @NonNull
    public final android.widget.TextView etCompoundName;
    /**
     * Pending-rebind bits: the field starts at -1 (all bits set), invalidateAll sets it to 1 and
     * executeBindings clears it to 0; each read and write in the methods below happens under the
     * lock on this binding.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.view.TextLineView houseType;
    @NonNull
    public final android.widget.ImageView ivAddressLine;
    @NonNull
    public final android.widget.ImageView ivAgeLine;
    @NonNull
    public final android.widget.ImageView ivCompoundNameLine;
    @NonNull
    public final android.widget.ImageView ivCreateTimeLine;
    @NonNull
    public final android.widget.ImageView ivCustomerNameLine;
    @NonNull
    public final android.widget.ImageView ivOccupationLine;
    @NonNull
    public final android.widget.ImageView ivPicturesLine;
    @NonNull
    public final android.widget.ImageView ivProtectLine;
    @NonNull
    public final android.widget.ImageView ivRegionLine;
    @NonNull
    public final android.widget.ImageView ivSalerLine;
    @NonNull
    public final android.widget.ImageView ivSexLine;
    @NonNull
    public final android.widget.ImageView ivSexStart;
    @NonNull
    public final android.widget.ImageView ivShopLine;
    @NonNull
    public final android.widget.ImageView ivSourceLine;
    @NonNull
    public final android.widget.ImageView ivSourceStart;
    @NonNull
    public final android.widget.ImageView ivUserNameStart;
    @NonNull
    public final android.widget.ImageView ivUserPhoneLine;
    @NonNull
    public final android.widget.ImageView ivUserPhoneStart;
    @NonNull
    public final com.view.TextLineView liveWith;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llAge;
    @NonNull
    public final android.widget.LinearLayout llBaseInfo;
    @NonNull
    public final android.widget.LinearLayout llCompoundName;
    /**
     * The root of the layout: it fills slot 0, which no id in the table uses, and the constructor
     * clears its tag.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llCreateTime;
    @NonNull
    public final android.widget.LinearLayout llOccupation;
    @NonNull
    public final android.widget.LinearLayout llPictures;
    @NonNull
    public final android.widget.LinearLayout llProtect;
    @NonNull
    public final android.widget.LinearLayout llRegion;
    @NonNull
    public final android.widget.LinearLayout llSaler;
    @NonNull
    public final android.widget.LinearLayout llSex;
    @NonNull
    public final android.widget.LinearLayout llShop;
    @NonNull
    public final android.widget.LinearLayout llSource;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llUserPhone;
    @NonNull
    public final com.view.TextLineView preferenceStyle;
    @NonNull
    public final com.view.TextLineView preferredTone;
    @NonNull
    public final com.view.TextLineView tag;
    @NonNull
    public final android.widget.TextView tvAddress;
    /**
     * Each AlignTextView sits in the same run of slots as the TextView that follows it, for
     * example tvAddressTxt at 40 and tvAddress at 41, or tvUserNameTxt at 4 and tvUserName at 6
     * with the start image at 5 between them.
     */
    @NonNull
    public final com.view.textview.AlignTextView tvAddressTxt;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final com.view.textview.AlignTextView tvAgeTxt;
    @NonNull
    public final android.widget.TextView tvBaseInfoTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvCompoundNameTxt;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final com.view.textview.AlignTextView tvCreateTimeTxt;
    @NonNull
    public final android.widget.TextView tvIntentionTxt;
    @NonNull
    public final android.widget.TextView tvOccupation;
    @NonNull
    public final com.view.textview.AlignTextView tvOccupationTxt;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPictures;
    @NonNull
    public final com.view.textview.AlignTextView tvPicturesTxt;
    @NonNull
    public final android.widget.TextView tvProtect;
    @NonNull
    public final com.view.textview.AlignTextView tvProtectTxt;
    @NonNull
    public final android.widget.TextView tvRegion;
    @NonNull
    public final com.view.textview.AlignTextView tvRegionTxt;
    @NonNull
    public final android.widget.TextView tvSaler;
    @NonNull
    public final com.view.textview.AlignTextView tvSalerTxt;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final com.view.textview.AlignTextView tvSexTxt;
    @NonNull
    public final android.widget.TextView tvShop;
    @NonNull
    public final com.view.textview.AlignTextView tvShopTxt;
    @NonNull
    public final android.widget.TextView tvSource;
    @NonNull
    public final com.view.textview.AlignTextView tvSourceTxt;
    @NonNull
    public final android.widget.TextView tvTagTxtManage;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final com.view.textview.AlignTextView tvUserNameTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvUserPhoneTxt;
    @NonNull
    public final com.view.TextLineView type;
    /**
     * Builds the binding over an already inflated tree; bind checks the root's tag before calling
     * here, but the public constructor does no such check itself.
     */
    public FragmentZptCustomerInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Walks the tree from root and returns an array of 76 slots, placing each view whose id
        // appears in sViewsWithIds at its mapped index and the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a view of a different type under
        // that id.
        this.area = (com.view.TextLineView) bindings[68];
        this.budget = (com.view.TextLineView) bindings[69];
        this.customerIntent = (com.view.TextLineView) bindings[67];
        this.decorationDegree = (com.view.TextLineView) bindings[73];
        this.decorationType = (com.view.TextLineView) bindings[72];
        this.etCompoundName = (android.widget.TextView) bindings[37];
        this.houseType = (com.view.TextLineView) bindings[70];
        this.ivAddressLine = (android.widget.ImageView) bindings[42];
        this.ivAgeLine = (android.widget.ImageView) bindings[26];
        this.ivCompoundNameLine = (android.widget.ImageView) bindings[38];
        this.ivCreateTimeLine = (android.widget.ImageView) bindings[54];
        this.ivCustomerNameLine = (android.widget.ImageView) bindings[7];
        this.ivOccupationLine = (android.widget.ImageView) bindings[30];
        this.ivPicturesLine = (android.widget.ImageView) bindings[62];
        this.ivProtectLine = (android.widget.ImageView) bindings[58];
        this.ivRegionLine = (android.widget.ImageView) bindings[34];
        this.ivSalerLine = (android.widget.ImageView) bindings[46];
        this.ivSexLine = (android.widget.ImageView) bindings[22];
        this.ivSexStart = (android.widget.ImageView) bindings[20];
        this.ivShopLine = (android.widget.ImageView) bindings[50];
        this.ivSourceLine = (android.widget.ImageView) bindings[17];
        this.ivSourceStart = (android.widget.ImageView) bindings[15];
        this.ivUserNameStart = (android.widget.ImageView) bindings[5];
        this.ivUserPhoneLine = (android.widget.ImageView) bindings[12];
        this.ivUserPhoneStart = (android.widget.ImageView) bindings[10];
        this.liveWith = (com.view.TextLineView) bindings[63];
        this.llAddress = (android.widget.LinearLayout) bindings[39];
        this.llAge = (android.widget.LinearLayout) bindings[23];
        this.llBaseInfo = (android.widget.LinearLayout) bindings[1];
        this.llCompoundName = (android.widget.LinearLayout) bindings[35];
        this.llContent = (android.widget.LinearLayout) bindings[0];
        // After this, the root's plain tag no longer holds the layout string, so a later bind on
        // this same view fails the check in bind and throws.
        this.llContent.setTag(null);
        this.llCreateTime = (android.widget.LinearLayout) bindings[51];
        this.llOccupation = (android.widget.LinearLayout) bindings[27];
        this.llPictures = (android.widget.LinearLayout) bindings[59];
        this.llProtect = (android.widget.LinearLayout) bindings[55];
        this.llRegion = (android.widget.LinearLayout) bindings[31];
        this.llSaler = (android.widget.LinearLayout) bindings[43];
        this.llSex = (android.widget.LinearLayout) bindings[18];
        this.llShop = (android.widget.LinearLayout) bindings[47];
        this.llSource = (android.widget.LinearLayout) bindings[13];
        this.llUserName = (android.widget.LinearLayout) bindings[3];
        this.llUserPhone = (android.widget.LinearLayout) bindings[8];
        this.preferenceStyle = (com.view.TextLineView) bindings[74];
        this.preferredTone = (com.view.TextLineView) bindings[75];
        this.tag = (com.view.TextLineView) bindings[65];
        this.tvAddress = (android.widget.TextView) bindings[41];
        this.tvAddressTxt = (com.view.textview.AlignTextView) bindings[40];
        this.tvAge = (android.widget.TextView) bindings[25];
        this.tvAgeTxt = (com.view.textview.AlignTextView) bindings[24];
        this.tvBaseInfoTxt = (android.widget.TextView) bindings[2];
        this.tvCompoundNameTxt = (com.view.textview.AlignTextView) bindings[36];
        this.tvCreateTime = (android.widget.TextView) bindings[53];
        this.tvCreateTimeTxt = (com.view.textview.AlignTextView) bindings[52];
        this.tvIntentionTxt = (android.widget.TextView) bindings[66];
        this.tvOccupation = (android.widget.TextView) bindings[29];
        this.tvOccupationTxt = (com.view.textview.AlignTextView) bindings[28];
        this.tvPhone = (android.widget.TextView) bindings[11];
        this.tvPictures = (android.widget.TextView) bindings[61];
        this.tvPicturesTxt = (com.view.textview.AlignTextView) bindings[60];
        this.tvProtect = (android.widget.TextView) bindings[57];
        this.tvProtectTxt = (com.view.textview.AlignTextView) bindings[56];
        this.tvRegion = (android.widget.TextView) bindings[33];
        this.tvRegionTxt = (com.view.textview.AlignTextView) bindings[32];
        this.tvSaler = (android.widget.TextView) bindings[45];
        this.tvSalerTxt = (com.view.textview.AlignTextView) bindings[44];
        this.tvSex = (android.widget.TextView) bindings[21];
        this.tvSexTxt = (com.view.textview.AlignTextView) bindings[19];
        this.tvShop = (android.widget.TextView) bindings[49];
        this.tvShopTxt = (com.view.textview.AlignTextView) bindings[48];
        this.tvSource = (android.widget.TextView) bindings[16];
        this.tvSourceTxt = (com.view.textview.AlignTextView) bindings[14];
        this.tvTagTxtManage = (android.widget.TextView) bindings[64];
        this.tvUserName = (android.widget.TextView) bindings[6];
        this.tvUserNameTxt = (com.view.textview.AlignTextView) bindings[4];
        this.tvUserPhoneTxt = (com.view.textview.AlignTextView) bindings[9];
        this.type = (com.view.TextLineView) bindings[71];
        // Registers this binding on the root view through the base class, so data binding
        // utilities can find the binding from the view.
        setRootTag(root);
        // Marks a rebind as pending right away; with no expressions, the later executeBindings
        // only clears the flag.
        invalidateAll();
    }

    /**
     * Sets the flag to 1, the single bit this binding uses, and then asks the base class to
     * schedule a rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or any invalidateAll until executeBindings resets the flags
     * to 0.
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
     * This layout declares no variables, so the value is ignored and every id is reported as set;
     * nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a change to act on, and returning
     * false keeps the base class from scheduling a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the pending bits and resets them under the lock, which turns hasPendingBindings false;
     * with no bound expressions there is nothing to write to the views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        return;
    }
    /**
     * Uses the default binding component; the parent supplies layout params, and attachToRoot
     * decides whether the new view is added to it.
     */
    @NonNull
    public static FragmentZptCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding itself, so this path does
        // not pass through bind in this class.
        return android.databinding.DataBindingUtil.<FragmentZptCustomerInfoBinding>inflate(inflater, com.cydador.judanbao.R.layout.fragment_zpt_customer_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentZptCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then hands the new root to bind,
        // which checks its layout tag.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.fragment_zpt_customer_info, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view, using the default component.
     */
    @NonNull
    public static FragmentZptCustomerInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentZptCustomerInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this layout's string; a view of another layout,
        // a view already bound here, or an untagged view throws, and for a null tag the message
        // ends in null.
        if (!"layout/fragment_zpt_customer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which walks the tree again.
        return new FragmentZptCustomerInfoBinding(bindingComponent, view);
    }
}
