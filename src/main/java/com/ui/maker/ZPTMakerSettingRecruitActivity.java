/*
 * Edits the recruitment title, subtitle and description of a MakerSetting passed in through the
 * intent, then submits it through the presenter. initView reads the setting and wires the
 * listeners, and showMakerView fills the form and picks normal or custom mode for each title.
 * Clicks switch those modes, and the confirm button validates the form. getPram then writes the
 * form text back into the same MakerSetting and builds the request map. The presenter answers
 * through showSuccessMessage, which broadcasts the edited setting and closes the screen, or
 * through showErrorMsg.
 */
package com.ui.maker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerRecruitSettingBinding;
import com.model.maker.MakerSetting;
import com.model.maker.MakerShop;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

import java.util.Map;

/**
 * 千粉营销计划的招募设置
 *
 */
public class ZPTMakerSettingRecruitActivity extends BaseActivity<ZPTMakerSettingPresenter, ActivityZptMakerRecruitSettingBinding> implements ZPTMakerSettingContract.View, View.OnClickListener {
    /**
     * The one setting object this screen edits in place. getPram overwrites its text fields, and
     * showSuccessMessage posts the same instance.
     */
    private MakerSetting mMakerSetting;
    /**
     * 1 means the title comes from the fixed tvTitleNormal label and 2 means it comes from
     * edtCustomerTitle. showMakerView and the title toggles set it; getPram and confirm read it.
     */
    private int mTitleType = 1;
    /**
     * Same 1/2 scheme as mTitleType, but for the subtitle: 1 uses tvSecondTitleNormal and 2 uses
     * edtCustomSecondTitle.
     */
    private int mSecondTitleType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_maker_recruit_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMakerSetting = getIntent().getParcelableExtra("makerSetting");
        // Without the extra the screen closes before touching any view, so every later method can
        // assume mMakerSetting is non-null.
        if (mMakerSetting == null) {
            finish();
            return;
        }

