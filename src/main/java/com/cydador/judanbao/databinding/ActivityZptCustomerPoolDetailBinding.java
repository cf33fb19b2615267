/*
 * Gives an activity typed references to the views of the customer-pool detail layout, so it can
 * reach them without repeated lookups. Callers get an instance through the static inflate or bind
 * methods. These either inflate the layout resource or wrap an existing root view whose tag
 * matches the expected layout tag, and then run the constructor. The constructor has
 * ViewDataBinding.mapBindings walk the view tree once and fill a 103-slot array, using
 * sViewsWithIds to put each listed view at its index, then casts every slot into a final field.
 * The only mutable state is a dirty-flag word guarded by the instance lock; no variables or
 * expressions are bound, so a rebind just clears those flags.
 */
package com.cydador.judanbao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.judanbao.R;

/**
 * Every public field is final and set once in the constructor, so a field's view cannot be swapped
 * later; to reach a different view, add an id to the layout, give it a new index and field, and
 * cast it in the constructor.
 */
@SuppressWarnings("unchecked")
public class ActivityZptCustomerPoolDetailBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are mapped to nested binding objects
     * by this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 has no entry
     * here because the constructor reads the root view from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices run without gaps from 1 to 102, and each one must be unique and below the array
        // size of 103 passed to mapBindings. For example, R.id.tv_phone maps to 15, so
        // bindings[15] becomes tvPhone. Reusing an index would make two ids compete for one slot,
        // and an index of 103 or above would not fit the array.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.ll_baseInfo, 5);
        sViewsWithIds.put(R.id.tv_baseInfoTxt, 6);
        sViewsWithIds.put(R.id.ll_userName, 7);
        sViewsWithIds.put(R.id.tv_userName_txt, 8);
        sViewsWithIds.put(R.id.iv_userName_start, 9);
        sViewsWithIds.put(R.id.tv_userName, 10);
        sViewsWithIds.put(R.id.iv_customerName_line, 11);
        sViewsWithIds.put(R.id.ll_userPhone, 12);
        sViewsWithIds.put(R.id.tv_userPhone_txt, 13);
        sViewsWithIds.put(R.id.iv_userPhone_start, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.iv_userPhone_line, 16);
        sViewsWithIds.put(R.id.ll_sex, 17);
        sViewsWithIds.put(R.id.tv_sex_txt, 18);
        sViewsWithIds.put(R.id.iv_sex_start, 19);
        sViewsWithIds.put(R.id.tv_sex, 20);
        sViewsWithIds.put(R.id.iv_sex_line, 21);
        sViewsWithIds.put(R.id.ll_age, 22);
        sViewsWithIds.put(R.id.tv_age_txt, 23);
        sViewsWithIds.put(R.id.tv_age, 24);
        sViewsWithIds.put(R.id.iv_age_line, 25);
        sViewsWithIds.put(R.id.ll_occupation, 26);
        sViewsWithIds.put(R.id.tv_occupation_txt, 27);
        sViewsWithIds.put(R.id.tv_occupation, 28);
        sViewsWithIds.put(R.id.iv_occupation_line, 29);
        sViewsWithIds.put(R.id.ll_region, 30);
        sViewsWithIds.put(R.id.tv_region_txt, 31);
        sViewsWithIds.put(R.id.tv_region, 32);
        sViewsWithIds.put(R.id.iv_region_line, 33);
        sViewsWithIds.put(R.id.ll_compoundName, 34);
        sViewsWithIds.put(R.id.tv_compoundName_txt, 35);
        sViewsWithIds.put(R.id.et_compoundName, 36);
        sViewsWithIds.put(R.id.iv_compoundName_line, 37);
        sViewsWithIds.put(R.id.ll_sourceType, 38);
        sViewsWithIds.put(R.id.tv_sourceType_txt, 39);
        sViewsWithIds.put(R.id.tv_sourceType, 40);
        sViewsWithIds.put(R.id.iv_sourceType_line, 41);
        sViewsWithIds.put(R.id.ll_saler, 42);
        sViewsWithIds.put(R.id.tv_saler_txt, 43);
        sViewsWithIds.put(R.id.tv_saler, 44);
        sViewsWithIds.put(R.id.iv_saler_line, 45);
        sViewsWithIds.put(R.id.ll_shop, 46);
        sViewsWithIds.put(R.id.tv_shop_txt, 47);
        sViewsWithIds.put(R.id.tv_shop, 48);
        sViewsWithIds.put(R.id.iv_shop_line, 49);
        sViewsWithIds.put(R.id.ll_createTime, 50);
        sViewsWithIds.put(R.id.tv_createTime_txt, 51);
        sViewsWithIds.put(R.id.tv_createTime, 52);
        sViewsWithIds.put(R.id.iv_createTime_line, 53);
        sViewsWithIds.put(R.id.ll_protect, 54);
        sViewsWithIds.put(R.id.tv_protect_txt, 55);
        sViewsWithIds.put(R.id.tv_protect, 56);
        sViewsWithIds.put(R.id.tv_tagTxt_manage, 57);
        sViewsWithIds.put(R.id.ll_tag, 58);
        sViewsWithIds.put(R.id.tv_tag_txt, 59);
        sViewsWithIds.put(R.id.iv_tag_start, 60);
        sViewsWithIds.put(R.id.tv_tag, 61);
        sViewsWithIds.put(R.id.tv_intentionTxt, 62);
        sViewsWithIds.put(R.id.ll_customerIntent, 63);
        sViewsWithIds.put(R.id.tv_customerIntent_txt, 64);
        sViewsWithIds.put(R.id.tv_customerIntent, 65);
        sViewsWithIds.put(R.id.iv_customerIntent_line, 66);
        sViewsWithIds.put(R.id.ll_area, 67);
        sViewsWithIds.put(R.id.tv_area_txt, 68);
        sViewsWithIds.put(R.id.tv_area, 69);
        sViewsWithIds.put(R.id.iv_area_line, 70);
        sViewsWithIds.put(R.id.ll_budget, 71);
        sViewsWithIds.put(R.id.tv_budget_txt, 72);
        sViewsWithIds.put(R.id.tv_budget, 73);
        sViewsWithIds.put(R.id.iv_budget_line, 74);
        sViewsWithIds.put(R.id.ll_houseType, 75);
        sViewsWithIds.put(R.id.tv_houseType_txt, 76);
        sViewsWithIds.put(R.id.tv_houseType, 77);
        sViewsWithIds.put(R.id.iv_houseType_line, 78);
        sViewsWithIds.put(R.id.ll_type, 79);
        sViewsWithIds.put(R.id.tv_type_txt, 80);
        sViewsWithIds.put(R.id.tv_type, 81);
        sViewsWithIds.put(R.id.iv_type_line, 82);
        // This is the highest index, which is why the constructor asks mapBindings for 103 slots;
        // a new entry with index 103 also needs that size raised.
        sViewsWithIds.put(R.id.ll_decorationType, 83);
        sViewsWithIds.put(R.id.tv_decorationType_txt, 84);
        sViewsWithIds.put(R.id.tv_decorationType, 85);
        sViewsWithIds.put(R.id.iv_decorationType_line, 86);
        sViewsWithIds.put(R.id.ll_decorationDegree, 87);
        sViewsWithIds.put(R.id.tv_decorationDegree_txt, 88);
        sViewsWithIds.put(R.id.tv_decorationDegree, 89);
        sViewsWithIds.put(R.id.iv_decorationDegree_line, 90);
        sViewsWithIds.put(R.id.ll_preferenceStyle, 91);
        sViewsWithIds.put(R.id.tv_preferenceStyle_txt, 92);
        sViewsWithIds.put(R.id.tv_preferenceStyle, 93);
        sViewsWithIds.put(R.id.iv_preferenceStyle_line, 94);
        sViewsWithIds.put(R.id.ll_preferredTone, 95);
        sViewsWithIds.put(R.id.tv_preferredTone_txt, 96);
        sViewsWithIds.put(R.id.tv_preferredTone, 97);
        sViewsWithIds.put(R.id.iv_preferredTone_line, 98);
        sViewsWithIds.put(R.id.iv_bottom_line, 99);
        sViewsWithIds.put(R.id.ll_bottom, 100);
        sViewsWithIds.put(R.id.tv_allocation, 101);
        sViewsWithIds.put(R.id.tv_del, 102);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Declared as a plain TextView and cast to that type in the constructor, so the layout widget
     * behind et_compoundName must be a TextView or a subclass of it.
     */
    @NonNull
    public final android.widget.TextView etCompoundName;
    @NonNull
    public final android.widget.ImageView ivAgeLine;
    @NonNull
    public final android.widget.ImageView ivAreaLine;
    @NonNull
    public final android.widget.ImageView ivBottomLine;
    @NonNull
    public final android.widget.ImageView ivBudgetLine;
    @NonNull
    public final android.widget.ImageView ivCompoundNameLine;
    @NonNull
    public final android.widget.ImageView ivCreateTimeLine;
    @NonNull
    public final android.widget.ImageView ivCustomerIntentLine;
    @NonNull
    public final android.widget.ImageView ivCustomerNameLine;
    @NonNull
    public final android.widget.ImageView ivDecorationDegreeLine;
    @NonNull
    public final android.widget.ImageView ivDecorationTypeLine;
    @NonNull
    public final android.widget.ImageView ivHouseTypeLine;
    @NonNull
    public final android.widget.ImageView ivOccupationLine;
    @NonNull
    public final android.widget.ImageView ivPreferenceStyleLine;
    @NonNull
    public final android.widget.ImageView ivPreferredToneLine;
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
    public final android.widget.ImageView ivSourceTypeLine;
    @NonNull
    public final android.widget.ImageView ivTagStart;
    @NonNull
    public final android.widget.ImageView ivTypeLine;
    @NonNull
    public final android.widget.ImageView ivUserNameStart;
    @NonNull
    public final android.widget.ImageView ivUserPhoneLine;
    @NonNull
    public final android.widget.ImageView ivUserPhoneStart;
    @NonNull
    public final android.widget.LinearLayout llAge;
    @NonNull
    public final android.widget.LinearLayout llArea;
    @NonNull
    public final android.widget.LinearLayout llBaseInfo;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llBudget;
    @NonNull
    public final android.widget.LinearLayout llCompoundName;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llCreateTime;
    @NonNull
    public final android.widget.LinearLayout llCustomerIntent;
    @NonNull
    public final android.widget.LinearLayout llDecorationDegree;
    @NonNull
    public final android.widget.LinearLayout llDecorationType;
    @NonNull
    public final android.widget.LinearLayout llHouseType;
    @NonNull
    public final android.widget.LinearLayout llOccupation;
    @NonNull
    public final android.widget.LinearLayout llPreferenceStyle;
    @NonNull
    public final android.widget.LinearLayout llPreferredTone;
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
    public final android.widget.LinearLayout llSourceType;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    public final android.widget.LinearLayout llType;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llUserPhone;
    /**
     * Root of the layout, read from slot 0; it has no entry in sViewsWithIds, and the constructor
     * clears its plain tag after mapping.
     */
    @NonNull
    public final android.widget.RelativeLayout mainContent;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAge;
    /**
     * The label views use com.view.textview.AlignTextView while their value views are plain
     * TextViews; if the layout changes a widget's class, the matching cast in the constructor
     * throws ClassCastException.
     */
    @NonNull
    public final com.view.textview.AlignTextView tvAgeTxt;
    @NonNull
    public final android.widget.TextView tvAllocation;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final com.view.textview.AlignTextView tvAreaTxt;
    @NonNull
    public final android.widget.TextView tvBaseInfoTxt;
    @NonNull
    public final android.widget.TextView tvBudget;
    @NonNull
    public final com.view.textview.AlignTextView tvBudgetTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvCompoundNameTxt;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final com.view.textview.AlignTextView tvCreateTimeTxt;
    @NonNull
    public final android.widget.TextView tvCustomerIntent;
    @NonNull
    public final com.view.textview.AlignTextView tvCustomerIntentTxt;
    @NonNull
    public final android.widget.TextView tvDecorationDegree;
    @NonNull
    public final com.view.textview.AlignTextView tvDecorationDegreeTxt;
    @NonNull
    public final android.widget.TextView tvDecorationType;
    @NonNull
    public final com.view.textview.AlignTextView tvDecorationTypeTxt;
    @NonNull
    public final android.widget.TextView tvDel;
    @NonNull
    public final android.widget.TextView tvHouseType;
    @NonNull
    public final com.view.textview.AlignTextView tvHouseTypeTxt;
    @NonNull
    public final android.widget.TextView tvIntentionTxt;
    @NonNull
    public final android.widget.TextView tvOccupation;
    @NonNull
    public final com.view.textview.AlignTextView tvOccupationTxt;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPreferenceStyle;
    @NonNull
    public final com.view.textview.AlignTextView tvPreferenceStyleTxt;
    @NonNull
    public final android.widget.TextView tvPreferredTone;
    @NonNull
    public final com.view.textview.AlignTextView tvPreferredToneTxt;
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
    public final android.widget.TextView tvSourceType;
    @NonNull
    public final com.view.textview.AlignTextView tvSourceTypeTxt;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final com.view.textview.AlignTextView tvTagTxt;
    @NonNull
    public final android.widget.TextView tvTagTxtManage;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final com.view.textview.AlignTextView tvTypeTxt;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final com.view.textview.AlignTextView tvUserNameTxt;
    @NonNull
    public final com.view.textview.AlignTextView tvUserPhoneTxt;

    /**
     * Runs only after bind has checked the root tag; reaching it directly with some other view
     * skips that check, and a wrong tree shows up as null or mistyped slots.
     */
    public ActivityZptCustomerPoolDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells ViewDataBinding that this binding watches no observable local fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array sized 103; each view whose id appears in
        // sViewsWithIds lands at its mapped index, and the root lands at 0. A listed id missing
        // from the layout leaves its slot null, and the matching @NonNull field is then null
        // despite the annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds);
        // Each cast below must match the widget class in the layout; a mismatch throws
        // ClassCastException here and no binding object is returned.
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.etCompoundName = (android.widget.TextView) bindings[36];
        this.ivAgeLine = (android.widget.ImageView) bindings[25];
        this.ivAreaLine = (android.widget.ImageView) bindings[70];
        this.ivBottomLine = (android.widget.ImageView) bindings[99];
        this.ivBudgetLine = (android.widget.ImageView) bindings[74];
        this.ivCompoundNameLine = (android.widget.ImageView) bindings[37];
        this.ivCreateTimeLine = (android.widget.ImageView) bindings[53];
        this.ivCustomerIntentLine = (android.widget.ImageView) bindings[66];
        this.ivCustomerNameLine = (android.widget.ImageView) bindings[11];
        this.ivDecorationDegreeLine = (android.widget.ImageView) bindings[90];
        this.ivDecorationTypeLine = (android.widget.ImageView) bindings[86];
        this.ivHouseTypeLine = (android.widget.ImageView) bindings[78];
        this.ivOccupationLine = (android.widget.ImageView) bindings[29];
        this.ivPreferenceStyleLine = (android.widget.ImageView) bindings[94];
        this.ivPreferredToneLine = (android.widget.ImageView) bindings[98];
        this.ivRegionLine = (android.widget.ImageView) bindings[33];
        this.ivSalerLine = (android.widget.ImageView) bindings[45];
        this.ivSexLine = (android.widget.ImageView) bindings[21];
        this.ivSexStart = (android.widget.ImageView) bindings[19];
        this.ivShopLine = (android.widget.ImageView) bindings[49];
        this.ivSourceTypeLine = (android.widget.ImageView) bindings[41];
        this.ivTagStart = (android.widget.ImageView) bindings[60];
        this.ivTypeLine = (android.widget.ImageView) bindings[82];
        this.ivUserNameStart = (android.widget.ImageView) bindings[9];
        this.ivUserPhoneLine = (android.widget.ImageView) bindings[16];
        this.ivUserPhoneStart = (android.widget.ImageView) bindings[14];
        this.llAge = (android.widget.LinearLayout) bindings[22];
        this.llArea = (android.widget.LinearLayout) bindings[67];
        this.llBaseInfo = (android.widget.LinearLayout) bindings[5];
        this.llBottom = (android.widget.LinearLayout) bindings[100];
        this.llBudget = (android.widget.LinearLayout) bindings[71];
        this.llCompoundName = (android.widget.LinearLayout) bindings[34];
        this.llContent = (android.widget.LinearLayout) bindings[4];
        this.llCreateTime = (android.widget.LinearLayout) bindings[50];
        this.llCustomerIntent = (android.widget.LinearLayout) bindings[63];
        this.llDecorationDegree = (android.widget.LinearLayout) bindings[87];
        this.llDecorationType = (android.widget.LinearLayout) bindings[83];
        this.llHouseType = (android.widget.LinearLayout) bindings[75];
        this.llOccupation = (android.widget.LinearLayout) bindings[26];
        this.llPreferenceStyle = (android.widget.LinearLayout) bindings[91];
        this.llPreferredTone = (android.widget.LinearLayout) bindings[95];
        this.llProtect = (android.widget.LinearLayout) bindings[54];
        this.llRegion = (android.widget.LinearLayout) bindings[30];
        this.llSaler = (android.widget.LinearLayout) bindings[42];
        this.llSex = (android.widget.LinearLayout) bindings[17];
        this.llShop = (android.widget.LinearLayout) bindings[46];
        this.llSourceType = (android.widget.LinearLayout) bindings[38];
        this.llTag = (android.widget.LinearLayout) bindings[58];
        this.llType = (android.widget.LinearLayout) bindings[79];
        this.llUserName = (android.widget.LinearLayout) bindings[7];
        this.llUserPhone = (android.widget.LinearLayout) bindings[12];
        this.mainContent = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it; bind checks this tag before
        // construction.
        this.mainContent.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvAge = (android.widget.TextView) bindings[24];
        this.tvAgeTxt = (com.view.textview.AlignTextView) bindings[23];
        this.tvAllocation = (android.widget.TextView) bindings[101];
        this.tvArea = (android.widget.TextView) bindings[69];
        this.tvAreaTxt = (com.view.textview.AlignTextView) bindings[68];
        this.tvBaseInfoTxt = (android.widget.TextView) bindings[6];
        this.tvBudget = (android.widget.TextView) bindings[73];
        this.tvBudgetTxt = (com.view.textview.AlignTextView) bindings[72];
        this.tvCompoundNameTxt = (com.view.textview.AlignTextView) bindings[35];
        this.tvCreateTime = (android.widget.TextView) bindings[52];
        this.tvCreateTimeTxt = (com.view.textview.AlignTextView) bindings[51];
        this.tvCustomerIntent = (android.widget.TextView) bindings[65];
        this.tvCustomerIntentTxt = (com.view.textview.AlignTextView) bindings[64];
        this.tvDecorationDegree = (android.widget.TextView) bindings[89];
        this.tvDecorationDegreeTxt = (com.view.textview.AlignTextView) bindings[88];
        this.tvDecorationType = (android.widget.TextView) bindings[85];
        this.tvDecorationTypeTxt = (com.view.textview.AlignTextView) bindings[84];
        this.tvDel = (android.widget.TextView) bindings[102];
        this.tvHouseType = (android.widget.TextView) bindings[77];
        this.tvHouseTypeTxt = (com.view.textview.AlignTextView) bindings[76];
        this.tvIntentionTxt = (android.widget.TextView) bindings[62];
        this.tvOccupation = (android.widget.TextView) bindings[28];
        this.tvOccupationTxt = (com.view.textview.AlignTextView) bindings[27];
        this.tvPhone = (android.widget.TextView) bindings[15];
        this.tvPreferenceStyle = (android.widget.TextView) bindings[93];
        this.tvPreferenceStyleTxt = (com.view.textview.AlignTextView) bindings[92];
        this.tvPreferredTone = (android.widget.TextView) bindings[97];
        this.tvPreferredToneTxt = (com.view.textview.AlignTextView) bindings[96];
        this.tvProtect = (android.widget.TextView) bindings[56];
        this.tvProtectTxt = (com.view.textview.AlignTextView) bindings[55];
        this.tvRegion = (android.widget.TextView) bindings[32];
        this.tvRegionTxt = (com.view.textview.AlignTextView) bindings[31];
        this.tvSaler = (android.widget.TextView) bindings[44];
        this.tvSalerTxt = (com.view.textview.AlignTextView) bindings[43];
        this.tvSex = (android.widget.TextView) bindings[20];
        this.tvSexTxt = (com.view.textview.AlignTextView) bindings[18];
        this.tvShop = (android.widget.TextView) bindings[48];
        this.tvShopTxt = (com.view.textview.AlignTextView) bindings[47];
        this.tvSourceType = (android.widget.TextView) bindings[40];
        this.tvSourceTypeTxt = (com.view.textview.AlignTextView) bindings[39];
        this.tvTag = (android.widget.TextView) bindings[61];
        this.tvTagTxt = (com.view.textview.AlignTextView) bindings[59];
        this.tvTagTxtManage = (android.widget.TextView) bindings[57];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvType = (android.widget.TextView) bindings[81];
        this.tvTypeTxt = (com.view.textview.AlignTextView) bindings[80];
        this.tvUserName = (android.widget.TextView) bindings[10];
        this.tvUserNameTxt = (com.view.textview.AlignTextView) bindings[8];
        this.tvUserPhoneTxt = (com.view.textview.AlignTextView) bindings[13];
        // Attaches this binding to the root view so later DataBindingUtil lookups on that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing under the instance lock keeps this store from racing with
                // executeBindings, which reads and zeroes the same field under the same lock.
                mDirtyFlags = 0x1l;
        }
        // Called outside the synchronized block so the rebind scheduling does not hold this
        // binding's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the passed id and value are ignored and
        // true is returned for any id, including unknown ones.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a concurrent invalidateAll either
            // lands before the read and is consumed here, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityZptCustomerPoolDetailBinding)android.databinding.DataBindingUtil.<ActivityZptCustomerPoolDetailBinding>inflate(inflater, com.cydador.judanbao.R.layout.activity_zpt_customer_pool_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Variant for callers with no parent view; it picks the default component and forwards to
        // the overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's XML layout params are
        // not resolved against any container. The detached root is then passed to bind, which
        // checks its tag before construction.
        return bind(inflater.inflate(com.cydador.judanbao.R.layout.activity_zpt_customer_pool_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding bind(@NonNull View view) {
        // Convenience overload that supplies the default component to the checking bind below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptCustomerPoolDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry exactly the string tag
        // "layout/activity_zpt_customer_pool_detail_0"; equals is called on the literal, so a null
        // tag fails without a NullPointerException. A view from any other layout, or with a null
        // or changed tag, is rejected.
        if (!"layout/activity_zpt_customer_pool_detail_0".equals(view.getTag())) {
            // The exception message includes the actual tag value, which helps tell which layout
            // or state the view came from.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the tree, casts every field, attaches the binding to the root and
        // schedules the first rebind.
        return new ActivityZptCustomerPoolDetailBinding(bindingComponent, view);
    }
}
