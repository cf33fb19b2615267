/*
 * Shows a coupon home screen: amounts from the home request, an optional banner, and an embedded
 * web page that reads the loaded data back through a JavaScript bridge. On start it opens a wait
 * dialog and fires two presenter requests; the home result builds the WebView, and the setting
 * result decides whether non-store users see the add-coupon entry. The shared stopDialog counter
 * closes the dialog once the home result, the setting result and a page finish have all arrived.
 * Manager clicks reuse the setting request, with the isAddCoupon and isManagerAddCoupon flags
 * telling showCoupon which screen to open when the answer comes back.
 */
package com.ui.coupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.util.BindingUtils;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponHomeBinding;
import com.google.gson.Gson;
import com.model.coupon.CouponHome;
import com.model.msg.Message;
import com.ui.main.H5Activity;
import com.utils.AbStrUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;

import java.util.HashMap;
import java.util.Map;

public class ZPTCouponHomeActivity extends BaseActivity<ZPTCouponHomePresenter, ActivityZptCouponHomeBinding> implements ZPTCouponHomeContract.View, View.OnClickListener {

    /**
     * Counts completed start-up callbacks (showView, showCoupon, onPageFinished); the wait dialog
     * is dismissed only when it reaches exactly 3, so later increments past 3 do nothing.
     */
    private int stopDialog = 0;
    /**
     * Set when a manager taps add-coupon; showCoupon reads it to open the add screen or show the
     * no-permission dialog, then clears it.
     */
    private boolean isAddCoupon = false;
    /**
     * Set when a manager taps coupon management; showCoupon opens ZPTCouponActivity with IsAdd
     * true or false depending on the setting status, then clears it.
     */
    private boolean isManagerAddCoupon = false;
    /**
     * Cleared by onReceivedError; nothing in this class sets it back to true, so after one error
     * onPageFinished no longer swaps the error view out.
     */
    private boolean isLoadSuccess = true;
    /**
     * Latest home data, kept for the banner click and for the JavaScript bridge's getAnalysis.
     */
    private CouponHome mCouponHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setClick();
        // The two requests below each advance stopDialog in their view callback; the third step
        // comes from the WebView finishing its page.
        showWaitDialog(this, "加载中",false);
        mPresenter.home(this);
        mPresenter.getCouponSetting(this);
    }

    private void setClick() {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llAddCoupon.setOnClickListener(this);
        mViewBinding.llCouponMention.setOnClickListener(this);
        mViewBinding.llCouponMgr.setOnClickListener(this);
        mViewBinding.gotoDetail.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_coupon:
                // Store users go straight to the add screen; managers first re-fetch the coupon
                // setting, and the navigation happens in showCoupon once the result arrives. Any
                // other role does nothing here.
                if ("store".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                    startActivity(new Intent(this, ZPTAddCouponActivity.class));
                } else if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                    showWaitDialog(this, "加载中",false);
                    mPresenter.getCouponSetting(this);
                    isAddCoupon = true;
                }
                break;
            case R.id.ll_coupon_mention:
                startActivity(new Intent(this, ZPTCouponAuditingActivity.class));
                break;
            case R.id.ll_coupon_mgr:
                // Same role split as add-coupon: store opens management in add mode directly,
                // while a manager's mode is decided by the setting status in showCoupon.
                if ("store".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                    startActivity(new Intent(this, ZPTCouponActivity.class).putExtra("IsAdd", true));
                } else if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                    showWaitDialog(this, "加载中",false);
                    mPresenter.getCouponSetting(this);
                    isManagerAddCoupon = true;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.goto_detail:
                startActivity(new Intent(this, H5Activity.class).putExtra("url_path", "https://h5.app.example/H5/DataAnalysis/couponStatistics.html"));
                break;
        }
    }

    /**
     * Switches between the WebView and the error layout from page load callbacks and supplies the
     * third start-up step to stopDialog.
     */
    private class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面加载完成时回调
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Every page finish advances the counter, so only the first finish after the two
            // requests lands on 3 and closes the dialog.
            stopDialog++;
            if (stopDialog == 3) {
                stopWaitDialog();
            }
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Dismisses the wait dialog at once on an error instead of waiting for the counter.
            stopWaitDialog();
            LogUtils.d("error :" , errorCode + "");
            super.onReceivedError(view, errorCode, description, failingUrl);
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }

    /**
     * 加载webView
     */
    private void initWebView(CouponHome couponHome) {
        WebSettings webSettings = mViewBinding.webview.getSettings();


        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        mViewBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //配置支持混合请求(解决https访问http资源需要)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //android 5.0 后默认关闭混合模式
            // Compatibility mode lets an https page load some http resources on Android 5.0 and
            // above, where mixed content is blocked by default.
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //加载需要显示的网页
        String url = "https://h5.app.example/H5/DataAnalysis/index.html";
        mViewBinding.webview.loadUrl(url);
        //设置Web视图
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(), "h5CallNative");
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
    }

    /**
     * 调用js方法
     */
    public void TestCallJs(View view) {
        // Runs javaCallJsWithArgs in the page with a fixed string argument by loading a
        // javascript: URL.
        mViewBinding.webview.loadUrl("javascript:" + "javaCallJsWithArgs" + "('我是从java过来的参数')");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before being stopped and destroyed; any
        // Throwable from destroy is swallowed so teardown finishes.
        if (mViewBinding.webview != null) {
            ViewParent parent = mViewBinding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewBinding.webview);
            }

            mViewBinding.webview.stopLoading();
            mViewBinding.webview.getSettings().setJavaScriptEnabled(false);
            mViewBinding.webview.clearHistory();
            mViewBinding.webview.clearView();
            mViewBinding.webview.removeAllViews();

            try {
                mViewBinding.webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public void showView(CouponHome couponHome) {
        // Counts toward the three start-up steps even when couponHome is null, for example after a
        // failed request.
        stopDialog++;
        if (stopDialog == 3) {
            stopWaitDialog();
        }
        // A null result leaves the screen as is and never builds the WebView, so no page finish
        // follows.
        if (couponHome != null){
            mCouponHome = couponHome;
            mViewBinding.tvUnSend.setText(couponHome.unbilled_money);
            mViewBinding.tvSent.setText(couponHome.sent_money);
            // The banner stays at its layout visibility when its URL is empty; otherwise a tap
            // opens banner_url in H5Activity.
            if (!AbStrUtil.isEmpty(couponHome.banner)){
                mViewBinding.banner.setVisibility(View.VISIBLE);
                BindingUtils.loadDefaultImg(mViewBinding.banner, mCouponHome.banner);
                mViewBinding.banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ZPTCouponHomeActivity.this, H5Activity.class)
                                .putExtra("url_path", mCouponHome.banner_url));
                    }
                });
            }
            // The WebView is built only once home data exists, so getAnalysis has mCouponHome to
            // return when the page asks.
            initWebView(couponHome);
        }
    }

    @Override
    public void showCoupon(Message message) {
        // An empty setting list arrives as a Message without status, so the counter still
        // advances and any pending flag is handled as no permission.
        stopDialog++;
        if (stopDialog == 3) {
            stopWaitDialog();
        }
        // Store users are never filtered by the setting; only other roles have the add-coupon
        // entry shown or hidden.
        if (!"store".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
            // Only status "1" counts as permission; a missing status or the "0" sent on failure
            // falls into the else branch.
            if ("1".equals(message.getStatus())) {
                mViewBinding.llAddCoupon.setVisibility(View.VISIBLE);
                // A pending add request opens the add screen once permission is confirmed, then
                // the flag is reset so later setting results don't reopen it.
                if (isAddCoupon) {
                    stopWaitDialog();
                    startActivity(new Intent(ZPTCouponHomeActivity.this, ZPTAddCouponActivity.class));
                    isAddCoupon = false;
                }
                if (isManagerAddCoupon) {
                    stopWaitDialog();
                    startActivity(new Intent(ZPTCouponHomeActivity.this, ZPTCouponActivity.class).putExtra("IsAdd", true));
                    isManagerAddCoupon = false;
                }
            } else {
                // Without permission a pending add request shows an info dialog instead of
                // navigating; both buttons only dismiss it.
                if (isAddCoupon) {
                    stopWaitDialog();
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.content("您的账号还没有新增优惠券的权限，请联系经销商开启")//
                            .title("提示")
                            .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                            .btnText("确定")
                            .contentTextColor(mContext.getResources().getColor(R.color.black_66))//
                            .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))//
                            .style(0)
                            .titleTextSize(18f)
                            .show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }
                    );
                    isAddCoupon = false;
                }
                if (isManagerAddCoupon) {
                    stopWaitDialog();
                    // Managers without permission still reach coupon management, but in view mode
                    // with IsAdd false.
                    startActivity(new Intent(ZPTCouponHomeActivity.this, ZPTCouponActivity.class).putExtra("IsAdd", false));
                    isManagerAddCoupon = false;
                }
                mViewBinding.llAddCoupon.setVisibility(View.GONE);
            }
        }
    }

    public class h5CallNative {

        @JavascriptInterface
        public String getAnalysis() {
            Map<String, Object> result = new HashMap<>();
            result.put("code", 0);
            result.put("msg", "获取成功");
            // Gson by default leaves out null fields, so before home data arrives the JSON has
            // only code and msg.
            result.put("data", mCouponHome);
            Gson gson = new Gson();
            return gson.toJson(result);
        }
    }
}
