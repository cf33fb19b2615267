/*
 * The change-password screen has three password fields, each with a clear icon and a show/hide
 * eye. The activity is the single click listener and dispatches by view id. Each field's text
 * watcher shows its clear icon only while the field has text. It also enables confirm only when
 * all three fields hold text, and focus listeners hide the icon when a field loses focus. Confirm
 * checks the lengths and that the new and confirm fields match, then opens a wait dialog and calls
 * the presenter. The presenter answers through updatePwdSuccess or showMsg.
 */
package com.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityUpdatePwdBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter, ActivityUpdatePwdBinding> implements UpdatePwdContract.View, View.OnClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivOldPwdDel.setOnClickListener(this);
        mViewBinding.ivOldEye.setOnClickListener(this);
        mViewBinding.ivNewEye.setOnClickListener(this);
        mViewBinding.ivNewPwdDel.setOnClickListener(this);
        mViewBinding.ivConfirmEye.setOnClickListener(this);
        mViewBinding.ivConfirmPwdDel.setOnClickListener(this);
        mViewBinding.btConfirm.setOnClickListener(this);


        // Only afterTextChanged does work. Confirm is re-evaluated from all three fields, because
        // emptying any one of them must disable it.
        mViewBinding.etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivOldPwdDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(checkSetPwdBtn());
            }
        });
        // The clear icon shows only while this field is focused and non-empty. Moving focus to
        // another field hides it even if text remains.
        mViewBinding.etOldPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etOldPwd.getText().toString())) {
                mViewBinding.ivOldPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivOldPwdDel.setVisibility(View.GONE);
            }
        });
        // Same watcher and focus pattern as the old-password field, applied to the new password.
        mViewBinding.etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivNewPwdDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(checkSetPwdBtn());
            }
        });
        mViewBinding.etNewPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etNewPwd.getText().toString())) {
                mViewBinding.ivNewPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivNewPwdDel.setVisibility(View.GONE);
            }
        });
        // Same pattern again for the confirmation field.
        mViewBinding.etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivConfirmPwdDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(checkSetPwdBtn());
            }
        });
        mViewBinding.etConfirmPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etConfirmPwd.getText().toString())) {
                mViewBinding.ivConfirmPwdDel.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivConfirmPwdDel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm_eye:
                clickEye(mViewBinding.etConfirmPwd, mViewBinding.ivConfirmEye);
                break;
            case R.id.iv_confirm_pwd_del:
                // Clearing the text fires the field's watcher, which hides the clear icon and
                // disables confirm.
                mViewBinding.etConfirmPwd.setText("");
                break;
            case R.id.iv_new_eye:
                clickEye(mViewBinding.etNewPwd, mViewBinding.ivNewEye);
                break;
            case R.id.iv_new_pwd_del:
                mViewBinding.etNewPwd.setText("");
                break;
            case R.id.iv_old_eye:
                clickEye(mViewBinding.etOldPwd, mViewBinding.ivOldEye);
                break;
            case R.id.iv_old_pwd_del:
                mViewBinding.etOldPwd.setText("");
                break;
            case R.id.bt_confirm:
                // Checks run in order: old password length, new password length, then an exact
                // match of new and confirm. The first failure shows a toast and sends nothing. For
                // example, a 4-character old password stops here even if the other fields are
                // valid.
                if (mViewBinding.etOldPwd.length() < 6) {
                    Toasty.error(getApplicationContext(), "请输入6-18为的旧密码", Toast.LENGTH_SHORT, true).show();
                } else if (mViewBinding.etNewPwd.length() < 6) {
                    Toasty.error(getApplicationContext(), "请输入6-18为的新密码", Toast.LENGTH_SHORT, true).show();
                } else if (!mViewBinding.etNewPwd.getText().toString().equals(mViewBinding.etConfirmPwd.getText().toString())) {
                    Toasty.error(getApplicationContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT, true).show();
                } else {
                    doUpdatePwd();
                }
                break;
            default:
                break;
        }
    }


    private void doUpdatePwd() {
        // showMsg closes this dialog on the failure reply.
        showWaitDialog(this, "修改中", true);
        mPresenter.updatePwd(mViewBinding.etOldPwd.getText().toString(),
                mViewBinding.etNewPwd.getText().toString(),
                this);
    }

    /**
     * Success reply from the presenter: shows a toast and finishes the activity.
     */
    @Override
    public void updatePwdSuccess() {
        Toasty.success(getApplicationContext(), "修改密码成功", Toast.LENGTH_SHORT, true).show();
        finish();
    }

    /**
     * Failure reply: closes the wait dialog, then shows the message. The typed fields stay as they
     * were.
     */
    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


    /**
     * Returns true only when all three fields have text. For example, old and new filled with
     * confirm empty gives false.
     */
    private boolean checkSetPwdBtn() {
        return !(AbStrUtil.isEmpty(mViewBinding.etOldPwd.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.etNewPwd.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.etConfirmPwd.getText().toString()));
    }

    /**
     * Compares the whole input type with the visible-password variation. Any other value,
     * including the masked type set below, switches the field to visible on the next tap.
     */
    private void clickEye(EditText et, ImageView eye) {
        if (et.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eye.setBackgroundResource(R.mipmap.psw_visable);
        } else {
            et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eye.setBackgroundResource(R.mipmap.psw_invisable);
        }
        // Puts the cursor after the last character once the input type has changed.
        et.setSelection(et.getText().length());
    }
}
