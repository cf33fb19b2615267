/*
 * Requests an SMS verification code for the logged-in user's stored mobile number, after checking
 * that number's format. Nothing typed on screen is used, because the phone field only displays the
 * stored number.
 */
package com.ui.maker;

import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

class GetCodeClickListener implements View.OnClickListener {
    final ZPTSettlementPasswordSettingActivity activity;
    GetCodeClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // If the stored number fails AbStrUtil.isMobileNo, an error toast appears and no request
        // is sent.
        if (!AbStrUtil.isMobileNo(AppContext.getInstance().getUserInfo().getUser_info().mobile)) {
            Toasty.error(activity.getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT, true).show();
        } else {
            // 发送验证码
            activity.showWaitDialog(activity, "发送中", true);
            // The activity's sendSMSSuccess closes this dialog and starts the resend countdown.
            activity.mPresenter.getVerificationCode();
        }
    }
}
