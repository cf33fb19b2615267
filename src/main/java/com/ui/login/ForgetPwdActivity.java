/*
 * Runs a three-stage password reset: phone number, then SMS verification code, then new password,
 * shown by making one of the llPhone, llCaptcha or llPwd layouts visible. The single btDoRequest
 * button picks its action from whichever layout is visible and hands the call to the presenter.
 * The presenter answers through the View callbacks, which move to the next stage or show an error
 * through showMsg. The ticket from the code check is kept in tick for the final setPwd call. A
 * 60-second countdown whose task field is non-null while it runs also blocks resending a code.
 */
package com.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityForgetPwdBinding;
import com.utils.AbStrUtil;
import com.view.dialog.widget.ImgCaptchaDialog;
import com.view.toast.Toasty;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter,ActivityForgetPwdBinding> implements View.OnClickListener,ForgetPwdContract.View   {

    /**
     * Created only when the presenter calls showImgVerification and dismissed in
     * verificationSuccess, so it is null until the first image check is requested.
     */
    private ImgCaptchaDialog imgCaptchaDialog;

    /**
     * Ticket returned by a successful code check in checkCaptchaSuccess and sent with the new
     * password in doSetPwd; it stays null until stage two succeeds.
     */
    private String tick;

    private Timer timer;
    /**
     * Non-null exactly while a countdown is scheduled: downTime sets it and clearTimer nulls it,
     * and doSendCode uses that to refuse a resend.
     */
    private TimerTask task;
    /**
     * Seconds left in the countdown, reset to 60 by downTime and decremented once per tick on the
     * UI thread.
     */
    int recLen;  //时长


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // Steps back one stage, mirroring onKeyDown; from the phone stage it closes the screen.
        toolbar.setNavigationOnClickListener(v -> {

            if (mViewBinding.llPhone.getVisibility() == View.VISIBLE) {
                finish();
            }else if (mViewBinding.llCaptcha.getVisibility() == View.VISIBLE){
                // btDoRequest is shared by all stages, so its enabled state is recomputed from the
                // phone field before that stage is shown again.
                checkPhoneBtn();
                mViewBinding.btDoRequest.setText("发送验证码");
                mViewBinding.tvSetp2.setEnabled(false);
                mViewBinding.tvCaptchaTxt.setEnabled(false);
                mViewBinding.tvStep2Next.setEnabled(false);
                mViewBinding.llPhone.setVisibility(View.VISIBLE);
                mViewBinding.llCaptcha.setVisibility(View.GONE);
            }else if(mViewBinding.llPwd.getVisibility() == View.VISIBLE){
                checkCaptchaBtn();
                mViewBinding.btDoRequest.setText("提交验证码");
                mViewBinding.tvSetp3.setEnabled(false);
                mViewBinding.tvSetPwdTxt.setEnabled(false);
                mViewBinding.llCaptcha.setVisibility(View.VISIBLE);
                mViewBinding.llPwd.setVisibility(View.GONE);
            }
        });

        mViewBinding.ivPhoneDel.setOnClickListener(this);
        mViewBinding.ivCaptchaDel.setOnClickListener(this);
        mViewBinding.ivPwdDel.setOnClickListener(this);
        mViewBinding.tvSendCode.setOnClickListener(this);
        mViewBinding.ivEye.setOnClickListener(this);
        mViewBinding.btDoRequest.setOnClickListener(this);

        // Keeps the cursor at the end, shows the clear icon only for non-empty text and enables
        // the button only while the phone field has text.
        mViewBinding.pvPhone.setTextListener(text -> {
            //光标移到末尾
            mViewBinding.pvPhone.setSelection(mViewBinding.pvPhone.getText().toString().length());

            if (mViewBinding.pvPhone.getText().toString().length()>0) {
                mViewBinding.ivPhoneDel.setVisibility(View.VISIBLE);
            }else{
                mViewBinding.ivPhoneDel.setVisibility(View.GONE);
            }
            checkPhoneBtn();
        });

        mViewBinding.pvPhone.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus && !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())) {
                mViewBinding.ivPhoneDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPhoneDel.setVisibility(View.GONE);
            }
        });

        mViewBinding.etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    mViewBinding.ivCaptchaDel.setVisibility(View.VISIBLE);
                }else if(s.length() == 0){
                    mViewBinding.ivCaptchaDel.setVisibility(View.GONE);
                }
                // The button is enabled only while the code field is non-empty; each stage's
                // watcher drives the same button from its own field.
                if (!AbStrUtil.isEmpty(mViewBinding.etCaptcha.getText().toString())) {
                    mViewBinding.btDoRequest.setEnabled(true);
                }else{
                    mViewBinding.btDoRequest.setEnabled(false);
                }
            }
        });

        mViewBinding.etCaptcha.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus && !AbStrUtil.isEmpty(mViewBinding.etCaptcha.getText().toString())) {
                mViewBinding.ivCaptchaDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivCaptchaDel.setVisibility(View.GONE);
            }
        });


        mViewBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    mViewBinding.ivPwdDel.setVisibility(View.VISIBLE);
                }else if(s.length() == 0){
                    mViewBinding.ivPwdDel.setVisibility(View.GONE);
                }
                // Same rule as the code field, applied to the password stage.
                if (!AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())) {
                    mViewBinding.btDoRequest.setEnabled(true);
                }else{
                    mViewBinding.btDoRequest.setEnabled(false);
                }
            }
        });

        mViewBinding.etPwd.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus && !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())) {
                mViewBinding.ivPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPwdDel.setVisibility(View.GONE);
            }
        });

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone_del:
                mViewBinding.pvPhone.setText("");
                break;
            case R.id.iv_captcha_del:
                mViewBinding.etCaptcha.setText("");
                break;
            case R.id.iv_pwd_del:
                mViewBinding.etPwd.setText("");
                break;
            case R.id.tv_send_code:
                doSendCode();
                break;
            case R.id.iv_eye:
                // The compared value is the visible-password text type, the exact
                // type set in the else branch. So this test is true only while the password is
                // shown, and each tap toggles between masked and plain text.
                if (mViewBinding.etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                    mViewBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_visable);
                }else{
                    mViewBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);

                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_invisable);
                }
                break;
            case R.id.bt_doRequest:
                // The visible layout decides the action; when neither the phone nor the code
                // layout is visible, the password stage is assumed.
                if (mViewBinding.llPhone.getVisibility() == View.VISIBLE) {

                    // Format is checked here before any request; doSendCode then strips spaces
                    // from the number.
                    if (AbStrUtil.isMobileNo(mViewBinding.pvPhone.getText().toString())) {
                        doSendCode();
                    } else {
                        Toasty.error(getApplicationContext(), "请输入正确的手机号",Toast.LENGTH_SHORT,true).show();
                    }

                }else if (mViewBinding.llCaptcha.getVisibility() == View.VISIBLE){
                    if (AbStrUtil.isCaptchaString(mViewBinding.etCaptcha.getText().toString())) {

                        doCheckCaptcha();
                    } else {
                        Toasty.error(getApplicationContext(), "请输入正确的验证码",Toast.LENGTH_SHORT,true).show();
                    }
                }else{
                    if (AbStrUtil.isPwdString(mViewBinding.etPwd.getText().toString())) {

                        doSetPwd();
                    } else {
                        Toasty.error(getApplicationContext(), "请输入6-18为的密码",Toast.LENGTH_SHORT,true).show();
                    }

                }
                break;
            default:
                break;

        }
    }


    //获取验证码
    private void doSendCode() {

        // A running countdown leaves task non-null, so a second request within the countdown only
        // shows an error toast. For example, after a send at t=0, task is cleared only on the tick
        // where recLen drops below zero, about 60 seconds later.
        if(task == null) {
            showWaitDialog(this, "发送中", true);
            mPresenter.sendCode(mViewBinding.pvPhone.getText().toString().replace(" ", ""),this);
        }else{
            Toasty.error(getApplicationContext(), "一分钟内不能重复发送验证码",Toast.LENGTH_SHORT,true).show();
        }
    }

    @Override
    public void sendCodeSuccess() {
        // Called by the presenter after the code is sent; it starts the countdown and then moves
        // from the phone stage to the code stage.
        Toasty.success(getApplicationContext(), "发送成功!",Toast.LENGTH_SHORT,true).show();
        stopWaitDialog();
        //开始倒计时
        downTime();

        mViewBinding.llPhone.setVisibility(View.GONE);
        mViewBinding.llCaptcha.setVisibility(View.VISIBLE);
        mViewBinding.btDoRequest.setText("提交验证码");
        mViewBinding.tvSetp2.setEnabled(true);
        mViewBinding.tvCaptchaTxt.setEnabled(true);
        mViewBinding.tvStep2Next.setEnabled(true);
        // The code field may still hold text from an earlier pass, so the button state is taken
        // from it instead of being left as it was.
        checkCaptchaBtn();

    }

    private void doCheckCaptcha() {

        showWaitDialog(this, "验证中", true);
        // The phone number is read again from pvPhone, which keeps its text while hidden, with
        // spaces removed as in doSendCode.
        mPresenter.checkCaptcha(mViewBinding.pvPhone.getText().toString().replace(" ", ""),mViewBinding.etCaptcha.getText().toString(),this);

    }

    @Override
    public void checkCaptchaSuccess(String ticket) {
        Toasty.success(getApplicationContext(), "验证成功",Toast.LENGTH_SHORT,true).show();
        stopWaitDialog();

        // Saved for doSetPwd; going back to an earlier stage does not clear it, and a later
        // successful check overwrites it.
        tick = ticket;


        mViewBinding.llCaptcha.setVisibility(View.GONE);
        mViewBinding.llPwd.setVisibility(View.VISIBLE);
        mViewBinding.btDoRequest.setText("确定");
        mViewBinding.tvSetp3.setEnabled(true);
        mViewBinding.tvSetPwdTxt.setEnabled(true);
        checkSetPwdBtn();
    }

    @Override
    public void showImgVerification() {

        // A new dialog is built on each request and the field keeps only the latest one; outside
        // touches cannot close it, and the entered code goes to doCheckImgCaptcha.
        imgCaptchaDialog = new ImgCaptchaDialog(this);
        imgCaptchaDialog.show();
        imgCaptchaDialog.setCanceledOnTouchOutside(false);
        imgCaptchaDialog.setOnCheckImgCaptchaListener(code -> {

            doCheckImgCaptcha(code);
        });
    }

    private void doCheckImgCaptcha(String code) {

        showWaitDialog(this, "验证中", true);
        mPresenter.checkImgCaptcha(code,this);
    }

    @Override
    public void verificationSuccess() {

        stopWaitDialog();
        // Depends on showImgVerification having run first, since imgCaptchaDialog is assigned only
        // there.
        imgCaptchaDialog.dismiss();
    }

    @Override
    public void setPwdSuccess() {
        Toasty.success(getApplicationContext(), "设置新密码成功",Toast.LENGTH_SHORT,true).show();
        finish();
    }

    private void doSetPwd() {

        showWaitDialog(this, "设置密码中", true);
        // Sends the space-free phone number, the ticket from stage two and the raw password text.
        mPresenter.setPwd(mViewBinding.pvPhone.getText().toString().replace(" ", ""),tick,mViewBinding.etPwd.getText().toString(),this);
    }



    @Override
    public void showMsg(String msg) {
        // Error path shared by every presenter request: the message is shown and any wait dialog
        // opened by a do* method is closed.
        Toasty.error(getApplicationContext(), msg,Toast.LENGTH_SHORT,true).show();
        stopWaitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here the same way as the toolbar arrow and super is not called for it;
        // the screen closes only through finish() in the phone stage.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBinding.llPhone.getVisibility() == View.VISIBLE) {
                finish();
            }else if (mViewBinding.llCaptcha.getVisibility() == View.VISIBLE){
                checkPhoneBtn();
                mViewBinding.btDoRequest.setText("发送验证码");
                mViewBinding.tvSetp2.setEnabled(false);
                mViewBinding.tvCaptchaTxt.setEnabled(false);
                mViewBinding.tvStep2Next.setEnabled(false);
                mViewBinding.llPhone.setVisibility(View.VISIBLE);
                mViewBinding.llCaptcha.setVisibility(View.GONE);
            }else if(mViewBinding.llPwd.getVisibility() == View.VISIBLE){
                checkCaptchaBtn();
                mViewBinding.btDoRequest.setText("提交验证码");
                mViewBinding.tvSetp3.setEnabled(false);
                mViewBinding.tvSetPwdTxt.setEnabled(false);
                mViewBinding.llCaptcha.setVisibility(View.VISIBLE);
                mViewBinding.llPwd.setVisibility(View.GONE);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each of these helpers sets the shared button from one field only, so callers pick the helper
     * that matches the stage being shown.
     */
    private void checkPhoneBtn(){
        if (!AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())) {
            mViewBinding.btDoRequest.setEnabled(true);
        }else{
            mViewBinding.btDoRequest.setEnabled(false);
        }
    }

    private void checkCaptchaBtn(){
        if (!AbStrUtil.isEmpty(mViewBinding.etCaptcha.getText().toString())) {
            mViewBinding.btDoRequest.setEnabled(true);
        }else{
            mViewBinding.btDoRequest.setEnabled(false);
        }

    }


    private void checkSetPwdBtn(){
        if (!AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())) {
            mViewBinding.btDoRequest.setEnabled(true);
        }else{
            mViewBinding.btDoRequest.setEnabled(false);
        }

    }

    private void downTime(){  //60秒 倒计时

        // Cancels any countdown still running so that only one timer ever updates tvSendCode and
        // recLen.
        clearTimer();
        timer = new Timer();
        recLen = 60;
        task = new TimerTask() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void run() {

                // TimerTask runs on the Timer's own thread, so the view updates and the change to
                // recLen are posted to the UI thread.
                runOnUiThread(() -> {
                    recLen--;
                    // With recLen starting at 60, the first tick shows 59 and the sixtieth shows
                    // 0; the next tick takes it to -1, clears the timer and re-enables tvSendCode.
                    if (recLen < 0) {
                        clearTimer();
                        mViewBinding.tvSendCode.setEnabled(true);
                        mViewBinding.tvSendCode.setText("获取验证码");
                    } else {

                        // The count_down_sec resource is used as a format string with the
                        // remaining seconds as its argument.
                        mViewBinding.tvSendCode.setText(String.format(getResources().getString(R.string.count_down_sec), String.valueOf(recLen)));
                        mViewBinding.tvSendCode.setEnabled(false);
                    }
                });
            }
        };

        // Zero delay makes the first tick run at once, then one tick per second.
        timer.schedule(task, 0, 1000);  //1秒刷新
    }


    /**
     * Cancels and nulls both fields; nulling task is what lets doSendCode send again.
     */
    private void clearTimer() {
        if(task!=null){
            task.cancel();
            task = null;
        }

        if(timer!=null){
            timer.cancel();
            timer = null;
        }
    }
    @Override
    public void onDestroy() {
        // Stops the timer before destruction so no tick posts view updates after the activity is
        // gone.
        clearTimer();
        super.onDestroy();
    }
}
