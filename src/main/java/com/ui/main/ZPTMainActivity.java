/*
 * Hosts the main tabbed screen. It switches tab fragments, posts bus events, opens a message
 * detail when launched with a serialized message, and asks the presenter for update info on
 * startup. The presenter calls back into getAppupdateInfoSuccess, which decides between a forced
 * and an optional update and shows a dialog that cannot be dismissed. The dialog either starts a
 * download or goes to install through checkIsAndroidO, which may first send the user to the
 * unknown-sources settings screen and resume in onActivityResult. Back needs two presses within 2
 * seconds to quit. The @Bus methods let other components select the home tab, trigger install or
 * close this screen.
 */
package com.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.AppContext;
import com.Constants;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMainBinding;
import com.model.AppVersionInfo;
import com.model.msg.Message;
import com.ixranix.SoundHelper;
import com.ui.main.fragment.AdDialogFragment;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.IntentUtils;
import com.utils.JsonUtil;
import com.utils.PreferHelper;
import com.view.DownloadDialogFragment;
import com.view.dialog.widget.VersionUpdateDialog;
import com.view.widget.nartabbar.ZptNavigateTabBar;

/**
 * mPresenter and mViewBinding used below are inherited from BaseActivity and typed by these two
 * parameters.
 */
public class ZPTMainActivity extends BaseActivity<ZPTMainPresenter, ActivityZptMainBinding> implements ZPTMainContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_main;
    }

    /**
     * 退出时的时间
     */
    private long exitTime = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tabs are matched by their text tag; a tag outside these three cases neither switches the
        // fragment nor posts an event.
        mViewBinding.mainTabBar.setTabSelectListener((ZptNavigateTabBar.ViewHolder holder) -> {
            switch (holder.tag) {
                case "首页": {
                    if (mViewBinding.mainTabBar != null) {
                        mViewBinding.mainTabBar.showFragment(holder);
                    }
                    // Posts bus event 260 with argument false after the fragment is shown.
                    OkBus.getInstance().onEvent(260, false);

                }
                break;
                case "消息": {
                    if (mViewBinding.mainTabBar != null) {
                        mViewBinding.mainTabBar.showFragment(holder);
                    }
                    OkBus.getInstance().onEvent(264);

                }
                break;
                case "我的": {
                    if (mViewBinding.mainTabBar != null) {
                        mViewBinding.mainTabBar.showFragment(holder);
                    }
                    // Event 307 is posted only when a user is logged in, but the tab switches
                    // either way.
                    if (AppContext.getInstance().isHasLogined()) {
                        OkBus.getInstance().onEvent(307);
                    }
                }
                break;
            }
        });
        // The "message" extra is parsed as JSON into a Message to open its detail screen; any
        // parse or navigation exception is caught and printed, so the update check below still
        // runs.
        if (!AbStrUtil.isEmpty(getIntent().getStringExtra("message"))) {
            try {
                Message msg = JsonUtil.jsonToObj(Message.class, getIntent().getStringExtra("message"));
                IntentUtils.gotoMessageDetail(ZPTMainActivity.this, msg);
                stopWaitDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The request is asynchronous; the result arrives in getAppupdateInfoSuccess, and nothing
        // happens on failure or an empty list.
        mPresenter.getAppupdateInfo();
        SoundHelper.get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prefixing "" turns a null role_no into "null", so equals cannot throw on it.
        if (("" + AppContext.getInstance().getUserInfo().getUser_info().role_no).equals("manager")) {
            // Limits the ad to once per day per user: the record is the date string plus the
            // mobile number. If today's date plus the same mobile is already stored, it is
            // skipped; a new day or another user gives a different record. The default "None"
            // never matches, so the first run shows it.
            String time = (String) PreferHelper.getSharedParam("ADVERTISEMENT","None");
            String userId = AppContext.getInstance().getUserInfo().getUser_info().mobile;
            String mCurrentRecord = DateUtils.getStringYYMMDDDate(System.currentTimeMillis()) + userId;
            if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().cloudMenu.ad_pic2_url) && !(time.equals(mCurrentRecord))) {
                AdDialogFragment.showDialog(getFragmentManager(), AppContext.getInstance().getUserInfo().cloudMenu.ad_pic2_url,
                        AppContext.getInstance().getUserInfo().cloudMenu.active_url);
                // Saved only after showing, so a later onResume on the same day skips the ad.
                PreferHelper.setSharedParam("ADVERTISEMENT",mCurrentRecord);
            }
        }
    }

    public void setMsgUnread(long noUnread) {
        // Forwards the unread count to the tab bar's badge.
        mViewBinding.mainTabBar.setUnreadMsgShow(noUnread);
    }

    public void doTokenLogin() {
        // Refreshes only with a non-empty token that is not "wechat_not_bind". The item type sent
        // is "5" when the current one is "4" and "4" otherwise. On success the presenter starts
        // MainActivity and then calls refreshTokenSuccess.
        if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().access_token)) {
            if (!"wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token)) {
                mPresenter.refreshToken(this, "4".equals(AppContext.getItemType()) ? "5" : "4");
            }
        }
    }

    @Override
    public void refreshTokenSuccess() {
        // Closes this screen after the presenter has already started MainActivity.
        finish();
    }

    @Override
    public void showMsg(String msg) {
    }


    /**
     * 跳转到首页
     */
    @Bus(259)
    public void showHome(boolean login) {
        // The login argument is ignored; tab index 0 is always selected.
        mViewBinding.mainTabBar.setCurrentSelectedTab(0);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by exit() and reports false; every other key goes to the default
        // handling.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    //退出
    private void exit() {
        // A press more than 2000 ms after the last recorded one shows the toast and records the
        // time. A closer press finishes and ends the process. For example, presses at t=10000 and
        // t=11500 differ by 1500, so the second one exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the tab bar adds its own state to the same bundle.
        mViewBinding.mainTabBar.onSaveInstanceState(outState);
    }

    @Override
    public void getAppupdateInfoSuccess(AppVersionInfo appInfo) {
        // Stays "0" unless a case below sets it, and everything runs only when the local version
        // code is below the server's.
        String froceUpdate = "0";
        try {
            // parseInt throws on a null or non-numeric version_code; the catch below logs it and
            // no dialog is shown.
            if (AppContext.getVersionCode(getApplicationContext()) < Integer.parseInt(appInfo.version_code)) {
                if ("1".equals(appInfo.froce_update)) {
                    froceUpdate = "1";//强制更新"1"
                } else {
                    // Without the forced flag, an install at or below min_version_code is still
                    // forced. With server 8 and min 6, local 5 is forced and local 7 is optional.
                    // isNumber guards the parse.
                    if (AbStrUtil.isNumber(appInfo.min_version_code) && Integer.parseInt(appInfo.min_version_code)
                            >= AppContext.getVersionCode(getApplicationContext())) {
                        froceUpdate = "1";//大于等于最低版本强制更新
                    } else {
                        froceUpdate = "0";//不强制更新
                    }
                }
                // A forced update always reaches the dialog; an optional one is skipped only when
                // the ignored version equals "V" plus the server version name.
                if (!"0".equals(froceUpdate) ||
                        !AppContext.getIgnoreVison().equals("V" + appInfo.version_name)) {
                    // If the stored SERVICEAPPVERSIONNAME equals the server version name, the
                    // label is "安装", which installs in clickUpdate instead of downloading;
                    // otherwise "更新" starts a download.
                    if (PreferHelper.getSharedParam("SERVICEAPPVERSIONNAME", "0.0").equals(appInfo.version_name)) {
                        showNoticeDialog(appInfo.content, appInfo.version_name, appInfo.download_url, appInfo.version_name, "安装", froceUpdate);
                    } else {
                        showNoticeDialog(appInfo.content, appInfo.version_name, appInfo.download_url, appInfo.version_name, "更新", froceUpdate);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d("ZPTMainActivity", "版本Code不正确");
        }
    }

    /**
     * 显示升级提示对话框
     *
     * @param versionInfo 更新信息
     * @param nVersion_name APK版本信息
     * @param apkUrl  下载地址
     * @param versionName 版本名称
     * @param type  下载类型
     * @param froceUpdate 是否强制更新："1" 为强制更新，不是"1"不是强制更新
     */
    private void showNoticeDialog(String versionInfo,  String nVersion_name,String apkUrl ,String versionName,String type,String froceUpdate) {
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this);
        // Neither touching outside nor Back closes the dialog; its content is set after show, and
        // the last argument is true only when the update is not forced.
        versionUpdateDialog.setCanceledOnTouchOutside(false);
        //返回按钮不消失
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        versionUpdateDialog.setViewContent(versionInfo, nVersion_name, type, !"1".equals(froceUpdate));
        versionUpdateDialog.setClickUpdateListener(new VersionUpdateDialog.OnClickUpdateListener() {
            @Override
            public void clickUpdate() {
                // With version 2.1.0 the name is judanbao2.1.0.apk. checkIsAndroidO rebuilds it
                // from SERVICEAPPVERSIONNAME, which equals nVersion_name whenever the "安装" label
                // was chosen.
                String apkName = "judanbao" + nVersion_name +  ".apk";
                // Branches on the label text, so it must match the strings passed in
                // getAppupdateInfoSuccess.
                if (type.equals("安装")) {
                    checkIsAndroidO();
                } else {
                    DownloadDialogFragment.showDialog(ZPTMainActivity.this, getFragmentManager(), apkName, apkUrl,versionName);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.INSTALL_PACKAGES_REQUESTCODE:
                // Back from the unknown-sources settings screen, the install is retried only if
                // the permission is now granted or the device is below O; otherwise nothing
                // happens here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                    checkIsAndroidO();
                }
                break;
        }
    }

    @Bus(16)
    public void checkIsAndroidO(){
        // On O and above without the install permission, it opens this app's unknown-sources
        // settings and continues in onActivityResult; below O it installs directly.
        String apkName = "judanbao" + PreferHelper.getSharedParam("SERVICEAPPVERSIONNAME", "0.0") +  ".apk";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                installApk(this, apkName);
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, Constants.INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            installApk(this, apkName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Bus(368)
    public void loginOutZhiputong() {
        // Bus event 368 closes this screen.
        finish();
    }
}
