package com.ui.maker;

import android.view.View;

import com.app.annotation.aspect.SingleClick;

/**
 * Sends the entered SMS code to the presenter for checking; the presenter's reply decides which
 * step is shown next.
 */
class ConfirmClickListener implements View.OnClickListener {

    final ZPTSettlementPasswordSettingActivity activity;
    ConfirmClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        // The wait dialog is closed by whichever view callback the presenter calls next.
        activity.showWaitDialog(activity, "验证中", true);
        activity.mPresenter.checkCode(activity.mViewBinding.edtVerificationCode.getText().toString());
    }
}
