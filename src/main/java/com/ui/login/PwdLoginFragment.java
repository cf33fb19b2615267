/*
 * Password login screen that enables the login button only while both the phone and password
 * fields hold text. Login and WeChat login are gated by checkType, which the agreement checkbox
 * toggles between 0 and 1. A valid login hides the keyboard through the host LoginActivity, shows
 * a wait dialog and calls PwdLoginPresenter.pwsLogin. The presenter answers through loginSuccess,
 * which opens the main activity that matches the stored domain, or through showMsg, which closes
 * the dialog and shows an error toast.
 */
package com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentPwdLoginBinding;
import com.model.AppVersionInfo;
import com.ui.main.MainActivity;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class PwdLoginFragment extends BaseFragment<PwdLoginPresenter, FragmentPwdLoginBinding> implements
        PwdLoginContract.View, View.OnClickListener {
    /**
     * Agreement state: 0 means unchecked and 1 means checked; login and WeChat login proceed only
     * at 1.
     */
    private int checkType=0;

    @Override
    public int getLayoutId() {
        //布局Layout id
        return R.layout.fragment_pwd_login;
    }

    @Override
    public void initView(@android.support.annotation.Nullable Bundle savedInstanceState) {
        //初始化View监听
        mViewBinding.mRigiCheck.setOnClickListener(this);
        mViewBinding.mRigiYin.setOnClickListener(this);
        mViewBinding.mRigiYong.setOnClickListener(this);
        mViewBinding.ivPhoneDel.setOnClickListener(this);
        mViewBinding.ivPwdDel.setOnClickListener(this);
        mViewBinding.ivEye.setOnClickListener(this);
        mViewBinding.btLogin.setOnClickListener(this);
        mViewBinding.tvForgetPwd.setOnClickListener(this);
        mViewBinding.tvNoAccount.setOnClickListener(this);
        mViewBinding.tvWeixinLogin.setOnClickListener(this);

        // Prefills the phone field from the last login name; doPwdLogin removes spaces from this
        // field before sending it.
        mViewBinding.pvPhone.setText(AbStrUtil.sectionShow(AppContext.getLoginName()));;
        // On each change the cursor moves to the end, the clear icon follows whether there is
        // text, and the button state is rechecked.
        mViewBinding.pvPhone.setTextListener((s) -> {
            mViewBinding.pvPhone.setSelection(mViewBinding.pvPhone.getText().length());
            mViewBinding.ivPhoneDel.setVisibility(mViewBinding.pvPhone.length() > 0?View.VISIBLE:View.GONE);
            mViewBinding.btLogin.setEnabled(checkBtEnable());
        });
        // The clear icon shows only while the field has focus and holds text; losing focus always
        // hides it.
        mViewBinding.pvPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())) {
                mViewBinding.ivPhoneDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPhoneDel.setVisibility(View.GONE);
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
                // Unlike the focus listener, this shows the clear icon whenever the password has
                // text, whatever the focus.
                mViewBinding.ivPwdDel.setVisibility(s.length() > 0?View.VISIBLE:View.GONE);
                mViewBinding.btLogin.setEnabled(checkBtEnable());
            }
        });
        mViewBinding.etPwd.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())) {
                mViewBinding.ivPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPwdDel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each case is chosen by the id of the tapped view.
     */
    @SingleClick
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_phone_del:
                mViewBinding.pvPhone.setText("");
                break;
            case R.id.iv_pwd_del:
                mViewBinding.etPwd.setText("");
                break;
            case R.id.iv_eye:
                // Swaps between the visible and hidden password input types and changes the eye
                // icon to match.
                if (mViewBinding.etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                    mViewBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_visable);
                } else {
                    mViewBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_invisable);
                }
                // Puts the cursor back at the end after the input type changes.
                mViewBinding.etPwd.setSelection(mViewBinding.etPwd.getText().length());
                break;
            case R.id.bt_login:
                // The password format is checked first (the toast asks for 6 to 18 characters),
                // then the agreement; the phone has only the non-empty check that enables the
                // button.
                if (!AbStrUtil.isPwdString(mViewBinding.etPwd.getText().toString())) {
                    Toasty.error(App.getAppContext(), "请输入6~18位的密码", Toast.LENGTH_SHORT, true).show();
                }else if(checkType==1){
                    // The host must be a LoginActivity, or this cast throws.
                    LoginActivity login=(LoginActivity)getActivity();
                    login.hideSoftInput();
                    doPwdLogin();
                }else {
                    Toast.makeText(mContext, "请仔细阅读并同意下方协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_forgetPwd:
                startActivity(new Intent(getActivity(), ForgetPwdActivity.class));
                break;
            case R.id.tv_noAccount:
                // Registration opens only after setRegisterText has changed the label to that
                // exact text; any other label opens the get-account web page.
                if("注册账号".equals(mViewBinding.tvNoAccount.getText().toString())){
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("url_path", "https://h5.vendor.example/H5/Account/account.html")
                            .putExtra("webview_title", "获取账号"));
                }
                break;
            case R.id.tv_weixin_login:
                if(checkType==1){
                    // Posts event 19, which LoginPresenter.WeixinLogin handles by asking the login
                    // view to start WeChat login.
                    OkBus.getInstance().onEvent(19);
                }else {
                    Toast.makeText(mContext, "请仔细阅读并同意下方协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mRigi_check:
                // Flips checkType and the checkbox image together, so the icon always matches the
                // gate.
                if(checkType==0){
                    checkType=1;
                    mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_true);
                }else {
                    checkType=0;
                    mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_false);
                }
                break;
            case R.id.mRigi_yong:
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url_path", "https://h5.vendor.example/H5/Protocol/protocol_jkt.html")
                        .putExtra("webview_title", "用户协议"));
                break;
            case R.id.mRigi_yin:
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url_path", "https://static.vendor.example/cdnqrz/pages/security/security_jkt.html")
                        .putExtra("webview_title", "隐私政策"));
                break;
        }
    }

    /**
     * The wait dialog stays up until showMsg stops it or loginSuccess finishes the activity.
     */
    private void doPwdLogin() {
        //执行登录业务逻辑
        showWaitDialog(getActivity(),"登录中",true);
        //密码加密后再传输
        mPresenter.pwsLogin(mViewBinding.pvPhone.getText().toString().replace(" ",""), mViewBinding.etPwd.getText().toString(), getContext());
    }

    @Override
    public void loginSuccess() {
        LoginActivity activity=(LoginActivity)getActivity();
        // A stored domain containing "mana" opens MainActivity, and any other domain opens
        // ZPTMainActivity; PwdLoginPresenter stores the domain before this call.
        if(AppContext.getLocalDoman().contains("mana")){
            Intent intent=new Intent(getActivity(), MainActivity.class);
            // A versionInfo extra from the login activity's launch Intent is passed on to the main
            // screen when present.
            AppVersionInfo versionInfo=(AppVersionInfo) getActivity().getIntent().getSerializableExtra("versionInfo");
            if(versionInfo !=null){
                intent.putExtra("versionInfo", versionInfo);
            }
            startActivity(intent);
        }else {
            Intent intent=new Intent(getActivity(), ZPTMainActivity.class);
            AppVersionInfo versionInfo=(AppVersionInfo) getActivity().getIntent().getSerializableExtra("versionInfo");
            if(versionInfo !=null){
                intent.putExtra("versionInfo", versionInfo);
            }
            startActivity(intent);
        }
        // Finishes the host activity, so Back does not return to the login screen.
        getActivity().finish();
    }

    @Override
    public void showMsg(String message) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * True only when AbStrUtil.isEmpty reports both the phone and the password as non-empty.
     */
    private boolean checkBtEnable() {
        return !(AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString()));
    }

    /**
     * Relabels the no-account link, which switches its onClick target to RegisterActivity.
     */
    public void setRegisterText(){
        mViewBinding.tvNoAccount.setText("注册账号");
    }
}
