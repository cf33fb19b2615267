/*
 * Main tabbed screen shown after login. On creation it wires tab selection, opens a message passed
 * in the launch intent, asks the presenter for update info and common config, and logs in to the
 * Tencent IM SDK. MainPresenter makes the network calls and reports back through the
 * MainContract.View methods. The IM login reports through this class's own TIMCallBack onSuccess
 * and onError, and the wait dialog opened in loginIm stays up until one of those runs. Token
 * refresh, update prompts, APK install permission, the daily ad dialog and the double-back exit
 * are also handled here.
 */
package com.ui.main;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.Constants;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.LogUtils;
import com.base.util.NetWorkUtil;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMainBinding;
import com.im.business.InitBusiness;
import com.im.business.LoginBusiness;
import com.im.event.FriendshipEvent;
import com.im.event.MessageEvent;
import com.im.event.RefreshEvent;
import com.im.ui.customview.DialogActivity;
import com.im.utils.HMSAgent;
import com.im.utils.PushUtil;
import com.im.utils.ThirdPushTokenMgr;
import com.im.utils.common.handler.ConnectHandler;
import com.im.utils.push.handler.GetTokenHandler;
import com.model.AppVersionInfo;
import com.model.msg.Message;
import com.ixranix.SoundHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.ui.main.fragment.AdDialogFragment;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.IntentUtils;
import com.utils.JsonUtil;
import com.utils.PreferHelper;
import com.utils.Rom;
import com.view.DownloadDialogFragment;
import com.view.dialog.widget.VersionUpdateDialog;
import com.view.widget.nartabbar.NavigateTabBar;
import com.zxing.ScanActivity;

