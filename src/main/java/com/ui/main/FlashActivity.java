/*
 * Splash screen that asks for agreement consent if none is recorded, then starts a token refresh
 * through its presenter and routes by the result. A successful refresh leads to a main screen and
 * a failure leads to login. Both paths first compare a stored version code with the installed one.
 * On a mismatch they store the new code and send the user to the guide screen instead, so the
 * guide appears once per installed version. An incoming "message" extra is forwarded along the
 * success path.
 */
package com.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.AppContext;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityFlashBinding;
import com.model.AppVersionInfo;
import com.ui.login.LoginActivity;
import com.utils.MyUtils;
import com.utils.PreferHelper;
import com.view.dialog.widget.AgreementDialog;

/**
 * 闪动页
 */
public class FlashActivity extends BaseActivity<FlashPresenter,ActivityFlashBinding> implements FlashContract.View {
    /**
     * Passed to the guide screen as the "versionInfo" extra only when it is non-null.
     */
    private AppVersionInfo appVersionInfo = null;

    @Override
    public void refreshTokenSuccess() {
        // Called by the presenter once the refreshed user has been stored.
        intentToMainActivity();
    }

    @Override
    public void showRefreshTokenMsg(String msg) {
        // The failure message is not displayed here; every refresh failure takes the login route.
        intentToLoginActivity();

    }

    private void intentToLoginActivity() {
        // The stored value is concatenated into a string and parsed, so a number or a numeric
        // string both work. The default 0 sends a first launch to the guide branch unless the
        // installed code is itself 0.
        if (AppContext.getVersionCode(getApplicationContext()) == Integer.parseInt(""+PreferHelper.getSharedParam("VERSIONCODE",0))){
            Intent intent = new Intent(this, LoginActivity.class).putExtra("fromFlash", true);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back cannot return to
            // it.
            finish();
        } else {
            // The current code is saved before leaving, so the next launch of the same version
            // skips the guide.
            PreferHelper.setSharedParam("VERSIONCODE", AppContext.getVersionCode(getApplicationContext()));
            Intent intent = new Intent(this, GuideActivity.class);
            // A true "LOGIN_NAME" makes the guide screen route to login instead of a main screen.
            intent.putExtra("LOGIN_NAME", true);
            startActivity(intent);
            finish();
        }
    }

    private void intentToMainActivity(){
        if (AppContext.getVersionCode(getApplicationContext()) == Integer.parseInt(""+PreferHelper.getSharedParam("VERSIONCODE",0))){
            // The app variant reported by MyUtils picks which of the two main screens opens.
            if (MyUtils.isJudanbaoApp()) {
                Intent intent = new Intent(this, MainActivity.class);
                // The extra is copied only when present, so the main screen sees the same message
                // the splash was started with.
                if (getIntent().getStringExtra("message") != null) {
                    intent.putExtra("message", getIntent().getStringExtra("message"));
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ZPTMainActivity.class);
                if (getIntent().getStringExtra("message") != null) {
                    intent.putExtra("message", getIntent().getStringExtra("message"));
                }
                startActivity(intent);
            }
            finish();
        }else{
            PreferHelper.setSharedParam("VERSIONCODE",AppContext.getVersionCode(getApplicationContext()));
            Intent intent = new Intent(this, GuideActivity.class);
            if (getIntent().getStringExtra("message") != null){
                intent.putExtra("message", getIntent().getStringExtra("message"));
            }
            if (appVersionInfo != null){
                intent.putExtra("versionInfo", appVersionInfo);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a recorded agreement, the dialog cannot be dismissed and the token refresh waits
        // for its confirm button. Otherwise the refresh starts at once.
        if(!PreferHelper.getBooleanSharedParam("AGREEMENT",false)){
            AgreementDialog versionUpdateDialog =new AgreementDialog(FlashActivity.this);
            versionUpdateDialog.setCancelable(false);
            versionUpdateDialog.setCanceledOnTouchOutside(false);
            versionUpdateDialog.show();
            versionUpdateDialog.setClickSaveListener(new AgreementDialog.mOnClickConfirmListener() {
                @Override
                public void clickConfirm() {
                    String factory = (String) PreferHelper.getSharedParam("FACTORYCODE", "");
                    // The background image is visible only for one specific factory code from
                    // preferences and hidden for any other value, including the empty default.
                    mViewBinding.ivBg.setVisibility("mengnalisha".equals(factory) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // A null context is passed, so the presenter's observer is built without one.
                    mPresenter.refreshToken(null);
                }
            });
        }else{
            String factory = (String) PreferHelper.getSharedParam("FACTORYCODE", "");
            mViewBinding.ivBg.setVisibility("mengnalisha".equals(factory) ? android.view.View.VISIBLE : android.view.View.GONE);
            mPresenter.refreshToken(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
