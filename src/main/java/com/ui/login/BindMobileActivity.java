/*
 * Binds the openId and iconurl stored in preferences to a typed number and password, then opens a
 * main screen. Field listeners show each clear icon only while its field has text, and they enable
 * the bind button only while both fields are non-empty. The click handler still checks the number
 * and password formats before doBindMobile calls the presenter. The presenter answers through
 * bindMobileSuccess or showMsg.
 */
package com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityBindMobileBinding;
import com.ui.main.MainActivity;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.utils.PreferHelper;
import com.view.toast.Toasty;

/**
 * 绑定手机号界面
 */
public class BindMobileActivity extends BaseActivity<BindMobilePresenter, ActivityBindMobileBinding>
        implements BindMobileContract.View, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivPhoneDel.setOnClickListener(this);
        mViewBinding.ivPwdDel.setOnClickListener(this);
        mViewBinding.ivEye.setOnClickListener(this);
        mViewBinding.btBind.setOnClickListener(this);
        mViewBinding.tvForgetPwd.setOnClickListener(this);
        mViewBinding.tvNoAccount.setOnClickListener(this);

        // No up arrow is shown in the action bar, so the toolbar offers no back navigation from
        // this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        mViewBinding.pvPhone.setTextListener((charSequence) -> {
            mViewBinding.pvPhone.setSelection(mViewBinding.pvPhone.getText().toString().length());   //光标移到末尾
            // The clear icon follows the phone text length, and the button state is recomputed
            // from both fields on every change.
            mViewBinding.ivPhoneDel.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.btBind.setEnabled(checkBtEnable());
        });
        mViewBinding.pvPhone.setOnFocusChangeListener((view, focus) -> {
            // Losing focus hides the icon even when text remains; regaining focus shows it again
            // only if the field is non-empty.
            if (focus && !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())) {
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
                // Mirrors the phone listener: the clear icon follows the password length, and the
                // button needs both fields non-empty.
                mViewBinding.ivPwdDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btBind.setEnabled(checkBtEnable());
            }
        });
        mViewBinding.etPwd.setOnFocusChangeListener((view, focus) -> {
            if (focus && !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString())) {
                mViewBinding.ivPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivPwdDel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_eye:
                // TYPE_CLASS_TEXT (0x1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90) gives
                // 0x91, the same as OR-ing the distinct bits. Any other input type, including
                // whatever the layout sets first, takes the else branch, so the first tap shows
                // the password.
                if (mViewBinding.etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                    mViewBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_visable);
                } else {
                    mViewBinding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    mViewBinding.ivEye.setBackgroundResource(R.mipmap.psw_invisable);
                }
                break;
            case R.id.bt_bind:
                // The checks run in order: the number format is checked first, then the password
                // format (the message asks for 6 to 18 characters). Binding starts only when both
                // pass.
                if (!AbStrUtil.isMobileNo(mViewBinding.pvPhone.getText().toString())) {
                    Toasty.error(getApplicationContext(), "请输入正确的品牌馆号", Toast.LENGTH_SHORT, true).show();
                } else if (!AbStrUtil.isPwdString(mViewBinding.etPwd.getText().toString())) {
                    Toasty.error(getApplicationContext(), "请输入6-18位的密码", Toast.LENGTH_SHORT, true).show();
                } else {
                    doBindMobile(mViewBinding.pvPhone.getText().toString(), mViewBinding.etPwd.getText().toString());
                }
                break;
            case R.id.iv_phone_del:
                mViewBinding.pvPhone.setText("");
                break;
            case R.id.iv_pwd_del:
                // Clearing fires afterTextChanged, which hides the clear icon and disables the
                // bind button.
                mViewBinding.etPwd.setText("");
                break;
            case R.id.tv_forgetPwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_noAccount:
                startActivity(
                        new Intent(this, WebViewActivity.class)
                                .putExtra("url_path", "https://h5.shop.example/H5/Account/account.html")
                                .putExtra("webview_title", "获取账号")
                );
                break;
        }
    }

    public void doBindMobile(String phone, String pwd) {
        // This wait dialog is cancelable (true); showMsg closes it on error.
        showWaitDialog(this, "绑定中", true);
        // Spaces are removed from the number, so "138 0000 0000" is sent as "13800000000". openId
        // and iconurl fall back to "" when nothing is stored.
        mPresenter.bindMobile((String) PreferHelper.getSharedParam("openId", ""), (String) PreferHelper.getSharedParam("iconurl", ""), phone.replace(" ", ""), pwd, this);
    }

    @Override
    public void bindMobileSuccess() {
        // A MyUtils check decides whether MainActivity or ZPTMainActivity opens; this screen
        // finishes either way.
        if (MyUtils.isJudanbaoApp()) {
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
        }else {
            Intent it = new Intent(this, ZPTMainActivity.class);
            startActivity(it);
        }
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // The fields keep their content after an error, so the user can correct them and tap bind
        // again.
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This only tests that both fields are non-empty; the format rules are applied on click.
     */
    private boolean checkBtEnable() {
        return !AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString()) &&
                !AbStrUtil.isEmpty(mViewBinding.etPwd.getText().toString());
    }
}
