package com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentCaptchaLoginBinding;
import com.model.AppVersionInfo;
import com.ui.main.MainActivity;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.toast.Toasty;

import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Runs the SMS-code login screen. The user types a phone number and a code and must tick the
 * agreement box before logging in or using tv_weixin_login. Every click goes through onClick,
 * which hands it to SingleClickAspect, and handleClick dispatches by view id. Sending a code calls
 * the presenter; its sendSMSSuccess callback starts a 60-second Timer countdown that keeps the
 * send button disabled. Login success routes to MainActivity or ZPTMainActivity, chosen by
 * MyUtils.isJudanbaoApp and by flags on LoginActivity. clearTimer runs before each new countdown
 * and in onDestroy.
 */
public class CaptchaLoginFragment extends BaseFragment<CaptchaLoginPresenter, FragmentCaptchaLoginBinding> implements CaptchaLoginContract.View, View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer and reused for every
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Agreement checkbox state: 0 unticked, 1 ticked. mRigi_check toggles it, and both login and
     * tv_weixin_login require 1.
     */
    private int checkType = 0;
    /**
     * Countdown task and its timer; clearTimer cancels both and sets them to null, so each
     * countdown starts fresh.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Seconds left before a resend is allowed; set to 60 and decremented once per tick on the UI
     * thread.
     */
    int recLen;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CaptchaLoginFragment.java", CaptchaLoginFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.login.CaptchaLoginFragment", "android.view.View", "v", "",
                "void"), 103);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_captcha_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivPhoneDel.setOnClickListener(this);
        mViewBinding.ivPwdDel.setOnClickListener(this);
        mViewBinding.tvAgreeDetail.setOnClickListener(this);
        mViewBinding.tvSendCode.setOnClickListener(this);
        mViewBinding.btLogin.setOnClickListener(this);
        mViewBinding.tvWeixinLogin.setOnClickListener(this);
        mViewBinding.mRigiCheck.setOnClickListener(this);
        mViewBinding.mRigiYin.setOnClickListener(this);
        mViewBinding.mRigiYong.setOnClickListener(this);
        // Prefills the phone field with the saved login name formatted by AbStrUtil.sectionShow;
        // doSendCaptcha and doMobileLogin strip any spaces before sending.
        mViewBinding.pvPhone.setText(AbStrUtil.sectionShow(AppContext.getLoginName()));
        mViewBinding.pvPhone.setTextListener(s -> {
            // After each change the cursor is kept at the end, the clear icon shows only for
            // non-empty text, and the login button is re-evaluated.
            mViewBinding.pvPhone.setSelection(mViewBinding.pvPhone.getText().length());
            mViewBinding.ivPhoneDel.setVisibility(mViewBinding.pvPhone.length()>0? View.VISIBLE:View.GONE);
            mViewBinding.btLogin.setEnabled(checkBtEnable());
        });
        // The clear icon shows only while the field is focused and non-empty; losing focus always
        // hides it.
        mViewBinding.pvPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())){
                mViewBinding.ivPhoneDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPhoneDel.setVisibility(View.GONE);
            }
        });
        // The code field follows the same rule: after each edit, its clear icon and the login
        // button track its text.
        mViewBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivPwdDel.setVisibility(s.length()>0? View.VISIBLE:View.GONE);
                mViewBinding.btLogin.setEnabled(checkBtEnable());
            }
        });
        // As with the phone field, the clear icon is hidden whenever the field loses focus.
        mViewBinding.etPwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())){
                mViewBinding.ivPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPwdDel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dispatches a click by view id. It takes the same fragment, view and join point that onClick
     * packs into the closure state.
     */
    static final void handleClick(CaptchaLoginFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_weixin_login:
                // Proceeds only when the agreement is ticked; otherwise the user is asked to read
                // and accept it.
                if (fragment.checkType == 1) {
                    OkBus.getInstance().onEvent(19);
                } else {
                    Toast.makeText(fragment.mContext, "请仔细阅读并同意下方协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mRigi_check:
                // Toggles between 0 and 1 and swaps the checkbox image to match.
                if (fragment.checkType == 0) {
                    fragment.checkType = 1;
                    fragment.mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_true);
                } else {
                    fragment.checkType = 0;
                    fragment.mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_false);
                }
                break;
            case R.id.mRigi_yong:
                fragment.getContext().startActivity(new Intent(fragment.getContext(), WebViewActivity.class)
                        .putExtra("url_path", "https://h5.vendor.example/H5/Protocol/protocol_jkt.html")
                        .putExtra("webview_title", "用户协议"));
                break;
            case R.id.mRigi_yin:
                fragment.getContext().startActivity(new Intent(fragment.getContext(), WebViewActivity.class)
                        .putExtra("url_path", "https://static.vendor.example/cdnqrz/pages/security/security_jkt.html")
                        .putExtra("webview_title", "隐私政策"));
                break;
            case R.id.iv_phone_del: //清除手机号
                fragment.mViewBinding.pvPhone.setText("");
                break;
            case R.id.iv_pwd_del: //清除密码
                fragment.mViewBinding.etPwd.setText("");
                break;
            case R.id.tv_agreeDetail:   //查看用户协议
                fragment.startActivity(new Intent(fragment.getActivity(), WebViewActivity.class)
                    .putExtra("url_path", "https://h5.vendor.example/H5/Protocol/protocol.html")
                    .putExtra("webview_title", "乐居用户协议"));
                break;
            case R.id.tv_send_code:  //发送短信
                // Validation uses the field text as shown; doSendCaptcha re-reads the field and
                // strips spaces before sending.
                String params = fragment.mViewBinding.pvPhone.getText().toString();
                if(!AbStrUtil.isMobileNo(params)){
                    Toasty.error(App.getAppContext(), "请输入正确的手机号码",Toast.LENGTH_SHORT,true).show();
                    // Returns from the handler on an invalid number, so no dialog opens and no
                    // request is made.
                    return;
                }
                fragment.doSendCaptcha();
                break;
            case R.id.bt_login: //手机验证码登录
                String mobile = fragment.mViewBinding.pvPhone.getText().toString();
                String sms = fragment.mViewBinding.etPwd.getText().toString();
                // Checks run in order: phone format, then code format via isCaptchaString, then
                // the agreement box; only the first failure is reported.
                if(!AbStrUtil.isMobileNo(mobile)){
                    Toasty.error(App.getAppContext(), "请输入正确的手机号码",Toast.LENGTH_SHORT,true).show();
                }else if(!AbStrUtil.isCaptchaString(sms)){
                    Toasty.error(App.getAppContext(), "请输入4位的验证码",Toast.LENGTH_SHORT,true).show();
                }else{
                    if (fragment.checkType == 1) {
                        fragment.doMobileLogin();
                    } else {
                        Toast.makeText(fragment.mContext, "请仔细阅读并同意下方协议", Toast.LENGTH_SHORT).show();
                    }
                }
            break;
        }
    }

    // Routes the click through SingleClickAspect before handling it
    @SingleClick
    @Override
    public void onClick(View view) {
        // Builds a join point for this call and hands the aspect a closure holding this fragment,
        // the view and that join point.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new CaptchaLoginFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown unchanged through rethrow, even a checked
            // one.
            throw rethrow(thrown);
        }
    }

    private void doSendCaptcha(){
        // The wait dialog opened here is closed by sendSMSSuccess or by showMsg.
        showWaitDialog(getActivity(),"发送中",true);
        mPresenter.sendSMS(mViewBinding.pvPhone.getText().toString().replace(" ",""),getContext());
    }

    @Override
    public void sendSMSSuccess() {
        stopWaitDialog();
        // The resend countdown starts only after the presenter confirms that the SMS was sent.
        downTime();
        Toasty.success(App.getAppContext(), "发送成功",Toast.LENGTH_SHORT,true).show();
    }

    private void doMobileLogin(){
        showWaitDialog(getActivity(),"登录中",true);
        // Spaces are removed from the phone number; the code is sent exactly as typed.
        mPresenter.mobileLogin(mViewBinding.pvPhone.getText().toString().replace(" ",""), mViewBinding.etPwd.getText().toString(),getContext());
    }

    @Override
    public void loginSuccess() {
        // Reads fromFlash and showHome from the host LoginActivity to choose the next screen.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        // When fromFlash is set, the main screen opens carrying any versionInfo extra taken from
        // the login activity's own intent, and the login activity finishes.
        if (loginActivity.fromFlash) {
            if(MyUtils.isJudanbaoApp()){
                Intent intent = new Intent(getActivity(), MainActivity.class);
                AppVersionInfo versionInfo = (AppVersionInfo) getActivity().getIntent().getSerializableExtra("versionInfo");
                if (versionInfo != null) {
                    intent.putExtra("versionInfo", versionInfo);
                }
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), ZPTMainActivity.class);
                AppVersionInfo versionInfo = (AppVersionInfo) getActivity().getIntent().getSerializableExtra("versionInfo");
                if (versionInfo != null) {
                    intent.putExtra("versionInfo", versionInfo);
                }
                startActivity(intent);
            }
            getActivity().finish();
        } else {
            // Otherwise the main screen opens only if showHome is set; the login activity finishes
            // either way.
            if (loginActivity.showHome) {
                if(MyUtils.isJudanbaoApp()){
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), ZPTMainActivity.class));
                }
            }
            getActivity().finish();
        }
    }
    @Override
    public void showMsg(String msg) {
        // Closes any wait dialog, so this one method serves both send and login failures.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT,true).show();
    }

    private boolean checkBtEnable(){
        // Only checks that both fields are non-empty; format checks happen later, in the click
        // handler.
        return !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString()) && !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString());
    }

    private void downTime(){
        // Cancels any running countdown first, so repeated sends never run two timers against
        // recLen.
        clearTimer();
        timer = new Timer();
        recLen = 60;
        task = new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the change to recLen and the view updates
                // are posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    recLen--;
                    // Example: recLen starts at 60, and the first tick at 0 ms shows 59. The tick
                    // at 59 s shows 0, and the tick at 60 s takes recLen to -1, which clears the
                    // timer and re-enables the button.
                    if(recLen<0){
                        clearTimer();
                        mViewBinding.tvSendCode.setEnabled(true);
                        mViewBinding.tvSendCode.setText("获取验证码");
                    }else{
                        // While counting, the button shows a text such as "59s再获取" and stays
                        // disabled.
                        mViewBinding.tvSendCode.setText(String.format("%1$ss再获取",String.valueOf(recLen)));
                        mViewBinding.tvSendCode.setEnabled(false);
                    }
                });
            }
        };
        // Zero delay and a period of 1000 ms, so the first tick fires at once.
        timer.schedule(task,0,1000);
    }

    final void clearTimer(){
        // Null checks let this run when no countdown exists, as on the first send or in onDestroy.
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
        // Stops the countdown so that no later tick touches the views after destruction.
        clearTimer();
        super.onDestroy();
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown while callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
