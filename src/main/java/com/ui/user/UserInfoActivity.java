/*
 * Shows and edits the dealer's profile from the user cached in AppContext. initView labels the
 * rows, sends every row click to onClick and fills the values through initData, which
 * UserInfoPresenter calls again when bus event 41 reports a changed user. Rows open other screens,
 * the image picker, the WeChat auth request or the unbind dialog. Requests go to the presenter
 * behind a wait dialog, and each answer comes back through a view callback that closes it. WeChat
 * binding takes two steps: onClick sends the auth request, and weiXinBack receives its result.
 */
package com.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityUserInfoBinding;
import com.model.User;
import com.model.login.WeiXinLogin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ui.login.LoginActivity;
import com.ui.login.UpdatePwdActivity;
import com.ui.main.WebViewActivity;
import com.utils.AbStrUtil;
import com.utils.PictureUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.toast.Toasty;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dealer's profile: avatar, nickname, phone, WeChat binding, account info, login password, the
 * agreements, and logout.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, ActivityUserInfoBinding>
        implements UserInfoContract.View, View.OnClickListener {
    /**
     * Matched in onActivityResult to recognise the avatar picker's answer.
     */
    private static final int REQUEST_CODE_HEAD = 101;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvTitle.setText("个人信息");
        mViewBinding.tvHeadImgTxt.setText("头像");
        mViewBinding.tvNickNameTxt.setText("昵称");
        mViewBinding.tvPhoneTxt.setText("手机号");
        mViewBinding.tvWeachatTxt.setText("微信");
        mViewBinding.tvAccountTxt.setText("账号信息");
        mViewBinding.tvLoginPwdTxt.setText("登录密码");
        mViewBinding.llHeadImg.setOnClickListener(this);
        mViewBinding.llNickName.setOnClickListener(this);
        mViewBinding.llPhone.setOnClickListener(this);
        mViewBinding.llWeachat.setOnClickListener(this);
        mViewBinding.llAccount.setOnClickListener(this);
        mViewBinding.llLoginPwd.setOnClickListener(this);
        mViewBinding.llYin.setOnClickListener(this);
        mViewBinding.llYong.setOnClickListener(this);
        mViewBinding.btLoginOff.setOnClickListener(this);
        // No account cancellation endpoint exists, so that button is not offered.
        mViewBinding.btLoginZhuxiao.setVisibility(View.GONE);
        initData(AppContext.getInstance().getUserInfo());
    }

    @Override
    public void initData(User user) {
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHeadImg, user.getUser_info().avatar);
        // An empty nickname shows a fixed placeholder instead of a blank.
        mViewBinding.tvNickName.setText(AbStrUtil.isEmpty(user.getUser_info().nickname) ? "导购员" : user.getUser_info().nickname);
        // The number is shown masked by inVisablePhoneShow; an empty number shows the unbound text
        // instead.
        mViewBinding.tvPhone.setText(AbStrUtil.isEmpty(user.getUser_info().mobile) ? "未绑定手机号" : AbStrUtil.inVisablePhoneShow(user.getUser_info().mobile));
        // Only the string "1" counts as bound; null, "0" or any other value shows as unbound.
        mViewBinding.tvWeachat.setText("1".equals(user.getUser_info().bind_weachat) ? "已绑定" : "未绑定");
        // The account row shows the dealer name from getDealer_info, not from user_info.
        mViewBinding.tvAccount.setText(AbStrUtil.isEmpty(user.getDealer_info().dealer_name) ? "" : user.getDealer_info().dealer_name);
        mViewBinding.tvLoginPwd.setText("修改");
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_headImg: {
                Intent intent = new Intent(this, ImagesSelectorActivity.class);
                // The picker gets a limit of one image, the value 100000 for
                // selector_min_image_size, and the camera option.
                intent.putExtra("selector_max_image_number", 1);
                intent.putExtra("selector_min_image_size", 100000);
                intent.putExtra("selector_show_camera", true);
                startActivityForResult(intent, REQUEST_CODE_HEAD);
                break;
            }
            case R.id.ll_nickName:
                startActivity(new Intent(this, UpdateNickActivity.class));
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this, UpdateMobileActivity.class));
                break;
            case R.id.ll_weachat:
                // The cached flag is updated by the presenter's bindWeachat and unBindWeachat, so
                // the next tap correctly picks unbind or bind.
                if ("1".equals(AppContext.getInstance().getUserInfo().getUser_info().bind_weachat)) {
                    showUnBindDialog();
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_bind";
                    // The result comes back through bus event 89 (weiXinBack).
                    App.mWxApi.sendReq(req);
                }
                break;
            case R.id.ll_account:
                startActivity(new Intent(this, UserAccountActivity.class));
                break;
            case R.id.ll_loginPwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.ll_yin:
                // Each agreement opens in WebViewActivity, with its address in url_path and the
                // page title in webview_title.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url_path", "https://static.company.example/cdnqrz/pages/security/security_jkt.html")
                        .putExtra("webview_title", "隐私协议"));
                break;
            case R.id.ll_yong:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url_path", "https://h5.company.example/H5/Protocol/protocol_jkt.html")
                        .putExtra("webview_title", "用户协议"));
                break;
            case R.id.bt_loginOff:
                // Logout runs at once, without a confirmation dialog.
                doLogOff();
                break;
        }
    }

    private void showUnBindDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定解除微信绑定?")
                .title("解除绑定")
                .titleTextColor(getResources().getColor(R.color.black_66))
                .btnText("是", "否")
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1).titleTextSize(18).show();
        // The first callback goes with the first button text: it closes the dialog, shows the wait
        // dialog and starts the unbind; the second callback only closes the dialog.
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            showWaitDialog(this, "解绑中", true);
            mPresenter.unBindWeachat(this);
        }, () -> dialog.dismiss());
    }

    /**
     * Bus event 89 brings the WeChat auth result; an empty openId is ignored.
     */
    @Bus(89)
    public void weiXinBack(WeiXinLogin weiXinLogin) {
        if (weiXinLogin != null && !AbStrUtil.isEmpty(weiXinLogin.openId)) {
            showWaitDialog(this, "绑定中", true);
            // Only the openId is passed on; on success the presenter marks the cache as bound.
            mPresenter.bindWeachat(weiXinLogin.openId, this);
        }
    }

    /**
     * 退出登录：清掉本地用户，关闭主界面（事件 112），“我的”页显示未登录（事件 1），打开登录页。
     */
    private void doLogOff() {
        // An empty User replaces the logged-in one in the cache before any listener hears the
        // events.
        AppContext.setLocalUser(new User());
        OkBus.getInstance().onEvent(1);
        OkBus.getInstance().onEvent(112);
        startActivity(new Intent(this, LoginActivity.class).putExtra("fromFlash", true));
        // finish takes this screen off the back stack.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_HEAD && data != null) {
            // The picker returns its paths as a string list; only the first one is uploaded.
            List<String> selects = data.getStringArrayListExtra("selector_results");
            if (selects != null && selects.size() > 0) {
                // The picked file is compressed before it is wrapped as a multipart/form-data
                // body.
                File file = PictureUtil.compressImage(selects.get(0));
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                showWaitDialog(this, "上传中", true);
                // "avatar" is the business type; on success the presenter also saves the new
                // address and posts event 41.
                mPresenter.uploadImg("avatar", body, this);
            }
        }
    }

    @Override
    public void uploadImgSuccess(String avatar) {
        stopWaitDialog();
        // The image is loaded from the returned address at once; event 41 from the presenter then
        // leads to initData loading it again.
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHeadImg, avatar);
        Toasty.success(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showMsg(String msg) {
        // Only closes the wait dialog; this screen does not show the message.
        stopWaitDialog();
    }

    @Override
    public void bindWeachatSuccess() {
        stopWaitDialog();
        // The label is set directly; the presenter has already saved bind_weachat as "1".
        mViewBinding.tvWeachat.setText("已绑定");
        Toasty.success(getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void unBindWeachatSuccess() {
        stopWaitDialog();
        // The presenter has likewise already saved "0", so the next row click starts a new bind.
        mViewBinding.tvWeachat.setText("未绑定");
        Toasty.success(getApplicationContext(), "解绑成功", Toast.LENGTH_SHORT, true).show();
    }
}
