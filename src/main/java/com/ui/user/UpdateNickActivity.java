/*
 * initView fills the field from the cached user, and a TextWatcher keeps the clear icon and the
 * confirm button in step with its text. onClick checks the trimmed length and hands the name to
 * the presenter under a wait dialog. The presenter answers through updateNickSuccess, which writes
 * the cache and finishes, or through showMsg, which closes the dialog and shows the error.
 */
package com.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityUpdateNickBinding;
import com.model.User;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

/**
 * The dealer's nickname, opened from the nickname row of UserInfoActivity. The confirm button is
 * enabled while the field has text; a save needs at least two characters. The new name goes to
 * the cached user and out with event 41 (Mine tab and user info redraw).
 */
public class UpdateNickActivity extends BaseActivity<UpdateNickPresenter, ActivityUpdateNickBinding>
        implements UpdateNickContract.View, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nick;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvTitle.setText("修改昵称");
        mViewBinding.tvNickRules.setText(R.string.nickRules);
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.ivNickDel.setOnClickListener(this);
        // The cached user and its user_info are read without a null check, so a logged-in user
        // must be cached before this screen opens.
        mViewBinding.etNick.setText(AppContext.getInstance().getUserInfo().getUser_info().nickname);
        mViewBinding.etNick.setSelection(mViewBinding.etNick.getText().length());
        // The watcher is added after setText, so the first icon and button state come from the
        // layout rather than from afterTextChanged.
        mViewBinding.etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivNickDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(!AbStrUtil.isEmpty(s.toString()));
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nick_del:
                // Clearing the field fires afterTextChanged, which hides the icon and disables the
                // button.
                mViewBinding.etNick.setText("");
                break;
            case R.id.bt_confirm:
                // The button is enabled on the untrimmed text, while this check trims: " a"
                // enables the button but trims to "a", length 1, so only the rules toast appears.
                if (mViewBinding.etNick.getText().toString().trim().length() < 2) {
                    Toasty.error(getApplicationContext(), getResources().getString(R.string.nickRules), Toast.LENGTH_SHORT, true).show();
                } else {
                    showWaitDialog(this, "修改中", true);
                    mPresenter.updateNick(mViewBinding.etNick.getText().toString().trim(), this);
                }
                break;
        }
    }

    @Override
    public void updateNickSuccess() {
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "修改成功!", Toast.LENGTH_SHORT, true).show();
        User user = AppContext.getInstance().getUserInfo();
        // The name is read from the field again and trimmed the same way onClick did, so the cache
        // matches what was sent as long as the field has not changed.
        user.getUser_info().nickname = mViewBinding.etNick.getText().toString().trim();
        AppContext.setLocalUser(user);
        OkBus.getInstance().onEvent(41, user);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }
}
