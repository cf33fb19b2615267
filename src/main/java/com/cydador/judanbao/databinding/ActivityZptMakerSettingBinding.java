/*
 * Binds the activity_zpt_maker_setting layout to typed view fields. A static table gives each view
 * id a slot number. The constructor has the data binding library fill a 73-slot array from the
 * inflated view tree, then casts each slot into a public final field. The static inflate and bind
 * helpers all end in that constructor. The layout declares no variables or observable fields, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings just clears
 * that state. Callers read the fields, such as the reward switches, edit texts, radio groups and
 * confirm button, directly.
 */
package com.cydador.judanbao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.cydador.judanbao.R;

public class ActivityZptMakerSettingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means mapBindings gets no included-layout table, so no nested bindings are created for
     * this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are R.id values and values are slot indices in the array mapBindings returns. Slot 0 is
     * kept for the root, so ids start at 1. Each index must match the cast in the constructor.
     * Adding a view takes a new entry here, a field, a cast and a larger slot count in
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.shop_tv, 5);
        sViewsWithIds.put(R.id.tv_select_shop, 6);
        sViewsWithIds.put(R.id.sv_recruit, 7);
        sViewsWithIds.put(R.id.sv_customer_reward, 8);
        sViewsWithIds.put(R.id.sv_reserve_order_reward, 9);
        sViewsWithIds.put(R.id.sv_first_reward, 10);
        sViewsWithIds.put(R.id.rl_first_reward_setting, 11);
        sViewsWithIds.put(R.id.tv_first_type_tag, 12);
        sViewsWithIds.put(R.id.rg_first_pro_select, 13);
        sViewsWithIds.put(R.id.ck_first_pro_select, 14);
        sViewsWithIds.put(R.id.ck_first_amount_select, 15);
        sViewsWithIds.put(R.id.sv_second_reward, 16);
        sViewsWithIds.put(R.id.rl_second_reward_setting, 17);
        sViewsWithIds.put(R.id.tv_second_type_tag, 18);
        sViewsWithIds.put(R.id.rg_second_pro_select, 19);
        sViewsWithIds.put(R.id.ck_second_pro_select, 20);
        sViewsWithIds.put(R.id.ck_second_amount_select, 21);
        sViewsWithIds.put(R.id.sv_third_reward, 22);
        sViewsWithIds.put(R.id.rl_third_reward_setting, 23);
        sViewsWithIds.put(R.id.tv_third_type_tag, 24);
        sViewsWithIds.put(R.id.rg_third_pro_select, 25);
        sViewsWithIds.put(R.id.ck_third_pro_select, 26);
        sViewsWithIds.put(R.id.ck_third_amount_select, 27);
        sViewsWithIds.put(R.id.protection_tv_tag, 28);
        sViewsWithIds.put(R.id.protection_tv, 29);
        sViewsWithIds.put(R.id.day_tag1, 30);
        sViewsWithIds.put(R.id.protection_switchview, 31);
        sViewsWithIds.put(R.id.iv_long_period, 32);
        sViewsWithIds.put(R.id.fixed_period_tv_tag, 33);
        sViewsWithIds.put(R.id.et_fixed_period, 34);
        sViewsWithIds.put(R.id.day_tag2, 35);
        sViewsWithIds.put(R.id.iv_fixed_period, 36);
        sViewsWithIds.put(R.id.commission_tv_tag, 37);
        sViewsWithIds.put(R.id.rl_customer_reward, 38);
        sViewsWithIds.put(R.id.edt_customer_reward, 39);
        sViewsWithIds.put(R.id.yuan, 40);
        sViewsWithIds.put(R.id.rl_reserve_order_reward, 41);
        sViewsWithIds.put(R.id.edt_order_reward, 42);
        sViewsWithIds.put(R.id.percent1, 43);
        sViewsWithIds.put(R.id.rl_first_reward_pro, 44);
        sViewsWithIds.put(R.id.edt_first_reward_pro, 45);
        sViewsWithIds.put(R.id.percent2, 46);
        sViewsWithIds.put(R.id.rl_first_reward_dingjin, 47);
        sViewsWithIds.put(R.id.edt_first_reward_dingjin, 48);
        sViewsWithIds.put(R.id.tv_first_reward_dingjin_yuan, 49);
        sViewsWithIds.put(R.id.rl_first_reward_weikuan, 50);
        sViewsWithIds.put(R.id.edt_first_reward_weikuan, 51);
        sViewsWithIds.put(R.id.tv_first_reward_weikuan_yuan, 52);
        sViewsWithIds.put(R.id.rl_second_reward_pro, 53);
        sViewsWithIds.put(R.id.edt_second_reward_pro, 54);
        sViewsWithIds.put(R.id.percent3, 55);
        sViewsWithIds.put(R.id.tv_commission_setting, 56);
        sViewsWithIds.put(R.id.rl_second_reward_dingjin, 57);
        sViewsWithIds.put(R.id.edt_second_reward_dingjin, 58);
        sViewsWithIds.put(R.id.tv_second_reward_dingjin_yuan, 59);
        sViewsWithIds.put(R.id.rl_second_reward_weikuan, 60);
        sViewsWithIds.put(R.id.edt_second_reward_weikuan, 61);
        sViewsWithIds.put(R.id.tv_second_reward_weikuan_yuan, 62);
        sViewsWithIds.put(R.id.rl_third_reward_pro, 63);
        sViewsWithIds.put(R.id.edt_third_reward_pro, 64);
        sViewsWithIds.put(R.id.percent4, 65);
        sViewsWithIds.put(R.id.rl_third_reward_dingjin, 66);
        sViewsWithIds.put(R.id.edt_third_reward_dingjin, 67);
        sViewsWithIds.put(R.id.tv_third_reward_dingjin_yuan, 68);
        sViewsWithIds.put(R.id.rl_third_reward_weikuan, 69);
        sViewsWithIds.put(R.id.edt_third_reward_weikuan, 70);
        sViewsWithIds.put(R.id.tv_third_reward_weikuan_yuan, 71);
        sViewsWithIds.put(R.id.btn_confirm, 72);
    }
    /**
     * Starts with all 64 bits set (-1L), so the binding counts as pending from the moment it
     * exists. invalidateAll narrows this to bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final RadioButton ckFirstAmountSelect;
    @NonNull
    public final RadioButton ckFirstProSelect;
    @NonNull
    public final RadioButton ckSecondAmountSelect;
    @NonNull
    public final RadioButton ckSecondProSelect;
    @NonNull
    public final RadioButton ckThirdAmountSelect;
    @NonNull
    public final RadioButton ckThirdProSelect;
    @NonNull
    public final TextView commissionTvTag;
    @NonNull
    public final TextView dayTag1;
    @NonNull
    public final TextView dayTag2;
    @NonNull
    public final EditText edtCustomerReward;
    @NonNull
    public final EditText edtFirstRewardDingjin;
    @NonNull
    public final EditText edtFirstRewardPro;
    @NonNull
    public final EditText edtFirstRewardWeikuan;
    @NonNull
    public final EditText edtOrderReward;
    @NonNull
    public final EditText edtSecondRewardDingjin;
    @NonNull
    public final EditText edtSecondRewardPro;
    @NonNull
    public final EditText edtSecondRewardWeikuan;
    @NonNull
    public final EditText edtThirdRewardDingjin;
    @NonNull
    public final EditText edtThirdRewardPro;
    @NonNull
    public final EditText edtThirdRewardWeikuan;
    @NonNull
    public final EditText etFixedPeriod;
    @NonNull
    public final TextView fixedPeriodTvTag;
    @NonNull
    public final ImageView ivFixedPeriod;
    @NonNull
    public final ImageView ivLongPeriod;
    /**
     * The layout root has no id here, so it is kept private; callers reach it through the base
     * class's getRoot().
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView percent1;
    @NonNull
    public final TextView percent2;
    @NonNull
    public final TextView percent3;
    @NonNull
    public final TextView percent4;
    @NonNull
    public final SwitchView protectionSwitchview;
    @NonNull
    public final EditText protectionTv;
    @NonNull
    public final TextView protectionTvTag;
    @NonNull
    public final RadioGroup rgFirstProSelect;
    @NonNull
    public final RadioGroup rgSecondProSelect;
    @NonNull
    public final RadioGroup rgThirdProSelect;
    @NonNull
    public final RelativeLayout rlCustomerReward;
    @NonNull
    public final RelativeLayout rlFirstRewardDingjin;
    @NonNull
    public final RelativeLayout rlFirstRewardPro;
    @NonNull
    public final RelativeLayout rlFirstRewardSetting;
    @NonNull
    public final RelativeLayout rlFirstRewardWeikuan;
    @NonNull
    public final RelativeLayout rlReserveOrderReward;
    @NonNull
    public final RelativeLayout rlSecondRewardDingjin;
    @NonNull
    public final RelativeLayout rlSecondRewardPro;
    @NonNull
    public final RelativeLayout rlSecondRewardSetting;
    @NonNull
    public final RelativeLayout rlSecondRewardWeikuan;
    @NonNull
    public final RelativeLayout rlThirdRewardDingjin;
    @NonNull
    public final RelativeLayout rlThirdRewardPro;
    @NonNull
    public final RelativeLayout rlThirdRewardSetting;
    @NonNull
    public final RelativeLayout rlThirdRewardWeikuan;
    @NonNull
    public final TextView shopTv;
    @NonNull
    public final SwitchView svCustomerReward;
    @NonNull
    public final SwitchView svFirstReward;
    @NonNull
    public final SwitchView svRecruit;
    @NonNull
    public final SwitchView svReserveOrderReward;
    @NonNull
    public final SwitchView svSecondReward;
    @NonNull
    public final SwitchView svThirdReward;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCommissionSetting;
    @NonNull
    public final TextView tvFirstRewardDingjinYuan;
    @NonNull
    public final TextView tvFirstRewardWeikuanYuan;
    @NonNull
    public final TextView tvFirstTypeTag;
    @NonNull
    public final TextView tvSecondRewardDingjinYuan;
    @NonNull
    public final TextView tvSecondRewardWeikuanYuan;
    @NonNull
    public final TextView tvSecondTypeTag;
    @NonNull
    public final TextView tvSelectShop;
    @NonNull
    public final TextView tvThirdRewardDingjinYuan;
    @NonNull
    public final TextView tvThirdRewardWeikuanYuan;
    @NonNull
    public final TextView tvThirdTypeTag;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView yuan;

    public ActivityZptMakerSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable local fields, zero here, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its slot, with the root at slot 0. The count 73 covers slot 0 plus the
        // 72 ids. If the view at a slot is not of the type cast below, the constructor fails with
        // a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btnConfirm = (Button) bindings[72];
        this.ckFirstAmountSelect = (RadioButton) bindings[15];
        this.ckFirstProSelect = (RadioButton) bindings[14];
        this.ckSecondAmountSelect = (RadioButton) bindings[21];
        this.ckSecondProSelect = (RadioButton) bindings[20];
        this.ckThirdAmountSelect = (RadioButton) bindings[27];
        this.ckThirdProSelect = (RadioButton) bindings[26];
        this.commissionTvTag = (TextView) bindings[37];
        this.dayTag1 = (TextView) bindings[30];
        this.dayTag2 = (TextView) bindings[35];
        this.edtCustomerReward = (EditText) bindings[39];
        this.edtFirstRewardDingjin = (EditText) bindings[48];
        this.edtFirstRewardPro = (EditText) bindings[45];
        this.edtFirstRewardWeikuan = (EditText) bindings[51];
        this.edtOrderReward = (EditText) bindings[42];
        this.edtSecondRewardDingjin = (EditText) bindings[58];
        this.edtSecondRewardPro = (EditText) bindings[54];
        this.edtSecondRewardWeikuan = (EditText) bindings[61];
        this.edtThirdRewardDingjin = (EditText) bindings[67];
        this.edtThirdRewardPro = (EditText) bindings[64];
        this.edtThirdRewardWeikuan = (EditText) bindings[70];
        this.etFixedPeriod = (EditText) bindings[34];
        this.fixedPeriodTvTag = (TextView) bindings[33];
        this.ivFixedPeriod = (ImageView) bindings[36];
        this.ivLongPeriod = (ImageView) bindings[32];
        // Slot 0 is the root view that bind() checked.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag that held the layout marker. Calling bind() a second time on the
        // same view then sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.percent1 = (TextView) bindings[43];
        this.percent2 = (TextView) bindings[46];
        this.percent3 = (TextView) bindings[55];
        this.percent4 = (TextView) bindings[65];
        this.protectionSwitchview = (SwitchView) bindings[31];
        this.protectionTv = (EditText) bindings[29];
        this.protectionTvTag = (TextView) bindings[28];
        this.rgFirstProSelect = (RadioGroup) bindings[13];
        this.rgSecondProSelect = (RadioGroup) bindings[19];
        this.rgThirdProSelect = (RadioGroup) bindings[25];
        this.rlCustomerReward = (RelativeLayout) bindings[38];
        this.rlFirstRewardDingjin = (RelativeLayout) bindings[47];
        this.rlFirstRewardPro = (RelativeLayout) bindings[44];
        this.rlFirstRewardSetting = (RelativeLayout) bindings[11];
        this.rlFirstRewardWeikuan = (RelativeLayout) bindings[50];
        this.rlReserveOrderReward = (RelativeLayout) bindings[41];
        this.rlSecondRewardDingjin = (RelativeLayout) bindings[57];
        this.rlSecondRewardPro = (RelativeLayout) bindings[53];
        this.rlSecondRewardSetting = (RelativeLayout) bindings[17];
        this.rlSecondRewardWeikuan = (RelativeLayout) bindings[60];
        this.rlThirdRewardDingjin = (RelativeLayout) bindings[66];
        this.rlThirdRewardPro = (RelativeLayout) bindings[63];
        this.rlThirdRewardSetting = (RelativeLayout) bindings[23];
        this.rlThirdRewardWeikuan = (RelativeLayout) bindings[69];
        this.shopTv = (TextView) bindings[5];
        this.svCustomerReward = (SwitchView) bindings[8];
        this.svFirstReward = (SwitchView) bindings[10];
        this.svRecruit = (SwitchView) bindings[7];
        this.svReserveOrderReward = (SwitchView) bindings[9];
        this.svSecondReward = (SwitchView) bindings[16];
        this.svThirdReward = (SwitchView) bindings[22];
        this.title = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.tvCommissionSetting = (TextView) bindings[56];
        this.tvFirstRewardDingjinYuan = (TextView) bindings[49];
        this.tvFirstRewardWeikuanYuan = (TextView) bindings[52];
        this.tvFirstTypeTag = (TextView) bindings[12];
        this.tvSecondRewardDingjinYuan = (TextView) bindings[59];
        this.tvSecondRewardWeikuanYuan = (TextView) bindings[62];
        this.tvSecondTypeTag = (TextView) bindings[18];
        this.tvSelectShop = (TextView) bindings[6];
        this.tvThirdRewardDingjinYuan = (TextView) bindings[68];
        this.tvThirdRewardWeikuanYuan = (TextView) bindings[71];
        this.tvThirdTypeTag = (TextView) bindings[24];
        this.tvTitle = (TextView) bindings[3];
        this.yuan = (TextView) bindings[40];
        // Stores this binding on the root view so the library can hand back this instance for that
        // view instead of building a new one.
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests never sees unset
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock because invalidation and the
        // scheduled executeBindings may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L. For example, the
            // value is 1 right after construction, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored, and each call
        // reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, which makes hasPendingBindings return false
        // afterwards. The layout has no binding expressions, so nothing is written to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component. Passing attachToRoot as true adds the inflated root to
     * root.
     */
    @NonNull
    public static ActivityZptMakerSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the binding it creates for the
        // resulting root.
        return android.databinding.DataBindingUtil.<ActivityZptMakerSettingBinding>inflate(inflater, R.layout.activity_zpt_maker_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZptMakerSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through bind(), so the freshly inflated root must still carry its layout marker
        // tag.
        return bind(inflater.inflate(R.layout.activity_zpt_maker_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZptMakerSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZptMakerSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this marker tag until the constructor clears it.
        // A view from another layout, or one already bound, fails here; for a bound view the
        // message ends in "null".
        if (!"layout/activity_zpt_maker_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZptMakerSettingBinding(bindingComponent, view);
    }
}