import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainContract.View, TIMCallBack {


    /**
     * Never read in this class; it is set to true after a token refresh either succeeds
     * (refreshTokenSuccess) or fails (showMsg).
     */
    public boolean hasChangeToken = false;
    /**
     * Time in ms of the last back press that showed the exit toast. Starting at 0 means the first
     * press always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
        // Tab selection is routed to handleTabSelected, which also retries the IM login on every
        // tab switch.
        mViewBinding.mainTabBar.setTabSelectListener(this::handleTabSelected);
        //极光推送
        fromJpush();
        //获取版本信息
        doGetAppupdateInfo();
        //获取公共配置菜单类
        doGetCommenInfo();
        //添加声音管理类
        SoundHelper.get();
        //登录IM
        loginIm();
    }

    /**
     * Each tab switch first tries to restore the IM login, then shows the fragment whose tag
     * matches the fixed display string; an unknown tag shows nothing. The home tab posts event 4
     * with false and leaves the background alone. The other tabs set the content background to
     * colorPrimary. The messages tab posts event 9, and the profile tab posts event 72 only when
     * the user is logged in, before its fragment is shown.
     */
    final void handleTabSelected(NavigateTabBar.ViewHolder vH) {
        chechImLogin();
        switch (vH.tag) {
            case "首页":
                if (null != mViewBinding.mainTabBar) {
                    mViewBinding.mainTabBar.showFragment(vH);
                }
                OkBus.getInstance().onEvent(4, false);
                break;
            case "店铺":
                if (null != mViewBinding.mainTabBar) {
                    mViewBinding.mainTabBar.showFragment(vH);
                }
                mViewBinding.rlContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "消息":
                if (null != mViewBinding.mainTabBar) {
                    mViewBinding.mainTabBar.showFragment(vH);
                }
                OkBus.getInstance().onEvent(9);
                mViewBinding.rlContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "我的":
                if (AppContext.getInstance().isHasLogined()) {
                    OkBus.getInstance().onEvent(72);
                }
                if (null != mViewBinding.mainTabBar) {
                    mViewBinding.mainTabBar.showFragment(vH);
                }
                mViewBinding.rlContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad dialog shows at most once per day per user. The stored record is today's date
        // string followed by the user's mobile, and it is rewritten after showing. Example: if the
        // stored value equals today's date plus this mobile, nothing shows; a new day or another
        // user gives a different string, so the dialog shows again. The default "None" never
        // matches a record.
        String time= (String) PreferHelper.getSharedParam("ADVERTISEMENT","None");
        String userId=AppContext.getInstance().getUserInfo().getUser_info().mobile;
        String mCurrentRecord = DateUtils.getStringYYMMDDDate(System.currentTimeMillis())+userId;
        if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().cloudMenu.ad_pic2_url)&&!time.equals(mCurrentRecord)){
            AdDialogFragment.showDialog(getFragmentManager(),AppContext.getInstance().getUserInfo().cloudMenu.ad_pic2_url,
                    AppContext.getInstance().getUserInfo().cloudMenu.active_url);
            PreferHelper.setSharedParam("ADVERTISEMENT",mCurrentRecord);
        }
    }

    /**
     * 极光推送跳转
     */
    private void fromJpush() {
        // Runs only when the launch intent carries a "message" extra holding JSON. That JSON is
        // parsed into a Message and its detail screen opens. Any parse or navigation failure is
        // only printed and leaves the main screen as it is.
        if (!AbStrUtil.isEmpty(getIntent().getStringExtra("message"))) {
            try {
                Message msg = (Message) JsonUtil.jsonToObj(Message.class, getIntent().getStringExtra("message"));
                IntentUtils.gotoMessageDetail(MainActivity.this, msg);
                stopWaitDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 检查IM登陆状态
     */
    private void chechImLogin() {
        // Login is retried only when all of these hold: the app user is logged in, the IM SDK
        // reports no login user, the network is up, and isOutOfLine is false. Passing null to
        // doTokenLogin selects the item-type mapping used when this activity triggers the refresh
        // itself.
        if (!AppContext.getInstance().isHasLogined() || !AbStrUtil.isEmpty(TIMManager.getInstance().getLoginUser()) || !NetWorkUtil.isNetConnected(App.getAppContext()) || App.getAppContext().isOutOfLine)
            return;
        doTokenLogin(null);
    }

    /**
     * 刷新token请求
     */
    public void doTokenLogin(Context context) {
        // Nothing is refreshed when there is no access token, or when the token is the
        // wechat_not_bind marker. The item type sent depends on context. With null, item type "4"
        // stays "4" and anything else becomes "5". With a context the mapping is swapped: "4"
        // becomes "5" and anything else becomes "4".
        if (AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().access_token) || "wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token))
            return;
        if (context == null) {
            mPresenter.refreshToken(context, "4".equals(AppContext.getItemType()) ? "4" : "5");
        } else {
            mPresenter.refreshToken(context, "4".equals(AppContext.getItemType()) ? "5" : "4");
        }
    }

    @Override
    public void refreshTokenSuccess(boolean isCacheLogin) {
        // A cached login (true) keeps this activity open. Otherwise the presenter has already
        // started the other main screen, so this one finishes.
        hasChangeToken = true;
        if (isCacheLogin) return;
        finish();
    }

    @Override
    public void loginIm() {
        LogUtils.d("okhttp", "=======登录腾讯云IM========");
        // The wait dialog shown here is closed in onSuccess or onError, the TIMCallBack methods
        // this activity passes to LoginBusiness.loginIm.
        showWaitDialog(this, "加载中", false);
        SharedPreferences pref = getSharedPreferences("data", 0);
        //获取log等级
        int loglvl = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        InitBusiness.start(getApplicationContext(), loglvl);
        // 初始化
        LoginBusiness.init(getApplicationContext());
        // A fresh config is built on every call, so each IM login replaces the listeners from the
        // previous one.
        userConfig = new TIMUserConfig();
        //设置用户状态变化事件监听器
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                LogUtils.d("okhttp", "receive force offline message");
                // Being forced offline clears the app tag and opens DialogActivity with
                // force=true. An expired signature below opens it with force=false and keeps the
                // tag.
                App.getAppContext().setEmptyTag();
                startActivity(new Intent(MainActivity.this, DialogActivity.class).putExtra("force", true));
            }

            @Override
            public void onUserSigExpired() {
                //票据过期，需要重新登录
                LogUtils.d("okhttp", "receive force outdate message");
                startActivity(new Intent(MainActivity.this, DialogActivity.class).putExtra("force", false));
            }
        })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i("MainActivity", "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Log.i("MainActivity", "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Log.i("MainActivity", "onWifiNeedAuth");
                    }
                });
        //设置群组资料及关系链变更的监听器
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        // The IM identifier and user signature come from the stored user info. The result arrives
        // in onSuccess or onError of this class.
        LoginBusiness.loginIm(AppContext.getInstance().getUserInfo().getUser_info().im_identifier, AppContext.getInstance().getUserInfo().getUser_info().usersig, this);

    }

    TIMUserConfig userConfig;

    /**
     * Also marked with bus id 8, so the common config request can be triggered through that id as
     * well as from initView.
     */
    @Bus(8)
    public void doGetCommenInfo() {
        mPresenter.getCommonInfo();
    }

    /**
     * Bus id 112 closes this screen.
     */
    @Bus(112)
    public void loginOutJudanbao() {
        finish();
    }

    /**
     * 获取版本信息，是否更新
     */
    private void doGetAppupdateInfo() {

        mPresenter.getAppupdateInfo();
    }

    @Override
    public void getAppupdateInfoSuccess(AppVersionInfo appInfo) {
        try {
            // Returns early when the installed version code is at least the server's. version_code
            // must parse as an int; a parse failure jumps to the catch, which only logs.
            if (AppContext.getVersionCode(getApplicationContext()) >= Integer.parseInt(appInfo.version_code)) {  //无需更新
                return;
            }
            // Decides whether the prompt is forced ("1") or optional ("0"). Example with installed
            // code 10: froce_update "1" gives forced. Otherwise min_version_code "10" gives forced
            // because 10 >= 10, "9" gives optional, and a non-numeric value gives optional.
            String forceUpdating = "1"; //强制更新参数 0为非强制更新 1为强制更新
            if ("1".equals(appInfo.froce_update)) {//服务器要求强制更新
                forceUpdating = "1";
            } else {//服务器不要求强制更新
                if (AbStrUtil.isNumber(appInfo.min_version_code)) {
                    if (Integer.parseInt(appInfo.min_version_code) >= AppContext.getVersionCode(getApplicationContext())) {
                        forceUpdating = "1";
                    } else {
                        forceUpdating = "0";
                    }
                } else {
                    forceUpdating = "0";
                }
            }
            // An optional update is skipped when the stored ignored version equals "V" plus this
            // version name. A forced update is never skipped.
            if ("0".equals(forceUpdating) && AppContext.getIgnoreVison().equals("V" + appInfo.version_name)) {
                return;
            }

            //判断是否安装
            if (PreferHelper.getSharedParam("SERVICEAPPVERSIONNAME", "0.0").equals(appInfo.version_name)) {
                showNoticeDialog(appInfo.content, appInfo.version_name, appInfo.download_url, appInfo.version_name, "安装", forceUpdating);
            } else {
                showNoticeDialog(appInfo.content, appInfo.version_name, appInfo.download_url, appInfo.version_name, "更新", forceUpdating);
            }
        } catch (Exception e) {
            LogUtils.d("MainActivity", "版本Code不正确");
        }
    }

    /**
     * A forced update makes the dialog impossible to dismiss by touching outside or pressing back,
     * and setViewContent is told not to offer cancelling. The click handler chooses by button
     * text: 安装 goes to checkIsAndroidO, and anything else opens a download of the APK named from
     * the fixed prefix and the version name.
     */
    private void showNoticeDialog(String versionInfo, final String nVersion_name, final String downUrl, final String version_name, final String yesText, final String forceUpdate) {
        final VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this);
        versionUpdateDialog.setCanceledOnTouchOutside(!"1".equals(forceUpdate));
        versionUpdateDialog.setCancelable(!"1".equals(forceUpdate));
        versionUpdateDialog.show();
        versionUpdateDialog.setViewContent(versionInfo, nVersion_name, yesText, !"1".equals(forceUpdate));
        versionUpdateDialog.setClickUpdateListener(new VersionUpdateDialog.OnClickUpdateListener() {
            @Override
            public void clickUpdate() {
                String apkName = "judanbao" + nVersion_name + ".apk";
                if (yesText.equals("安装")) {
                    checkIsAndroidO();
                } else {
                    DownloadDialogFragment.showDialog(MainActivity.this, getFragmentManager(), apkName, downUrl, version_name);
                }
            }
        });

    }


    @Override
    public void showMsg(String msg) {
        // The message is ignored; a failed token refresh only marks hasChangeToken.
        hasChangeToken = true;
    }

    @Bus(3)
    public void showHome(boolean scroll) {
        mViewBinding.mainTabBar.setCurrentSelectedTab(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab bar saves its own state into the same bundle.
        mViewBinding.mainTabBar.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches the default handling, so it never finishes the activity alone; exit
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // Two back presses within 2000 ms exit: finish, then System.exit ends the whole process.
        // Example: the first press at time t shows the toast and stores t. A press at t+1500
        // exits, while one at t+2500 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handles the return from the unknown-sources settings screen. Installation is retried
            // only if it is now permitted, so a refusal ends the flow with no message.
            case Constants.INSTALL_PACKAGES_REQUESTCODE://授权安装
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                    checkIsAndroidO();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only exactly one granted result opens the scan screen with SCAN_TYPE 2. Anything
            // else, including an empty result array, shows the failure snackbar.
            case Constants.CAMERA_PERMISSIONS_REQUEST_CODE:
                // Request for camera permission.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted. Start camera preview Activity.
                    Snackbar.make(mViewBinding.rlContent, "相机权限申请成功.", Snackbar.LENGTH_SHORT).show();
                    startActivity(new Intent(this, ScanActivity.class).putExtra("SCAN_TYPE", 2));
                } else {
                    // Permission request was denied.
                    Snackbar.make(mViewBinding.rlContent, "相机权限申请失败.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Bus(16)
    public void checkIsAndroidO() {
        String apkName = "judanbao" + PreferHelper.getSharedParam("SERVICEAPPVERSIONNAME", "0.0") + ".apk";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                installApk(this, apkName);
            } else {
                //请求安装未知应用来源的权限
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, Constants.INSTALL_PACKAGES_REQUESTCODE);
            }
        } else {
            installApk(this, apkName);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only if loginIm built a config. It clears message events, detaches both listeners
        // from the config and drops the reference.
        if (null != userConfig) {
            MessageEvent.getInstance().clear();
            userConfig.setUserStatusListener(null);
            userConfig.setConnectionListener(null);
            userConfig = null;
        }
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.e("MainActivity", "login error : code " + code + " " + message);
        stopWaitDialog();
        switch (code) {
            case 6200:
                //login timeout
                Toast.makeText(this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                break;
            case 6208:
                //票据过期，需要重新登录
                startActivity(new Intent(this, DialogActivity.class).putExtra("force", true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // After IM login this closes the wait dialog, posts bus event 9 and resets PushUtil. It
        // then marks the push token manager as logged in before sending the token to the IM SDK.
        stopWaitDialog();
        OkBus.getInstance().onEvent(9);

        PushUtil.getInstance().reset(null);


        LogUtils.d("ThirdPushTokenMgr", "===================");
        ThirdPushTokenMgr.getInstance().setIsLogin(true);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        // Rom.isMiui is tested first, so on such a ROM the later branches are skipped. On a ROM
        // matched by Rom.isEmui, HMSAgent is connected and a push token is requested; both results
        // are only logged.
        if (Rom.isMiui() && shouldMiInit()) {

        } else if (Rom.isEmui()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    LogUtils.d("huaweipush", "HMS connect end:" + rst);
                }
            });
            getHuaWeiPushToken();
        } else if (Rom.isFlyme()) {

        } else if (Rom.isOppo()) {

        } else if (Rom.isVivo()) {

        }

        //设置离线推送
        TIMManager.getInstance().getOfflinePushSettings(new TIMValueCallBack<TIMOfflinePushSettings>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("okhttp", "getOfflinePushSettings connect onError:" + desc);
            }

            @Override
            public void onSuccess(TIMOfflinePushSettings timOfflinePushSettings) {
                TIMOfflinePushSettings setting = timOfflinePushSettings;
                setting.setEnabled(true);
                setting.setC2cMsgRemindSound(null);
                setting.setGroupMsgRemindSound(null);
                TIMManager.getInstance().setOfflinePushSettings(setting);
                LogUtils.d("okhttp", "getOfflinePushSettings connect onSuccess:");
            }
        });

    }

    private void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                LogUtils.d("huaweipush", "get token: end" + rtnCode);
            }
        });
    }

    /**
     * True only when a running process has this app's pid and a name equal to the package name.
     * That means the code runs in the app's main process, not in a separately named one.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the unread count straight to the tab bar badge.
     */
    public void setMsgUnread(long unread) {
        mViewBinding.mainTabBar.setUnreadMsgShow(unread);
    }

    /**
     * Both branches request the camera permission with the same request code; the snackbar is
     * shown first only when no rationale is needed. The answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestCameraPermission(){
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            Snackbar.make(mViewBinding.rlContent, "相机权限申请", Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},
                    Constants.CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }
}
