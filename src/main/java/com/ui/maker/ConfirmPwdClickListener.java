/*
 * Submits the new payment password when the two password fields hold the same text, and otherwise
 * shows an error toast and stays on the step. It reads the binding, mode and presenter straight
 * from the activity.
 */
package com.ui.maker;

import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.view.toast.Toasty;

class ConfirmPwdClickListener implements View.OnClickListener {
    final ZPTSettlementPasswordSettingActivity activity;
    ConfirmPwdClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only equality is checked here; the six-character length rule is enforced earlier by
        // confrimPwd, which keeps the button disabled until then.
        if (!activity.mViewBinding.edtPwd.getText().toString().equals(activity.mViewBinding.edtPwdConfrim.getText().toString())) {
            Toasty.error(activity, "两次密码输入不一致").show();
        } else {
            String type;
            // STATUS_OPEN sends type "1", and every other mode, STATUS_SETTING in practice, sends
            // "2".
            if (activity.mSettingType == ZPTSettlementPasswordSettingActivity.STATUS_OPEN) {
                type = "1";
            } else {
                type = "2";
            }
            // showErrorMsg and both success callbacks in the activity call stopWaitDialog, which
            // closes this dialog.
            activity.showWaitDialog(activity, "设置中...", false);
            // The confirm field is sent; the check above guarantees it equals the first field.
            activity.mPresenter.settingPayPwd(activity.mViewBinding.edtPwdConfrim.getText().toString(), type);
        }
    }
}