        mViewBinding.ckNormalTitle.setOnClickListener(this);
        mViewBinding.cbFixedPeriod.setOnClickListener(this);
        mViewBinding.ckCustomSecondTitle.setOnClickListener(this);
        mViewBinding.ckNormalSecondTitle.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);

        // The watcher is registered before showMakerView runs. Its setText calls therefore also
        // refresh the character counter, including the default description set when the content is
        // empty.
        mViewBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The "/100" counter is display only; nothing here stops input beyond 100
                // characters.
                mViewBinding.tvMonitor.setText(s.length() + "/100");
            }
        });
        showMakerView(mMakerSetting);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Each toggle selects one option of its pair: it gives that button the ck_select
        // background, resets its partner to ck_normal, and shows or hides the matching custom
        // input row.
        switch (view.getId()) {
            case R.id.ck_normal_title:// 普通标题
                mViewBinding.ckNormalTitle.setBackgroundResource(R.drawable.ck_select);
                mViewBinding.cbFixedPeriod.setBackgroundResource(R.drawable.ck_normal);
                mViewBinding.rlCustomerTitle.setVisibility(View.GONE);
                mTitleType = 1;
                break;
            case R.id.cb_fixed_period:// 自定义标题
                mViewBinding.ckNormalTitle.setBackgroundResource(R.drawable.ck_normal);
                mViewBinding.cbFixedPeriod.setBackgroundResource(R.drawable.ck_select);
                mViewBinding.rlCustomerTitle.setVisibility(View.VISIBLE);
                mTitleType = 2;
                break;
            case R.id.ck_custom_second_title:// 自定义副标题
                mViewBinding.ckCustomSecondTitle.setBackgroundResource(R.drawable.ck_select);
                mViewBinding.ckNormalSecondTitle.setBackgroundResource(R.drawable.ck_normal);
                mViewBinding.rlCustomSecondTitle.setVisibility(View.VISIBLE);
                mSecondTitleType = 2;
                break;
            case R.id.ck_normal_second_title:// 普通副标题
                mViewBinding.ckCustomSecondTitle.setBackgroundResource(R.drawable.ck_normal);
                mViewBinding.ckNormalSecondTitle.setBackgroundResource(R.drawable.ck_select);
                mViewBinding.rlCustomSecondTitle.setVisibility(View.GONE);
                mSecondTitleType = 1;
                break;
            case R.id.btn_confirm:// 提交
                // confirm() shows its own error toast and focuses the empty field, so a false
                // result just ends the click.
                if (confirm()) {
                    // 佣金设置有时间限制，修改佣金时做提交提示
                    if (isSettingCommission() && "0".equals(mMakerSetting.is_set_commission)) { // 强提醒一下：为保障千粉权益，佣金设置每月仅能修改一次，是否确认提交？
                        final NormalDialog tipDialog = new NormalDialog(mContext);
                        tipDialog.content("为保障千粉权益，佣金设置每月仅能修改一次，是否确认提交？")
                                .title("提示")
                                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                                .btnText("取消", "提交")
                                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                                .style(1)
                                .titleTextSize(18)
                                .show();
                        // The first callback (cancel) only closes the dialog. The second runs the
                        // same submit steps as the no-prompt branch below.
                        tipDialog.setOnBtnClickL(
                                () -> tipDialog.dismiss()
                                , () -> {
                                    tipDialog.dismiss();
                                    // Disabling the button before the request keeps repeated taps
                                    // from sending the setting twice while the wait dialog is up.
                                    mViewBinding.btnConfirm.setEnabled(false);
                                    showWaitDialog(this, "加载中...", true);
                                    mPresenter.setZptMakerSetting(getPram());
                                });
                    } else { // 无提醒
                        mViewBinding.btnConfirm.setEnabled(false);
                        showWaitDialog(this, "加载中...", true);
                        mPresenter.setZptMakerSetting(getPram());
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 查看佣金是否有修改
     */
    private boolean isSettingCommission() {
        // Starts as "changed". If any of the four strings fails to parse, for example null or
        // non-numeric text, the exception is caught and the result stays true, so the commission
        // prompt is still shown.
        boolean result = true;
        try {
            // Both the current and cached rewards are parsed to Double before comparing, so text
            // such as "5.00" and "5" both become 5.0.
            Double saleOrderRewardCache = Double.valueOf(mMakerSetting.sale_order_reward_cache);
            Double saleOrderReward = Double.valueOf(mMakerSetting.sale_order_reward);

            Double saleOrderReward2Cache = Double.valueOf(mMakerSetting.sale_order_reward2_cache);
            Double saleOrderReward2 = Double.valueOf(mMakerSetting.sale_order_reward2);

            // Only when both reward pairs compare equal is the commission treated as unchanged.
            if (ArithUtil.compareTo(saleOrderRewardCache, saleOrderReward) == 0
                    && ArithUtil.compareTo(saleOrderReward2Cache, saleOrderReward2) == 0) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private Map<String, String> getPram() {
        // The selected mode decides which view supplies the title. A custom title is taken from
        // the edit box and a normal title from the fixed label text.
        if (mTitleType == 2) {
            mMakerSetting.sale_title = mViewBinding.edtCustomerTitle.getText().toString();
        } else {
            mMakerSetting.sale_title = mViewBinding.tvTitleNormal.getText().toString();
        }

        if (mSecondTitleType == 2) {
            mMakerSetting.sale_sub_title = mViewBinding.edtCustomSecondTitle.getText().toString();
        } else {
            mMakerSetting.sale_sub_title = mViewBinding.tvSecondTitleNormal.getText().toString();
        }

        // The description is always read from edtContent, whatever the title modes are.
        mMakerSetting.sale_contnet = mViewBinding.edtContent.getText().toString();

        // Because the fields above are written into mMakerSetting itself, the object later posted
        // in showSuccessMessage carries the submitted text.
        return mMakerSetting.getPramMap();
    }

    private boolean confirm() {
        // Only custom mode needs input; normal mode always has the label text. The title is
        // checked before the subtitle, so only the first empty field is reported.
        if (mTitleType == 2 && AbStrUtil.isEmpty(mViewBinding.edtCustomerTitle.getText().toString())) {
            Toasty.error(ZPTMakerSettingRecruitActivity.this, "请输入千粉招募计划标题，限8字").show();
            // The field is made focusable before requestFocus so that the focus request takes
            // effect.
            mViewBinding.edtCustomerTitle.setFocusable(true);
            mViewBinding.edtCustomerTitle.setFocusableInTouchMode(true);
            mViewBinding.edtCustomerTitle.requestFocus();
            return false;
        } else if (mSecondTitleType == 2 && AbStrUtil.isEmpty(mViewBinding.edtCustomSecondTitle.getText().toString())) {
            Toasty.error(ZPTMakerSettingRecruitActivity.this, "请输入千粉招募计划副标题，限15字").show();
            mViewBinding.edtCustomSecondTitle.setFocusable(true);
            mViewBinding.edtCustomSecondTitle.setFocusableInTouchMode(true);
            mViewBinding.edtCustomSecondTitle.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * No shop name is displayed on this screen, so the callback does nothing.
     */
    @Override
    public void showShopName(MakerShop shop) {

    }

    @Override
    public void showErrorMsg(String msg, boolean isFinish) {
        // The wait dialog from the submit path is stopped first. isFinish then decides whether the
        // error also closes the screen.
        stopWaitDialog();
        Toasty.error(this, msg).show();
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void showMakerView(MakerSetting info) {
        /**
         * 当招募标题是普通的
         */
        if (getResources().getString(R.string.maker_title).equals(mMakerSetting.sale_title) || AbStrUtil.isEmpty(mMakerSetting.sale_title)) {
            mViewBinding.ckNormalTitle.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.cbFixedPeriod.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.rlCustomerTitle.setVisibility(View.GONE);
            mTitleType = 1;
        } else {
            mViewBinding.ckNormalTitle.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.cbFixedPeriod.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.rlCustomerTitle.setVisibility(View.VISIBLE);
            mTitleType = 2;
            mViewBinding.edtCustomerTitle.setText(mMakerSetting.sale_title);
            if (!AbStrUtil.isEmpty(mMakerSetting.sale_title)) {
                // Moves the cursor to the end of the loaded text.
                mViewBinding.edtCustomerTitle.setSelection(mViewBinding.edtCustomerTitle.length());
            }
        }
        /**
         * 当副标题是普通的
         */
        if (getResources().getString(R.string.maker_sub_title).equals(mMakerSetting.sale_sub_title) || AbStrUtil.isEmpty(mMakerSetting.sale_sub_title)) {
            mViewBinding.ckCustomSecondTitle.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.ckNormalSecondTitle.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.rlCustomSecondTitle.setVisibility(View.GONE);
            mSecondTitleType = 1;
        } else {
            mViewBinding.ckCustomSecondTitle.setBackgroundResource(R.drawable.ck_select);
            mViewBinding.ckNormalSecondTitle.setBackgroundResource(R.drawable.ck_normal);
            mViewBinding.rlCustomSecondTitle.setVisibility(View.VISIBLE);
            mSecondTitleType = 2;
            mViewBinding.edtCustomSecondTitle.setText(mMakerSetting.sale_sub_title);
            if (!AbStrUtil.isEmpty(mMakerSetting.sale_sub_title)) {
                mViewBinding.edtCustomSecondTitle.setSelection(mViewBinding.edtCustomSecondTitle.length());
            }
        }

        mViewBinding.edtContent.setText(mMakerSetting.sale_contnet);
        if (!AbStrUtil.isEmpty(mMakerSetting.sale_contnet)) {
            mViewBinding.edtContent.setSelection(mViewBinding.edtContent.length());
            mViewBinding.tvMonitor.setText(mViewBinding.edtContent.length() + "/100");
        } else {
            // Empty content is replaced with this default invitation text; the watcher updates its
            // counter.
            String str = "我们诚挚的邀请您加入千粉推广计划，凡成功推荐客户产生有效订单，则可获得佣金。";
            mViewBinding.edtContent.setText(str);
            mViewBinding.edtContent.setSelection(mViewBinding.edtContent.length());
        }
    }

    @Override
    public void showSuccessMessage(String Message) {
        // Posts the edited setting under two OkBus event ids so that subscribers elsewhere can
        // refresh, then closes this screen.
        OkBus.getInstance().onEvent(16386, mMakerSetting);
        OkBus.getInstance().onEvent(16642, mMakerSetting);
        stopWaitDialog();
        finish();
    }
}
