/*
 * Lets the user pick a payment mode, agree to the terms and confirm account authentication.
 * Confirming opens a modal dialog, and its confirm button sends payType through the presenter.
 * authSuccess or authFail then updates this screen. On success, the form is swapped for a success
 * panel, and the back key and the up arrow are turned off.
 */
package com.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptAuthenticationBinding;
import com.model.User;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.ui.maker.ZPTMakerSettingActivity;
import com.view.dialog.widget.ZPTAuthDialog;

public class ZPTAuthenticationActivity extends BaseActivity<ZPTAuthenticationPresenter, ActivityZptAuthenticationBinding>
        implements ZPTAuthenticationContract.View, View.OnClickListener {
    
    /**
     * "2" is the 门店 order mode, selected by default; "1" is the subscription mode. The tv_order
     * and tv_subscription clicks switch between them, and the value is sent with the request.
     */
    public String payType = "2";
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_authentication;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.btnConfirm.setOnClickListener(this);
        // Confirm is enabled only while the agreement checkbox is checked.
        mViewBinding.ckAgreeDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewBinding.btnConfirm.setEnabled(isChecked);
        });
        mViewBinding.tvAgreeDetail.setOnClickListener(this);
        mViewBinding.tvAgreement.setOnClickListener(this);
        mViewBinding.tvOrder.setOnClickListener(this);
        mViewBinding.tvSubscription.setOnClickListener(this);
        mViewBinding.btnGotoHome.setOnClickListener(this);
        mViewBinding.btnGotoSetting.setOnClickListener(this);
    }
    
    
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //弹出对话框架
                if ("1".equals(payType)) {
                    showConfirmDialog("提交后，千人掌将按订阅付费,是否确认！");
                } else {
                    showConfirmDialog("开通后，平台将会自动扣除协议所定的乐币数量,是否确认继续！");
                }
                break;
            case R.id.btn_gotoHome:
                // This activity stays open under the home screen, unlike the settings button
                // below, which finishes it.
                startActivity(new Intent(this, ZPTMainActivity.class));
                break;
            case R.id.btn_gotoSetting:
                startActivity(new Intent(this, ZPTMakerSettingActivity.class));
                finish();
                break;
            case R.id.tv_agreeDetail:
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url_path", "https://h5.app.example/H5/Protocol/serviceAgreement.html")
                        .putExtra("webview_title", "示例网络产品服务协议"));
                break;
            case R.id.tv_order:
                // Only acts when subscription is selected, so tapping the mode already selected
                // changes nothing.
                if("1".equals(payType)) {
                    payType = "2";
                    mViewBinding.tvSubscription.setTextColor(getResources().getColor(R.color.black_33));
                    mViewBinding.ivSubscription.setVisibility(View.GONE);
                    mViewBinding.tvOrder.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mViewBinding.ivOrder.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_subscription:
                if("2".equals(payType)) {
                    payType = "1";
                    mViewBinding.tvSubscription.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mViewBinding.ivSubscription.setVisibility(View.VISIBLE);
                    mViewBinding.tvOrder.setTextColor(getResources().getColor(R.color.black_33));
                    mViewBinding.ivOrder.setVisibility(View.GONE);
                }
                break;
        }
    }
    
    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must use its
     * own buttons.
     */
    private void showConfirmDialog(String content) {
        final ZPTAuthDialog authDialog = new ZPTAuthDialog(this);
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
        // The content is set after show().
        authDialog.setViewContent(content, true);
        authDialog.setClickUpdateListener(new ZPTAuthDialog.OnClickConfirmListener() {
            @Override
            public void clickConfirm() {
                showWaitDialog(ZPTAuthenticationActivity.this, "加载中", false);
                // The wait dialog opened here is closed by authSuccess or authFail.
                mPresenter.accountZptAuth(payType,ZPTAuthenticationActivity.this);
            }
        });
    }
    
    @Override
    public void authSuccess(String msg) {
        stopWaitDialog();
        mViewBinding.tvMsg.setText(msg);
        // Only the order mode sets show_operatin to "1" on the cached user, saves it, and posts
        // event 260.
        if("2".equals(payType)) {
            User user = AppContext.getInstance().getUserInfo();
            user.getUser_info().show_operatin = "1";
            AppContext.setLocalUser(user);
            OkBus.getInstance().onEvent(260, false);
        }
        mViewBinding.rlContent.setVisibility(View.GONE);
        mViewBinding.rlSuccess.setVisibility(View.VISIBLE);
        // Event 16499 is posted for either mode once authentication succeeds.
        OkBus.getInstance().onEvent(16499);
        // Hides the up arrow so the user leaves through the two buttons on the success panel.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        
    }
    
    @Override
    public void authFail(String msg) {
        stopWaitDialog();
        final ZPTAuthDialog authDialog = new ZPTAuthDialog(this);
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setCancelable(false);
        authDialog.show();
        authDialog.setViewContent(msg, false);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the success panel is showing. At any other time, the default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mViewBinding.rlSuccess.getVisibility() == View.VISIBLE) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
