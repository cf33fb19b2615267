/*
 * Collects one operator setting for one or more shops and passes it to the recruit setting screen.
 * In edit mode the shop id comes from the intent, and the presenter loads the stored setting,
 * which showMakerView writes into the form. In add mode the shops come from the selectMap bus
 * handler, or, for a manager, from the presenter's first shop through showShopName. On confirm,
 * confirm() checks the form, getParam() copies the inputs into mMakerSetting, and that object goes
 * out as the "makerSetting" extra. mSelectMap and mValidity are the shared state that
 * refreshValidity, confirm and getParam all read.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import ch.ielse.view.SwitchView;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerSettingBinding;
import com.model.maker.MakerSetting;
import com.model.maker.MakerShop;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.utils.DecimalInputFilter;
import com.view.toast.Toasty;

import java.util.HashMap;
import java.util.Map;

/**
 * 千拼堂运营商设置页面
 */
public class ZPTMakerSettingActivity
        extends BaseActivity<ZPTMakerSettingPresenter, ActivityZptMakerSettingBinding>
        implements ZPTMakerSettingContract.View, View.OnClickListener {

    /**
     * Intent extra key for the page type, read in initView; when it is absent the page acts as
     * TYPE_ADD.
     */
    public static final String SETTING_TYPE = "SETTING_TYPE";
    public static final String ZPT_SELECT_SHOP_MAP = "ZPT_SELECT_SHOP_MAP";

    /**
     * 新增设置
     */
    public static final int TYPE_ADD = 1;
    /**
     * 修改设置
     */
    public static final int TYPE_EDIT = 2;

    /**
     * 当前页面类型
     */
    private int mType;

    /**
     * 长期有效  1，固定有效  2
     */
    private int mValidity;

    /**
     * Holds the setting loaded in edit mode; getParam writes the inputs into this same object, so
     * loaded fields it does not touch go forward unchanged.
     */
    private MakerSetting mMakerSetting;

    /**
     * Selected shops keyed by shop id; null or empty makes confirm() fail, and getParam joins its
     * keys and titles.
     */
    private HashMap<String, MakerShop> mSelectMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_maker_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The default is TYPE_ADD, so an intent without the extra opens a new setting.
        mType = getIntent().getIntExtra(SETTING_TYPE, ZPTMakerSettingActivity.TYPE_ADD);
        if (mType == TYPE_EDIT) {
            // 修改状态下只能修改某个店铺的运营商设置，则不能再选择店铺
            String shopId = getIntent().getStringExtra("shopId");
            // The request is asynchronous, so the form stays blank until the presenter calls
            // showMakerView.
            mPresenter.getMakerSetting(shopId);
            // In edit mode the selection is fixed to this one shop, which has only its id set; no
            // click listener is attached to tvSelectShop, so it can't change.
            mSelectMap = new HashMap<>();
            MakerShop shop = new MakerShop();
            shop.id = shopId;
            mSelectMap.put(shop.id, shop);

        } else {
            mViewBinding.tvSelectShop.setOnClickListener(this);
        }
        mViewBinding.btnConfirm.setOnClickListener(this);
        mViewBinding.commissionTvTag.setOnClickListener(this);
        mViewBinding.ivFixedPeriod.setOnClickListener(this);
        mViewBinding.ivLongPeriod.setOnClickListener(this);

        // 非修改状态的时候 如果为店长，则自动带入该店铺
        if (mType != TYPE_EDIT && "manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            mViewBinding.tvSelectShop.setOnClickListener(null);
            mPresenter.getAllShops();
        }


        // The listener moves the switch itself with toggleSwitch and shows or hides protectionTv
        // and dayTag1 with it, so the day input is visible only while protection is on.
        mViewBinding.protectionSwitchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                mViewBinding.protectionSwitchview.toggleSwitch(true);
                mViewBinding.protectionTv.setVisibility(View.VISIBLE);
                mViewBinding.dayTag1.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                mViewBinding.protectionSwitchview.toggleSwitch(false);
                mViewBinding.protectionTv.setVisibility(View.GONE);
                mViewBinding.dayTag1.setVisibility(View.GONE);
            }
        });
        mViewBinding.edtFirstRewardPro.setFilters(new InputFilter[]{new DecimalInputFilter(99.9, 1)});
        mViewBinding.edtSecondRewardPro.setFilters(new InputFilter[]{new DecimalInputFilter(99.9, 1)});
    }

    @Override
    public void showShopName(MakerShop shop) {
        // Replaces any earlier selection with a one-entry map holding a copy of the shop's id and
        // title.
        mSelectMap = new HashMap<>();
        MakerShop makerShop = new MakerShop();
        makerShop.id = shop.id;
        makerShop.title = shop.title;
        mSelectMap.put(makerShop.id, makerShop);
        mViewBinding.tvSelectShop.setText(makerShop.title);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_shop:
                // No result is requested from the picker screen; the chosen shops reach this
                // screen through selectMap.
                startActivity(new Intent(this, ZPTShopActivity.class));
                //选择店铺
                break;
            case R.id.btn_confirm:
                // confirm() stops at the first failing check and shows that error; only a full
                // pass leads on to getParam and the next screen.
                if (confirm()) {
                    //跳转到招募设置页
                    MakerSetting makerSetting = getParam();
                    startActivity(new Intent(this, ZPTMakerSettingRecruitActivity.class)
                            .putExtra("makerSetting", makerSetting));
                }
                break;
            case R.id.iv_fixed_period:
                mValidity = 2;
                refreshValidity();
                break;
            case R.id.iv_long_period:
                mValidity = 1;
                refreshValidity();
                break;
            default:
                break;
        }
    }

    /**
     * Closes this screen when the bus delivers a saved setting; the argument itself is not read.
     */
    @Bus(16642)
    public void settingSuccess(MakerSetting makerSetting) {
        finish();
    }

    /**
     * 更新合作期限视图显示
     */
    private void refreshValidity() {
        // 1 means long term and hides the day input with dayTag2; any other value shows the
        // fixed-period input.
        if (mValidity == 1) {
            mViewBinding.ivLongPeriod.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.ivFixedPeriod.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.etFixedPeriod.setVisibility(View.GONE);
            mViewBinding.dayTag2.setVisibility(View.GONE);
        } else {
            // 固定期限
            mViewBinding.ivFixedPeriod.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.ivLongPeriod.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.etFixedPeriod.setVisibility(View.VISIBLE);
            mViewBinding.dayTag2.setVisibility(View.VISIBLE);
        }
    }

    @Bus(16385)
    public void selectMap(Map<String, MakerShop> shopMap) {
        mSelectMap = (HashMap<String, MakerShop>) shopMap;
        // A null or empty map clears the label; otherwise it shows the count, e.g. three shops
        // give "已选3个店铺".
        if (mSelectMap == null || (mSelectMap != null && mSelectMap.size() == 0)) {
            mViewBinding.tvSelectShop.setText("");
        } else {
            mViewBinding.tvSelectShop.setText("已选" + mSelectMap.size() + "个店铺");
        }
    }

    @Override
    public void showErrorMsg(String msg, boolean isFinish) {
        // Stops any wait dialog and shows an error toast; the screen stays open whatever isFinish
        // is.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg).show();
    }

    @Override
    public void showMakerView(MakerSetting info) {
        mMakerSetting = info;
        // Keeps the loaded reward values in the cache fields; getParam later overwrites the two
        // reward fields from the inputs but never the cache ones.
        mMakerSetting.sale_order_reward2_cache = mMakerSetting.sale_order_reward2;
        mMakerSetting.sale_order_reward_cache = mMakerSetting.sale_order_reward;
        if (TYPE_EDIT == mType) {
            mViewBinding.tvSelectShop.setText(mMakerSetting.title);
        }
        // Recruiting shows as on only when is_sale is exactly "1".
        mViewBinding.svRecruit.setOpened("1".equals(info.is_sale));

        // "0" means no protection period; any other value, null included, turns the switch on and
        // fills the day input.
        if ("0".equals(info.sale_protected_day)) {
            mViewBinding.protectionSwitchview.setOpened(false);

            mViewBinding.protectionTv.setVisibility(View.GONE);
            mViewBinding.dayTag1.setVisibility(View.GONE);
        } else {
            mViewBinding.protectionSwitchview.setOpened(true);
            mViewBinding.protectionTv.setVisibility(View.VISIBLE);
            mViewBinding.dayTag1.setVisibility(View.VISIBLE);
            mViewBinding.protectionTv.setText(info.sale_protected_day);
            if (!AbStrUtil.isEmpty(info.sale_protected_day))
                mViewBinding.protectionTv.setSelection(info.sale_protected_day.length());
        }

        // A link period of "0" selects long term; any other value selects fixed period and fills
        // etFixedPeriod.
        if ("0".equals(info.sale_link_day)) {
            mValidity = 1;
            refreshValidity();
        } else {
            mValidity = 2;
            refreshValidity();
            mViewBinding.etFixedPeriod.setText(info.sale_link_day);
            // Puts the cursor at the end of the text, capped at 4: "30" gives 2, "12345" gives 4.
            mViewBinding.etFixedPeriod.setSelection(info.sale_link_day.length() > 4 ? 4 : info.sale_link_day.length());
        }
        mViewBinding.edtFirstRewardPro.setText(info.sale_order_reward);
        mViewBinding.edtSecondRewardPro.setText(info.sale_order_reward2);
        // When is_set_commission is "1", both reward inputs are locked, but getParam still reads
        // their loaded text.
        if ("1".equals(info.is_set_commission)) {
            mViewBinding.edtFirstRewardPro.setEnabled(false);
            mViewBinding.edtSecondRewardPro.setEnabled(false);
            mViewBinding.tvCommissionSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        stopWaitDialog();
        //直接跳转招募设置页
        if (mType == TYPE_ADD)
            startActivity(new Intent(this, ZPTMakerSettingRecruitActivity.class));
    }

    /**
     * 信息校验
     *
     * @return 校验是否通过
     */
    private boolean confirm() {
        // Checks run in order: shops, protection days, link days, first reward, second reward.
        if (mSelectMap == null || mSelectMap.size() == 0) {
            showErrorMsg("请选择门店", false);
            return false;
        }

        if (mViewBinding.protectionSwitchview.isOpened()) {
            if (AbStrUtil.isEmpty(mViewBinding.protectionTv.getText().toString())) {
                showErrorMsg("请输入千粉保护期", false);
                // The empty field is made focusable before requestFocus so the cursor lands in it
                // for input.
                mViewBinding.protectionTv.setFocusable(true);
                mViewBinding.protectionTv.setFocusableInTouchMode(true);
                mViewBinding.protectionTv.requestFocus();
                return false;
            }
        }

        // Any value other than 1, including the initial 0 before either option is tapped, counts
        // as fixed period, so the day count is then required.
        if (mValidity != 1) {
            if (AbStrUtil.isEmpty(mViewBinding.etFixedPeriod.getText().toString())) {
                showErrorMsg("请输入链接有效期", false);
                mViewBinding.etFixedPeriod.setFocusable(true);
                mViewBinding.etFixedPeriod.setFocusableInTouchMode(true);
                mViewBinding.etFixedPeriod.requestFocus();
                return false;
            }
        }

        if (AbStrUtil.isEmpty(mViewBinding.edtFirstRewardPro.getText().toString())) {
            showErrorMsg("请输入一级佣金比例", false);
            mViewBinding.edtFirstRewardPro.setFocusable(true);
            mViewBinding.edtFirstRewardPro.setFocusableInTouchMode(true);
            mViewBinding.edtFirstRewardPro.requestFocus();
            return false;
        } else {
            Double svInvitationReward = Double.valueOf(mViewBinding.edtFirstRewardPro.getText().toString());
            // Any value comparing equal to zero, such as "0" or "0.0", is rejected even though the
            // field is not empty.
            if (ArithUtil.compareTo(svInvitationReward.doubleValue(), 0.0) == 0) {
                showErrorMsg("一级佣金比例不能为0", false);
                return false;
            }
        }

        if (AbStrUtil.isEmpty(mViewBinding.edtSecondRewardPro.getText().toString())) {
            showErrorMsg("请输入二级佣金比例", false);
            mViewBinding.edtSecondRewardPro.setFocusable(true);
            mViewBinding.edtSecondRewardPro.setFocusableInTouchMode(true);
            mViewBinding.edtSecondRewardPro.requestFocus();
            return false;
        } else {
            Double svInvitationReward = Double.valueOf(mViewBinding.edtSecondRewardPro.getText().toString());
            if (ArithUtil.compareTo(svInvitationReward.doubleValue(), 0.0) == 0) {
                showErrorMsg("二级佣金比例不能为0", false);
                return false;
            }
        }

        return true;
    }

    /**
     * 封装参数
     *
     * @return 填好参数的设置
     */
    private MakerSetting getParam() {

        // In add mode nothing was loaded, so a new setting is created and filled.
        if (mMakerSetting == null) {
            mMakerSetting = new MakerSetting();
        }

        //所选门店id,title全部拼接,中间以逗号隔开
        StringBuffer buf = new StringBuffer();
        StringBuffer titleBuf = new StringBuffer();
        // Each entry adds its key and its title together, so ids and titles line up by position,
        // e.g. {"3"→A, "7"→B} gives "3,7" and "A,B", though HashMap order may put "7" first.
        for (Map.Entry<String, MakerShop> entry : mSelectMap.entrySet()) {
            buf.append(entry.getKey()).append(",");
            titleBuf.append(entry.getValue().title).append(",");
        }
        // Removes the trailing comma; the length check keeps deleteCharAt from failing on an empty
        // buffer.
        if (buf.length() > 0)
            buf.deleteCharAt(buf.length() - 1);
        if (titleBuf.length() > 0)
            titleBuf.deleteCharAt(titleBuf.length() - 1);

        mMakerSetting.id = buf.toString();
        mMakerSetting.title = titleBuf.toString();

        //是否招募
        mMakerSetting.is_sale = mViewBinding.svRecruit.isOpened() ? "1" : "0";

        //自动审核，默认为1
        mMakerSetting.sale_order_status = "1";
        // Both review status fields are always sent as "1".
        mMakerSetting.sale_order_status2 = "1";

        //千拼保护期
        if (mViewBinding.protectionSwitchview.isOpened()) {
            mMakerSetting.sale_protected_day = mViewBinding.protectionTv.getText().toString();
        } else {
            // "0" is written when protection is off, the same value showMakerView reads as off.
            mMakerSetting.sale_protected_day = "0";
        }

        //千拼堂链接有效期
        if (mValidity == 1) {
            // Long term is written as "0", which showMakerView reads back as the long-term choice.
            mMakerSetting.sale_link_day = "0";
        } else {
            mMakerSetting.sale_link_day = mViewBinding.etFixedPeriod.getText().toString();
        }

        //一级佣金比例
        mMakerSetting.sale_order_reward = mViewBinding.edtFirstRewardPro.getText().toString();
        //二级佣金比例
        mMakerSetting.sale_order_reward2 = mViewBinding.edtSecondRewardPro.getText().toString();

        return mMakerSetting;
    }

}
