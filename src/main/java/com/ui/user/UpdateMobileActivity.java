/*
 * Runs a two-step phone number change on one screen. The old panel asks for an SMS code sent to
 * the current number. Once the presenter accepts that code, the returned ticket is kept and the
 * new panel is shown. There a code is sent to the new number and checked together with that
 * ticket. Each request opens a wait dialog, which the matching success callback or showMsg closes,
 * and one shared Timer drives a resend countdown on the send button of whichever panel is visible.
 */
package com.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityUpdateMobileBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateMobileActivity extends BaseActivity<UpdateMobilePresenter, ActivityUpdateMobileBinding>
        implements UpdateMobileContract.View, View.OnClickListener {

    /**
     * Ticket from the old-number check. It stays empty until checkOldSMSSuccess sets it and is
     * passed unchanged to checkNewSMS.
     */
    private String ticket = "";

    /**
     * Timer and task for the resend countdown. Both are null whenever no countdown is running, and
     * clearTimer resets them together.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left in the countdown. downTime sets it to 60 and each tick decrements it on the UI
     * thread.
     */
    int recLen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_mobile;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Toolbar navigation matches the back key: from the new panel it returns to the old one,
        // and only from the old panel does it close the screen.
        toolbar.setNavigationOnClickListener(v -> {
            if (mViewBinding.llOld.getVisibility() == View.VISIBLE) {
                finish();
            } else if (mViewBinding.llNew.getVisibility() == View.VISIBLE) {
                mViewBinding.llOld.setVisibility(View.VISIBLE);
                mViewBinding.llNew.setVisibility(View.GONE);
            }
        });

        mViewBinding.ivCodeDel.setOnClickListener(this);
        mViewBinding.btNext.setOnClickListener(this);
        mViewBinding.tvSendCode.setOnClickListener(this);
        mViewBinding.ivNewPhoneDel.setOnClickListener(this);
        mViewBinding.ivNewCodeDel.setOnClickListener(this);
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.tvNewSendCode.setOnClickListener(this);

        // The next button's enabled state only tracks whether the code field is non-empty; the
        // code's format is checked when the button is tapped.
        mViewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivCodeDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btNext.setEnabled(checkNextBtEnable());
            }
        });
        // The clear icon shows only while the field has focus and holds text, so losing focus
        // hides it even if text remains.
        mViewBinding.etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etCode.getText().toString())) {
                mViewBinding.ivCodeDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivCodeDel.setVisibility(View.GONE);
            }
        });

        mViewBinding.pvNewPhone.setTextListener(s -> {
            // Keeps the cursor at the end of the number after every text change.
            mViewBinding.pvNewPhone.setSelection(mViewBinding.pvNewPhone.getText().length());
            mViewBinding.ivNewPhoneDel.setVisibility(mViewBinding.pvNewPhone.length() > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.btConfirm.setEnabled(checkConfirmBtEnable());
        });
        mViewBinding.pvNewPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.pvNewPhone.getText().toString())) {
                mViewBinding.ivNewPhoneDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivNewPhoneDel.setVisibility(View.GONE);
            }
        });


        // Confirm needs both the new number and the new code, so the listeners on each field
        // re-check both.
        mViewBinding.etNewCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivNewCodeDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(checkConfirmBtEnable());
            }
        });
        mViewBinding.etNewCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etNewCode.getText().toString())) {
                mViewBinding.ivNewCodeDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivNewCodeDel.setVisibility(View.GONE);
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The buttons only require non-empty input, so the code or number format is validated
        // here; on a bad value an error toast is shown and the presenter is not called.
        switch (v.getId()) {
            case R.id.tv_send_code:
                doSendOldSMS();
                break;
            case R.id.bt_next:
                if (!AbStrUtil.isCaptchaString(mViewBinding.etCode.getText().toString())) {
                    Toasty.error(getApplicationContext(), "请输入正确的验证码!", Toast.LENGTH_SHORT, true).show();
                } else {
                    doCheckOldSMS();
                }
                break;
            case R.id.iv_code_del:
                mViewBinding.etCode.setText("");
                break;
            case R.id.iv_new_code_del:
                mViewBinding.etNewCode.setText("");
                break;
            case R.id.tv_new_send_code:
                if (!AbStrUtil.isMobileNo(mViewBinding.pvNewPhone.getText().toString())) {
                    Toasty.error(getApplicationContext(), "请输入正确的手机号码!", Toast.LENGTH_SHORT, true).show();
                } else {
                    doSendNewSMS();
                }
                break;
            case R.id.bt_confirm:
                if (!AbStrUtil.isCaptchaString(mViewBinding.etNewCode.getText().toString())) {
                    Toasty.error(getApplicationContext(), "请输入正确的验证码!", Toast.LENGTH_SHORT, true).show();
                } else {
                    doCheckNewSMS();
                }
                break;
        }
    }

    private void doSendOldSMS() {
        showWaitDialog(this, "发送中", true);
        mPresenter.sendOldSMS(this);
    }

    @Override
    public void sendOldSMSSuccess() {
        stopWaitDialog();
        downTime();
        Toasty.success(getApplicationContext(), "发送成功!", Toast.LENGTH_SHORT, true).show();
    }

    private void doCheckOldSMS() {
        showWaitDialog(this, "验证中", true);
        mPresenter.checkOldSMS(mViewBinding.etCode.getText().toString(), this);
    }

    @Override
    public void checkOldSMSSuccess(String t) {
        // Stored before the panels switch so that doCheckNewSMS can send it with the new number.
        ticket = t;
        stopWaitDialog();
        // Stop any running countdown and reset both send buttons so that either step allows a
        // fresh send.
        clearTimer();
        mViewBinding.tvSendCode.setEnabled(true);
        mViewBinding.tvSendCode.setText("获取验证码");
        mViewBinding.tvNewSendCode.setEnabled(true);
        mViewBinding.tvNewSendCode.setText("获取验证码");
        mViewBinding.llOld.setVisibility(View.GONE);
        mViewBinding.llNew.setVisibility(View.VISIBLE);
    }


    private void doSendNewSMS() {
        showWaitDialog(this, "发送中", true);
        // Spaces in the phone field are removed before the number goes to the presenter;
        // doCheckNewSMS strips them the same way, so both calls use the same number.
        mPresenter.sendNewSMS(mViewBinding.pvNewPhone.getText().toString().replace(" ", ""), this);
    }

    @Override
    public void sendNewSMSSuccess() {
        stopWaitDialog();
        downTime();
        Toasty.success(getApplicationContext(), "发送成功!", Toast.LENGTH_SHORT, true).show();
    }

    private void doCheckNewSMS() {
        showWaitDialog(this, "验证中", true);
        mPresenter.checkNewSMS(mViewBinding.pvNewPhone.getText().toString().replace(" ", ""),
                mViewBinding.etNewCode.getText().toString(), ticket, this);
    }

    @Override
    public void checkNewSMSSuccess() {
        stopWaitDialog();
        // Stops the countdown before finishing so that no later tick updates this screen's views.
        clearTimer();
        Toasty.success(getApplicationContext(), "修改成功!", Toast.LENGTH_SHORT, true).show();
        UpdateMobileActivity.this.finish();
    }

    @Override
    public void showMsg(String msg) {
        // Failure path for every request: it shows the message and closes the wait dialog opened
        // by the matching do method.
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and never passed to super, and the method returns false for
        // it; only other keys reach the base class.
        boolean back = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBinding.llOld.getVisibility() == View.VISIBLE) {
                UpdateMobileActivity.this.finish();
            } else if (mViewBinding.llNew.getVisibility() == View.VISIBLE) {
                mViewBinding.llOld.setVisibility(View.VISIBLE);
                mViewBinding.llNew.setVisibility(View.GONE);
            }
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    private boolean checkNextBtEnable() {
        return !AbStrUtil.isEmpty(mViewBinding.etCode.getText().toString());
    }

    private boolean checkConfirmBtEnable() {
        return !AbStrUtil.isEmpty(mViewBinding.pvNewPhone.getText().toString()) &&
                !AbStrUtil.isEmpty(mViewBinding.etNewCode.getText().toString());
    }


    /**
     * Starts a 60-second resend countdown on whichever panel is visible when each tick runs.
     * Calling it again cancels the previous timer before starting a new one.
     */
    private void downTime() {
        // Cancelling first keeps a single timer running, so a resend cannot leave two tasks
        // decrementing recLen.
        clearTimer();
        timer = new Timer();

        recLen = 60;
        task = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the recLen update and all
                // view changes are posted to the UI thread.
                runOnUiThread(() -> {
                    recLen--;
                    // Tick trace: the first run comes at delay 0 and shows 59, and the sixtieth
                    // shows 0. The next run drops recLen to -1, clears the timer and re-enables
                    // the button about 60 seconds after the send.
                    if (recLen < 0) {
                        clearTimer();
                        // The button is chosen by which panel is visible when each tick runs, not
                        // when the countdown started.
                        if (mViewBinding.llOld.getVisibility() == View.VISIBLE) {
                            mViewBinding.tvSendCode.setEnabled(true);
                            mViewBinding.tvSendCode.setText("获取验证码");
                        } else {
                            mViewBinding.tvNewSendCode.setEnabled(true);
                            mViewBinding.tvNewSendCode.setText("获取验证码");
                        }
                    } else {
                        if (mViewBinding.llOld.getVisibility() == View.VISIBLE) {
                            mViewBinding.tvSendCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                            mViewBinding.tvSendCode.setEnabled(false);
                        } else {
                            mViewBinding.tvNewSendCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                            mViewBinding.tvNewSendCode.setEnabled(false);
                        }
                    }
                });
            }
        };

        // The first tick runs at once, then one follows every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Checks each reference for null, so it can run when no countdown is active, as it does from
     * checkOldSMSSuccess and onDestroy.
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
    public void onDestroy() {
        // Cancelled before super.onDestroy so no further tick posts view updates for the destroyed
        // screen.
        clearTimer();
        super.onDestroy();
    }
}
