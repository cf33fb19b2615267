/*
 * Shows a modal offline prompt whose text and cancel button depend on the "force" extra. The OK
 * button always runs relogin. While forced, neither back nor an outside tap dismisses it.
 */
package com.im.ui.customview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.AppContext;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.im.business.LoginBusiness;
import com.model.User;
import com.ui.login.LoginActivity;

/**
 * 下线提示（对话框样式）：intent 的 "force" 为 true 表示账号在其他设备登录或登录已失效，
 * 只能重新登录；为 false 表示聊天票据过期，可以取消。
 * 重新登录：退出IM，清掉本地用户，关闭主界面，打开登录页（登录后进入对应的主界面）。
 */
public class DialogActivity extends AppCompatActivity {

    private boolean mForce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.ImDialogActivityTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_dialog);
        setFinishOnTouchOutside(false);
        // A missing extra defaults to true, so a launch without it is treated as forced.
        mForce = getIntent().getBooleanExtra("force", true);

        ((TextView) findViewById(R.id.tv_im_dialog_message)).setText(mForce ? R.string.im_dialog_force_offline : R.string.im_dialog_sig_expired);
        View cancel = findViewById(R.id.btn_im_dialog_cancel);
        cancel.setVisibility(mForce ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> finish());
        findViewById(R.id.btn_im_dialog_ok).setOnClickListener(v -> relogin());
    }

    private void relogin() {
        // No callback is passed, so the logout result is ignored and the steps below run at once
        // without waiting for it.
        LoginBusiness.logout(null);
        AppContext.setLocalUser(new User());
        // 关闭两种主界面（MainActivity 112，ZPTMainActivity 368）
        OkBus.getInstance().onEvent(112);
        OkBus.getInstance().onEvent(368);
        startActivity(new Intent(this, LoginActivity.class).putExtra("fromFlash", true));
        finish();
    }

    @Override
    public void onBackPressed() {
        // 被迫下线时必须重新登录
        if (!mForce) {
            super.onBackPressed();
        }
    }
}
