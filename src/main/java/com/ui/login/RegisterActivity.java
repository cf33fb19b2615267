/*
 * The registration screen checks the phone number, password, image code and agreement consent on
 * the device, then opens a wait dialog and hands the phone number and password to the presenter.
 * The code image and its expected text both come from the CodeUtils singleton, so each refresh
 * replaces the answer the typed code must match. The presenter replies through showMsg, which
 * closes the dialog and then either finishes the screen or shows the error.
 */
package com.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityRegisterBinding;
import com.ui.main.WebViewActivity;
import com.utils.AbStrUtil;
import com.utils.CodeUtils;
import com.view.toast.Toasty;

public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterContract.View {
    /**
     * Agreement consent flag: 0 means unchecked and 1 means checked. The check image toggles it,
     * and submission requires 1.
     */
    private int checkType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Draws a first code image so CodeUtils holds an expected code before the first confirm
        // tap.
        refreshCode();

        mViewBinding.mRigiCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (checkType == 0) {
                    checkType = 1;
                    mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_true);
                } else {
                    checkType = 0;
                    mViewBinding.mRigiCheck.setImageResource(R.mipmap.check_false);
                }
            }
        });

        mViewBinding.mRigiYin.setOnClickListener((view) -> startActivity(new Intent(RegisterActivity.this, WebViewActivity.class).putExtra("url_path", "https://static.app-docs.example/pages/security/privacy.html").putExtra("webview_title", "隐私政策")));
        mViewBinding.mRigiYong.setOnClickListener((view) -> startActivity(new Intent(RegisterActivity.this, WebViewActivity.class).putExtra("url_path", "https://h5.app-docs.example/H5/Protocol/protocol.html").putExtra("webview_title", "用户协议")));

        mViewBinding.ivVcode.setOnClickListener(v -> refreshCode());

        // Checks run in order and stop at the first failure, which shows one toast. For example,
        // an 11-digit valid number with a 5-character password stops at the length check before
        // the image code is read.
        mViewBinding.btConfirm.setOnClickListener(v -> {
            if (AbStrUtil.isEmpty(mViewBinding.edtAccount.getText().toString())) {
                Toasty.error(App.getAppContext(), "手机号码不能为空", Toast.LENGTH_SHORT, true).show();
            } else if (!AbStrUtil.isMobileNo(mViewBinding.edtAccount.getText().toString())) {
                Toasty.error(App.getAppContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT, true).show();
            } else if (AbStrUtil.isEmpty(mViewBinding.edtPwd.getText().toString())) {
                Toasty.error(App.getAppContext(), "密码不能为空", Toast.LENGTH_SHORT, true).show();
            } else if (mViewBinding.edtPwd.getText().toString().length() < 6) {
                Toasty.error(App.getAppContext(), "密码长度不能少于6位", Toast.LENGTH_SHORT, true).show();
            } else if (AbStrUtil.isEmpty(mViewBinding.tvVcode.getText().toString())) {
                Toasty.error(App.getAppContext(), "请输入图片验证码", Toast.LENGTH_SHORT, true).show();
            } else if (!CodeUtils.getInstance().getCode().toLowerCase().equals(mViewBinding.tvVcode.getText().toString().toLowerCase())) {
                Toasty.error(App.getAppContext(), "请输入正确的图片验证码", Toast.LENGTH_SHORT, true).show();
            } else if (checkType != 1) {
                Toasty.error(App.getAppContext(), "请仔细阅读并同意下方协议", Toast.LENGTH_SHORT, true).show();
            } else {
                // showMsg is where this dialog is closed, on both the success and the failure
                // reply.
                showWaitDialog(RegisterActivity.this, "注册中", false);
                // The password goes to the presenter as typed, and the presenter encrypts it.
                mPresenter.register(RegisterActivity.this, mViewBinding.edtAccount.getText().toString(), mViewBinding.edtPwd.getText().toString());
            }

        });

    }

    private void refreshCode() {
        mViewBinding.ivVcode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    /**
     * On success the toast is shown and the activity finishes. On failure the screen stays open
     * with the typed values kept.
     */
    @Override
    public void showMsg(boolean isSuccess, String msg) {
        stopWaitDialog();
        if (isSuccess) {
            Toasty.success(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
            finish();
        } else {
            Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        }
    }

}
