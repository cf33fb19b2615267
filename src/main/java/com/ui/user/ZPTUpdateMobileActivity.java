/*
 * Runs a two-step phone-number change: the llOld panel sends a code to the current number and
 * checks it, which yields a ticket, then the llNew panel sends a code to a new number and submits
 * number, code and ticket together. Each click handler checks input, shows a wait dialog and calls
 * the presenter, whose callbacks close the dialog and then start a countdown, switch panels or
 * finish. Which panel is visible is the state that back navigation and the countdown both read,
 * and at most one Timer drives the visible send button.
 */
package com.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptUpdateMobileBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.Timer;
import java.util.TimerTask;

public class ZPTUpdateMobileActivity extends BaseActivity<ZPTUpdateMobilePresenter, ActivityZptUpdateMobileBinding> implements ZPTUpdateMobileContract.View, View.OnClickListener {

    /**
     * Stays empty until checkOldSMSSuccess stores the ticket from the presenter; doCheckNewSMS
     * sends it with the new number.
     */
    private String ticket = "";
    private Timer timer;
    private TimerTask task;
    /**
     * Seconds left on the countdown; it is only read and changed inside runOnUiThread, so the
     * timer thread never touches it directly.
     */
    int recLen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_update_mobile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Matches onKeyDown: on step two the arrow returns to step one instead of closing the
        // screen.
        toolbar.setNavigationOnClickListener(view -> {
            if(mViewBinding.llOld.getVisibility() == View.VISIBLE){
                finish();
            }else if(mViewBinding.llNew.getVisibility() == View.VISIBLE){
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
        mViewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while text is present, and Next only requires a
                // non-empty code; the code format is checked later in onClick.
                mViewBinding.ivCodeDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btNext.setEnabled(checkNextBtEnable());
            }
        });
        mViewBinding.etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etCode.getText().toString()))
                mViewBinding.ivCodeDel.setVisibility(View.VISIBLE);
            else
                mViewBinding.ivCodeDel.setVisibility(View.GONE);
        });
        mViewBinding.pvNewPhone.setTextListener(s -> {
            // Moves the cursor to the end after each change, then recomputes the delete icon and
            // the Confirm button.
            mViewBinding.pvNewPhone.setSelection(mViewBinding.pvNewPhone.getText().length());
            mViewBinding.ivNewPhoneDel.setVisibility(mViewBinding.pvNewPhone.length() > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.btConfirm.setEnabled(checkConfirmBtEnable());
        });
        mViewBinding.pvNewPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.pvNewPhone.getText().toString()))
                mViewBinding.ivNewPhoneDel.setVisibility(View.VISIBLE);
            else
                mViewBinding.ivNewPhoneDel.setVisibility(View.GONE);
        });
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
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etNewCode.getText().toString()))
                mViewBinding.ivNewCodeDel.setVisibility(View.VISIBLE);
            else
                mViewBinding.ivNewCodeDel.setVisibility(View.GONE);
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_code_del:
                mViewBinding.etCode.setText("");
                break;
            case R.id.tv_send_code:
                doSendOldSMS();
                break;
            case R.id.tv_new_send_code:
                // Only the new-number send checks the number locally; the old-number send passes
                // no number to the presenter.
                if(AbStrUtil.isMobileNo(mViewBinding.pvNewPhone.getText().toString()))
                    doSendNewSMS();
                else
                    Toasty.error(getApplicationContext(),"请输入正确的手机号码!",Toast.LENGTH_SHORT, true).show();
                break;
            case R.id.bt_next:
                if(AbStrUtil.isCaptchaString(mViewBinding.etCode.getText().toString()))
                    doCheckOldSMS();
                else
                    Toasty.error(getApplicationContext(),"请输入正确的验证码!",Toast.LENGTH_SHORT, true).show();
                break;
            case R.id.iv_new_code_del:
                mViewBinding.etNewCode.setText("");
                break;
            case R.id.bt_confirm:
                if(AbStrUtil.isCaptchaString(mViewBinding.etNewCode.getText().toString()))
                    doCheckNewSMS();
                else
                    Toasty.error(getApplicationContext(),"请输入正确的验证码!",Toast.LENGTH_SHORT, true).show();
                break;
        }
    }

    private void doSendOldSMS(){
        showWaitDialog(this,"发送中",true);
        // The presenter answers with sendOldSMSSuccess or showMsg, and both close this dialog.
        mPresenter.sendOldSMS(this);
    }

    @Override
    public void sendOldSMSSuccess() {
        stopWaitDialog();
        downTime();
        Toasty.success(getApplicationContext(), "发送成功!", Toast.LENGTH_SHORT, true).show();
    }

    private void doCheckOldSMS(){
        showWaitDialog(this,"验证中",true);
        mPresenter.checkOldSMS(mViewBinding.etCode.getText().toString(),this);
    }

    /**
     * Stops the running countdown and re-enables both send buttons before switching panels. Otherwise
     * the running timer would start driving tvNewSendCode, because llOld is no longer visible.
     */
    @Override
    public void checkOldSMSSuccess(String tick) {
        // The ticket is kept before the panels switch, because step two needs it for checkNewSMS.
        ticket = tick;
        stopWaitDialog();
        clearTimer();
        mViewBinding.tvSendCode.setEnabled(true);
        mViewBinding.tvSendCode.setText("获取验证码");
        mViewBinding.tvNewSendCode.setEnabled(true);
        mViewBinding.tvNewSendCode.setText("获取验证码");
        mViewBinding.llOld.setVisibility(View.GONE);
        mViewBinding.llNew.setVisibility(View.VISIBLE);
    }

    private void doSendNewSMS(){
        showWaitDialog(this,"发送中",true);
        // Spaces are stripped before sending, so "123 4567 8901" is sent as "12345678901".
        mPresenter.sendNewSMS(mViewBinding.pvNewPhone.getText().toString().replace(" ",""),this);
    }

    @Override
    public void sendNewSMSSuccess() {
        stopWaitDialog();
        downTime();
        Toasty.success(getApplicationContext(), "发送成功!", Toast.LENGTH_SHORT, true).show();
    }

    private void doCheckNewSMS(){
        showWaitDialog(this,"验证中",true);
        mPresenter.checkNewSMS(mViewBinding.pvNewPhone.getText().toString().replace(" ",""),mViewBinding.etNewCode.getText().toString(),ticket,this);
    }

    @Override
    public void checkNewSMSSuccess() {
        stopWaitDialog();
        // Stops any running countdown so no tick is posted after the screen finishes.
        clearTimer();
        Toasty.success(getApplicationContext(), "修改成功!", Toast.LENGTH_SHORT, true).show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(),msg,Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On step two, Back shows step one again. In both branches it returns false without
        // calling super, so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mViewBinding.llOld.getVisibility() == View.VISIBLE){
                finish();
            }else if(mViewBinding.llNew.getVisibility() == View.VISIBLE){
                mViewBinding.llOld.setVisibility(View.VISIBLE);
                mViewBinding.llNew.setVisibility(View.GONE);
            }
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private boolean checkNextBtEnable(){
        return !AbStrUtil.isEmpty(mViewBinding.etCode.getText().toString());
    }

    private boolean checkConfirmBtEnable(){
        // Confirm needs both the new number and the new code to be non-empty; their formats are
        // checked only on click.
        return !AbStrUtil.isEmpty(mViewBinding.pvNewPhone.getText().toString()) && !AbStrUtil.isEmpty(mViewBinding.etNewCode.getText().toString());
    }

    // 60-second countdown on the send-code button of the visible step
    @SuppressLint("SetTextI18n")
    private void downTime(){
        // Cancels any earlier timer first, so two tasks never tick the same button.
        clearTimer();
        timer = new Timer();
        // With a delay of 0, the first tick runs at once and shows 59. The tick after about 59
        // seconds shows 0, and the one after about 60 seconds reaches -1, which re-enables the
        // button.
        recLen = 60;
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so counting and view changes
                // are posted to the UI thread.
                runOnUiThread(() -> {
                    recLen--;
                    if(recLen < 0){
                        clearTimer();
                        // The button to update is chosen on every tick from the panel visible at
                        // that moment, not from the panel that started the countdown.
                        if(mViewBinding.llOld.getVisibility() == View.VISIBLE){
                            mViewBinding.tvSendCode.setEnabled(true);
                            mViewBinding.tvSendCode.setText("获取验证码");
                        }else{
                            mViewBinding.tvNewSendCode.setEnabled(true);
                            mViewBinding.tvNewSendCode.setText("获取验证码");
                        }
                    }else{
                        if(mViewBinding.llOld.getVisibility() == View.VISIBLE){
                            mViewBinding.tvSendCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                            mViewBinding.tvSendCode.setEnabled(false);
                        }else{
                            mViewBinding.tvNewSendCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                            mViewBinding.tvNewSendCode.setEnabled(false);
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Nulls both references after cancelling, so repeated calls from downTime, the success
     * callbacks and onDestroy do nothing more.
     */
    final void clearTimer(){
        if(task != null){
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
        // Cancels the timer before teardown so no pending tick updates this activity's views
        // afterwards.
        clearTimer();
        super.onDestroy();
    }
}
