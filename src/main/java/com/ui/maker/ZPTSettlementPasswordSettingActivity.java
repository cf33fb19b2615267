/*
 * Drives a three-step flow, with one mode for opening online settlement and one for changing the
 * payment password. The user confirms the phone with an SMS code, enters a six-digit password
 * twice, and then sees a success panel. The SETTING_TYPE intent extra sets the mode, which chooses
 * the labels and tips and the type sent with the password. The package's click listeners read the
 * activity's binding, mode and presenter directly. The contract's view callbacks swap the visible
 * panel and close the wait dialog. A Timer runs the resend countdown on the code button and is
 * cancelled on destroy.
 */
package com.ui.maker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.AppContext;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSettlementPwdBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.Timer;
import java.util.TimerTask;

public class ZPTSettlementPasswordSettingActivity extends BaseActivity<ZPTSettlementPasswordSettingPresenter, ActivityZptSettlementPwdBinding>
        implements ZPTSettlementPasswordSettingContract.View {
    /**
     * Intent extra key for the mode; when the extra is missing, getIntExtra returns 0.
     */
    public static final String SETTING_TYPE = "SETTING_TYPE";
    /**
     * STATUS_OPEN and STATUS_SETTING are the two modes that initView and resetInputPhone branch
     * on.
     */
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_SETTING = 2;
    /**
     * Package-visible so ConfirmPwdClickListener can pick the request type from it.
     */
    int mSettingType = 0;
    /**
     * The timer and task of the resend countdown are both null when no countdown runs, and
     * clearTimer checks for that.
     */
    private Timer    timer;
    private TimerTask task;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_settlement_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A mode of 0 finishes the activity, but finish() does not return, so the remaining setup
        // still runs.
        mSettingType = getIntent().getIntExtra(SETTING_TYPE, 0);
        if (mSettingType == 0) {
            finish();
        }
        if (mSettingType == STATUS_SETTING) {
            mViewBinding.tvTitle.setText("修改支付密码");
        }
        // The first connector between step markers starts dotted, and showSettingPwd sets it to
        // the solid primary colour.
        mViewBinding.view1.setBackgroundResource(R.drawable.dotted_line_blue);
        // setRawInputType changes only the keyboard's content type to numbers and leaves the
        // fields' other state as laid out.
        mViewBinding.edtPwd.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mViewBinding.edtPwdConfrim.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Both modes start on the phone-confirmation panel. They differ only in step labels,
        // success wording and whether the tips line shows.
        if (mSettingType == STATUS_OPEN) {
            mViewBinding.tvConfirm.setText("身份确认");
            mViewBinding.tvSuccess.setText("开通成功");
            mViewBinding.rlConfirmPhone.setVisibility(View.VISIBLE);
            mViewBinding.rlSettingPwd.setVisibility(View.GONE);
            mViewBinding.rlSettingPwdSuccess.setVisibility(View.GONE);
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
            mViewBinding.tvSuccessTip.setText("哇哦~您的线上结算已经开通成功，快去试试吧！");
        } else if (mSettingType == STATUS_SETTING) {
            mViewBinding.tvConfirm.setText("输入号码");
            mViewBinding.tvSuccess.setText("设置成功");
            mViewBinding.rlConfirmPhone.setVisibility(View.VISIBLE);
            mViewBinding.rlSettingPwd.setVisibility(View.GONE);
            mViewBinding.rlSettingPwdSuccess.setVisibility(View.GONE);
            mViewBinding.tvTips.setVisibility(View.GONE);
            mViewBinding.tvSuccessTip.setText("哇哦~您的支付密码已经设置成功，快去试试吧！");
        }
        mViewBinding.btnConfirm.setOnClickListener(new ConfirmClickListener(this));
        // Re-checks the confirm button after every edit of the verification code.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshConfirmBtn();
            }
        };
        // The stored number, passed through AbStrUtil.inVisablePhoneShow, is only displayed.
        // refreshConfirmBtn and GetCodeClickListener read the stored number, not this field.
        String phone = AbStrUtil.inVisablePhoneShow(AppContext.getInstance().getUserInfo().getUser_info().mobile);
        mViewBinding.edtPhone.setText(phone);

        mViewBinding.edtVerificationCode.addTextChangedListener(watcher);
        // Ticking or unticking ckSelect also re-checks the confirm button.
        mViewBinding.ckSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshConfirmBtn();
            }
        });
        mViewBinding.tvGetVerificationCode.setOnClickListener(new GetCodeClickListener(this));
        mViewBinding.tvAgreement.setOnClickListener(new AgreementClickListener(this));
        mViewBinding.btnGoHome.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Enables the confirm button only if the stored mobile number is non-empty with at least 11
     * characters, a code is typed, and ckSelect is checked. For example, a stored 10-character
     * number keeps the button disabled whatever else is filled in.
     */
    private void refreshConfirmBtn() {
        boolean isClickable = true;
        if (AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().getUser_info().mobile)) {
            isClickable = false;
        } else if (AppContext.getInstance().getUserInfo().getUser_info().mobile.length() < 11) {
            isClickable = false;
        }
        if (AbStrUtil.isEmpty(mViewBinding.edtVerificationCode.getText().toString())) {
            isClickable = false;
        }
        if (!mViewBinding.ckSelect.isChecked()) {
            isClickable = false;
        }
        if (isClickable) {
            mViewBinding.btnConfirm.setEnabled(true);
        } else {
            mViewBinding.btnConfirm.setEnabled(false);
        }
    }

    /**
     * Goes back to the phone step with the same panel state in both modes and restores the step
     * marker and connector to their unselected look. Clearing the code field fires the watcher,
     * and refreshConfirmBtn then disables the confirm button.
     */
    @Override
    public void resetInputPhone() {
        if (mSettingType == STATUS_OPEN) {
            mViewBinding.rlConfirmPhone.setVisibility(View.VISIBLE);
            mViewBinding.rlSettingPwd.setVisibility(View.GONE);
            mViewBinding.rlSettingPwdSuccess.setVisibility(View.GONE);
        } else if (mSettingType == STATUS_SETTING) {
            mViewBinding.rlConfirmPhone.setVisibility(View.VISIBLE);
            mViewBinding.rlSettingPwd.setVisibility(View.GONE);
            mViewBinding.rlSettingPwdSuccess.setVisibility(View.GONE);
        }
        mViewBinding.edtVerificationCode.setText("");

        // The icon is passed in the top slot of the (left, top, right, bottom) arguments, so it
        // sits above the label.
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.checkout_no_select);
        mViewBinding.tvSettingPwd.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        mViewBinding.tvSettingPwd.setCompoundDrawablePadding(1);
        mViewBinding.view1.setBackgroundResource(R.drawable.dotted_line_blue);
    }

    /**
     * Enables the password submit button only if both fields hold exactly six characters. For
     * example, 123456 and 12345 keep it disabled. 123456 and 654321 enable it, and
     * ConfirmPwdClickListener then reports the mismatch.
     */
    private void confrimPwd() {
        String pwd = mViewBinding.edtPwd.getText().toString();
        String pwdConfirm = mViewBinding.edtPwdConfrim.getText().toString();
        if (AbStrUtil.isEmpty(pwd)) {
            mViewBinding.btnPwdConfirm.setEnabled(false);
        } else if (pwd.length() != 6) {
            mViewBinding.btnPwdConfirm.setEnabled(false);
        } else if (AbStrUtil.isEmpty(pwdConfirm)) {
            mViewBinding.btnPwdConfirm.setEnabled(false);
        } else if (pwdConfirm.length() == 6) {
            mViewBinding.btnPwdConfirm.setEnabled(true);
        } else {
            mViewBinding.btnPwdConfirm.setEnabled(false);
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // The wait dialog is closed before the toast, so a failed request leaves no dialog open.
        stopWaitDialog();
        Toasty.error(this, msg).show();
    }

    /**
     * Advances to the password step: marks the phone step done, shows the password panel, attaches
     * the length watcher to both fields and wires the submit button.
     */
    @Override
    public void showSettingPwd() {
        stopWaitDialog();
        mViewBinding.view1.setBackgroundResource(R.color.colorPrimary);
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.checkout_select_icon);
        mViewBinding.tvSettingPwd.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        mViewBinding.tvSettingPwd.setCompoundDrawablePadding(1);
        mViewBinding.rlConfirmPhone.setVisibility(View.GONE);
        mViewBinding.rlSettingPwd.setVisibility(View.VISIBLE);
        mViewBinding.rlSettingPwdSuccess.setVisibility(View.GONE);

        // Both password fields share one watcher, so an edit in either re-runs confrimPwd.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confrimPwd();
            }
        };
        mViewBinding.edtPwd.addTextChangedListener(watcher);
        mViewBinding.edtPwdConfrim.addTextChangedListener(watcher);
        // The fields are cleared after the watcher is attached, so confrimPwd runs and the submit
        // button starts disabled.
        mViewBinding.edtPwd.setText("");
        mViewBinding.edtPwdConfrim.setText("");
        mViewBinding.btnPwdConfirm.setOnClickListener(new ConfirmPwdClickListener(this));

    }

    /**
     * Shows the final panel and marks the last connector and success step. The keyboard is hidden
     * because no input field stays visible.
     */
    @Override
    public void showOpenPwdSuccess() {
        stopWaitDialog();
        hideSoftInput();
        mViewBinding.view2.setBackgroundResource(R.color.colorPrimary);
        mViewBinding.rlConfirmPhone.setVisibility(View.GONE);
        mViewBinding.rlSettingPwd.setVisibility(View.GONE);
        mViewBinding.rlSettingPwdSuccess.setVisibility(View.VISIBLE);

        Drawable drawableLeft = getResources().getDrawable(R.mipmap.checkout_select_icon);
        mViewBinding.tvSuccess.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        mViewBinding.tvSuccess.setCompoundDrawablePadding(1);
    }

    /**
     * Makes the same panel change as showOpenPwdSuccess; initView has already set the mode's
     * success wording.
     */
    @Override
    public void showSettingPwdSuccess() {
        stopWaitDialog();
        hideSoftInput();
        mViewBinding.view2.setBackgroundResource(R.color.colorPrimary);
        mViewBinding.rlConfirmPhone.setVisibility(View.GONE);
        mViewBinding.rlSettingPwd.setVisibility(View.GONE);
        mViewBinding.rlSettingPwdSuccess.setVisibility(View.VISIBLE);

        Drawable drawableLeft = getResources().getDrawable(R.mipmap.checkout_select_icon);
        mViewBinding.tvSuccess.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        mViewBinding.tvSuccess.setCompoundDrawablePadding(1);
    }

    /**
     * Seconds left in the resend countdown. It is changed only inside the runOnUiThread block, so
     * every read and write happens on the UI thread.
     */
    int recLen;

    /**
     * Starts a fresh one-second countdown that disables the code button and shows the remaining
     * seconds on it.
     */
    private void downTime() {
        // The previous timer is cancelled here, so a second successful send before it ends
        // leaves only one timer updating the label.
        clearTimer();
        timer = new Timer();
        // The first tick runs at once and decrements first, so the label shows 59 immediately and
        // 0 after 59 seconds. At 60 seconds the tick sees -1, stops the timer and restores the
        // button text.
        recLen = 60;
        task = new TimerTask() {
            public void run() {
                // 如果要在该方法里进行ui操作需要进行处理
                runOnUiThread(() -> {
                    recLen--;
                    if (recLen < 0) {

                        clearTimer();
                        mViewBinding.tvGetVerificationCode.setEnabled(true);
                        mViewBinding.tvGetVerificationCode.setText("获取验证码");
                    } else {
                        // count_down_sec is a format string that takes the seconds as its
                        // argument, and the button stays disabled while counting.
                        mViewBinding.tvGetVerificationCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                        mViewBinding.tvGetVerificationCode.setEnabled(false);
                    }

                });
            }
        };
        // With zero delay and a 1000 ms period, the first tick fires immediately and then once per
        // second.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Cancels and drops the task and timer. Each is null-checked, so a call with no countdown
     * running does nothing. downTime, the countdown's end and onDestroy all call it.
     */
    final void clearTimer() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearTimer();
    }

    @Override
    public void sendSMSSuccess() {
        stopWaitDialog();
        downTime();
        Toasty.success(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT, true).show();
    }
}
