/*
 * Shows a protect-day count and a manager-edit switch. It loads them from the presenter on start
 * and writes changes back through it. initView sets click handlers by role and then requests the
 * current value. getProtectSuccess caches that value in protect, which doEditManager and
 * editZptManagerEditSuccess read to choose and mirror the toggled flag. Each request opens a wait
 * dialog, and a success callback or showMsg closes it.
 */
package com.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSetProtectBinding;
import com.model.ProtectTime;
import com.model.User;
import com.view.pickerview.OptionsPickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;

public class ZPTSetProtectActivity extends BaseActivity<ZPTSetProtectPresenter, ActivityZptSetProtectBinding> implements ZPTSetProtectContract.View,View.OnClickListener{

    /**
     * Last value delivered by getProtectSuccess. While it is still null, doEditManager sends "1"
     * and editZptManagerEditSuccess leaves the icon unchanged.
     */
    private ProtectTime protect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_set_protect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        User user = AppContext.getInstance().getUserInfo();
        // Only the "store" role gets both click handlers here. Other roles lose the edit row, but
        // may still get the day picker later if the loaded manager_edit is "1".
        if ("store".equals(user.getUser_info().role_no)) {
            mViewBinding.llProtect.setOnClickListener(this);
            mViewBinding.ivEdit.setOnClickListener(this);
            mViewBinding.tvDesc.setText(getString(R.string.protect_store_desc));
        } else {
            mViewBinding.llEdit.setVisibility(View.GONE);
            mViewBinding.tvDesc.setText(getString(R.string.protect_manager_desc));
        }
        doGetProtect();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_protect:
                showOption();
                break;
            case R.id.iv_edit:
                doEditManager();
                break;
        }
    }

    private void showOption() {
        final ArrayList<String> daysOption = new ArrayList<>();
        // The options run from "0天" to "60天", so a picker index equals its day count.
        for (int i = 0; i < 61; i++) {
            daysOption.add(i+"天");
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // No request is sent when the pick matches the shown text. After a load of 7,
                // tvProtect holds "7天", so picking index 7 sends nothing.
                if (!daysOption.get(options1).equals(mViewBinding.tvProtect.getText().toString())) {
                    doSetProtect(daysOption.get(options1));
                }
            }
        })
                .setTitleText("选择天数")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(daysOption);
        pvOptions.show();
    }

    private void doGetProtect() {
        showWaitDialog(this, "加载中", true);
        mPresenter.getZptProtectTime(this);
    }

    @Override
    public void getProtectSuccess(ProtectTime protectTime) {
        stopWaitDialog();
        protect = protectTime;
        mViewBinding.tvProtect.setText(String.format("%s天", protectTime.protect_time));
        // "1" turns on the day picker for any role and shows the checked icon. Any other value,
        // including null, shows the unchecked icon.
        if ("1".equals(protectTime.manager_edit)) {
            mViewBinding.llProtect.setOnClickListener(this);
            mViewBinding.ivEdit.setBackgroundResource(R.mipmap.check_stated);
        } else {
            mViewBinding.ivEdit.setBackgroundResource(R.mipmap.check_unstate);
        }
    }

    private void doSetProtect(String day) {
        showWaitDialog(this, "设置中", true);
        mPresenter.setProtect(day, this);
    }

    @Override
    public void setProtectSuccess(String day) {
        stopWaitDialog();
        // Shows the picked label as it is, such as "15天", which matches the form getProtectSuccess
        // writes.
        mViewBinding.tvProtect.setText(day);
        Toasty.success(getApplicationContext(), "设置成功").show();
    }

    private void doEditManager() {
        showWaitDialog(this, "设置中", true);
        // Sends the opposite of the cached flag. Any value other than "1", or no cached value,
        // sends "1".
        if (protect != null && protect.manager_edit != null && "1".equals(protect.manager_edit)) {
            mPresenter.editZptManagerEdit("0", this);
        } else {
            mPresenter.editZptManagerEdit("1", this);
        }
    }

    @Override
    public void editZptManagerEditSuccess() {
        stopWaitDialog();
        // The cached flag and the icon flip only when the flag holds "1" or "0". With no cached
        // value, only the wait dialog closes.
        if (protect != null && protect.manager_edit != null && "1".equals(protect.manager_edit)) {
            protect.manager_edit = "0";
            mViewBinding.ivEdit.setBackgroundResource(R.mipmap.check_unstate);
        } else if (protect != null && protect.manager_edit != null && "0".equals(protect.manager_edit)){
            protect.manager_edit = "1";
            mViewBinding.ivEdit.setBackgroundResource(R.mipmap.check_stated);
        }
    }

    @Override
    public void showMsg(String msg) {
        // Failures and bad server data end here. The message is not displayed; only the wait
        // dialog is closed.
        stopWaitDialog();
    }
}
