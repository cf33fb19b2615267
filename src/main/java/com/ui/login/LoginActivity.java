/*
 * Hosts login with two ViewPager tabs (password login and quick SMS login), WeChat authorization,
 * an image-captcha dialog and back-key handling. The intent extras showHome and fromFlash decide
 * whether leaving opens MainActivity and whether back needs a double press to exit. WeChat auth is
 * sent through App.mWxApi, and the result comes back as bus event 89 and goes to the presenter's
 * weixinLogin. weixinLoginSuccess then routes by app variant. On start it also asks the presenter
 * for update info, which may change the password tab's register text.
 */
package com.ui.login;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityLoginBinding;
import com.model.AppVersionInfo;
import com.model.login.WeiXinLogin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ui.main.MainActivity;
import com.ui.main.ZPTMainActivity;
import com.utils.AbStrUtil;
import com.utils.DeviceUtil;
import com.utils.MyUtils;
import com.utils.PreferHelper;
import com.view.dialog.widget.ImgCaptchaDialog;
import com.view.toast.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View {

    /**
     * Created on the first showImgVerification and reused after that; verificationSuccess
     * dismisses it.
     */
    private ImgCaptchaDialog imgCaptchaDialog;
    /**
     * When true, leaving through the toolbar or the back key opens MainActivity before finishing.
     */
    public boolean showHome = false;
    /**
     * When true, the up arrow is hidden, back needs a second press to exit, and WeChat success
     * opens a main screen.
     */
    public boolean fromFlash = false;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;
    /**
     * Tab fragments in page order, index 0 password and index 1 quick login;
     * getAppupdateInfoSuccess casts index 0 to PwdLoginFragment, so this order must hold.
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showHome = getIntent().getBooleanExtra("showHome", false);
        fromFlash = getIntent().getBooleanExtra("fromFlash", false);
        // The up arrow is shown only when the screen was not opened with fromFlash.
        getSupportActionBar().setDisplayHomeAsUpEnabled(!fromFlash);
        toolbar.setNavigationOnClickListener(view -> {
            if (showHome) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });

        PwdLoginFragment pwdLoginFragment = new PwdLoginFragment();
        Bundle bundle = new Bundle();
        pwdLoginFragment.setArguments(bundle);
        mTabContents.add(pwdLoginFragment);

        CaptchaLoginFragment captchaLoginFragment = new CaptchaLoginFragment();
        Bundle bundle1 = new Bundle();
        captchaLoginFragment.setArguments(bundle1);
        mTabContents.add(captchaLoginFragment);

        // 设置adapter的方法，必须要复写getItem和getCount方法
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            // After a restore, FragmentPagerAdapter can hand back a fragment the FragmentManager
            // already holds rather than the one from getItem. Writing it back keeps mTabContents
            // pointing at the live instance that later calls use.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mTabContents.set(position, fragment);
                return fragment;
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Tabs exist only after setupWithViewPager builds them from the adapter, so the titles
        // must be set after that call.
        mViewBinding.tabs.getTabAt(0).setText("密码登录");
        mViewBinding.tabs.getTabAt(1).setText("快捷登录");

        setPageChangeListener();
        // Gives each tab 50 dp of margin on both sides.
        setIndicator(this, mViewBinding.tabs, 50, 50);
        mPresenter.getAppupdateInfo();
    }

    private void setPageChangeListener() {
        mViewBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getAppupdateInfoSuccess(AppVersionInfo appInfo) {
        // The register text changes only when the installed version code is greater than the
        // server's. For example, local 12 and server "11" calls setRegisterText, while 11 and "11"
        // leaves it alone. version_code must be a decimal integer string.
        if (AppContext.getVersionCode(getApplicationContext()) > Integer.parseInt(appInfo.version_code)) {
            if (mTabContents != null && mTabContents.size() > 0) {
                PwdLoginFragment pwdLoginFragment = (PwdLoginFragment) mTabContents.get(0);
                pwdLoginFragment.setRegisterText();
            }
        }
    }

    @Override
    public void doWeixinLogin() {
        // Resets the stored openId preference to empty before a new WeChat authorization starts.
        PreferHelper.setSharedParam("openId", "");
        wxLogin();
    }

    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for user-info authorization; state is sent back unchanged in
        // the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        App.mWxApi.sendReq(req);
    }

    @Bus(89)
    public void weiXinLoginBack(WeiXinLogin weiXinLogin) {
        // A null result or an empty openId is ignored; otherwise a wait dialog is shown while the
        // presenter logs in.
        if (weiXinLogin != null && !AbStrUtil.isEmpty(weiXinLogin.openId)) {
            showWaitDialog(this, "登录中", false);
            mPresenter.weixinLogin(weiXinLogin.openId, weiXinLogin.iconUrl, this);
        }
    }

    @Override
    public void weixinLoginSuccess() {
        // A main screen is opened only under fromFlash, picked by isJudanbaoApp; otherwise finish
        // just returns to the previous screen.
        if (fromFlash) {
            if (MyUtils.isJudanbaoApp()) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ZPTMainActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void gotoBindPage() {
        finish();
    }

    /**
     * Listener for the captcha dialog: the typed text goes to the presenter, and
     * verificationSuccess or showMsg later stop the wait dialog.
     */
    public void doCheckImgCaptcha(String number) {
        showWaitDialog(this, "验证中", true);
        mPresenter.checkImgCaptcha(number, this);
    }

    @Override
    public void verificationSuccess() {
        stopWaitDialog();
        imgCaptchaDialog.dismiss();
    }

    @Override
    public void showImgVerification() {
        // The dialog is created and shown the first time. Later calls reload the captcha image,
        // re-showing the dialog first if it is hidden, and nothing happens unless this activity is
        // on top.
        if (isTopActivity()) {
            if (imgCaptchaDialog == null) {
                imgCaptchaDialog = new ImgCaptchaDialog(this);
                imgCaptchaDialog.show();
                imgCaptchaDialog.setCanceledOnTouchOutside(false);
                imgCaptchaDialog.setOnCheckImgCaptchaListener(this::doCheckImgCaptcha);
            } else {
                if (!imgCaptchaDialog.isShowing()) {
                    imgCaptchaDialog.show();
                    imgCaptchaDialog.loadCaptcha();
                } else {
                    imgCaptchaDialog.loadCaptcha();
                }
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


    /**
     * 设置Tab之间间隔
     **/
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private mTabStrip field through reflection; it holds one child view
        // per tab. If the field is missing or cannot be read, ll_tab stays null and the loop runs
        // zero times, so nothing changes.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) (tabStrip != null ? tabStrip.get(tabs) : null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels; with density 2.0 and 50 dp, each side gets 100 px.
        int left = (int) (DeviceUtil.getDisplayMetrics(context).density * leftDip);
        int right = (int) (DeviceUtil.getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < (ll_tab != null ? ll_tab.getChildCount() : 0); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes all tabs share the strip's width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    private boolean isTopActivity() {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Checks the top activity of the most recent task; any class name containing
        // "LoginActivity" counts as on top.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        if (cn.getClassName().contains("LoginActivity")) {
            isTop = true;
        }
        return isTop;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnReuslt;
        // Under fromFlash, back goes to the double-press exit; otherwise it behaves like the
        // toolbar arrow. Either way it returns false, and other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromFlash) {
                exit();
            } else {
                if (showHome) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }
            returnReuslt = false;
        } else {
            returnReuslt = super.onKeyDown(keyCode, event);
        }
        return returnReuslt;
    }

    private void exit() {
        // A press more than 2000 ms after the last hint shows the hint again and records the time;
        // a press within 2000 ms finishes and kills the process. For example, presses at 0 and
        // 1500 ms exit, while presses at 0 and 2500 ms show the hint twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
