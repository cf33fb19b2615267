/*
 * Hosts a shop web page in a WebView inside a pull-to-refresh layout and bridges it to native
 * code. initView reads the page address from the cached user info, writes the auth cookie with
 * synCookies, installs the clients and the h5CallNative bridge, then loads the page.
 * MessageWebViewClient tracks currentPageUrl and swaps between the page and an error view using
 * isLoadSuccess, which the error callback clears and the refresh listener resets. Page scripts
 * call the bridge methods off the UI thread, so their UI work is posted to the WebView, and login
 * info is handed out only while the current page shares the shop page's scheme and host.
 */
package com.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.AppContext;
import com.Constants;
import com.aop.Woven;
import com.app.annotation.aspect.CheckLogin;
import com.base.BaseFragment;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentShopBinding;
import com.model.TokenAndDevice;
import com.model.User;
import com.ui.login.LoginActivity;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.utils.AbStrUtil;
import com.utils.JsonUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.share.ShareBottomDialog;

public class ShopFragment extends BaseFragment<ShopPresenter, FragmentShopBinding> implements ShopContract.View, View.OnClickListener {

    /**
     * Cleared by onReceivedError and set back only by a swipe refresh; while false, onPageFinished
     * leaves the error view showing.
     */
    private boolean isLoadSuccess = true;
    /**
     * Keeps showDialog from stacking login prompts; cleared only when the prompt's button is
     * pressed.
     */
    private boolean hasShowDialog = false;
    /**
     * Time of the last intentToNewPage call in milliseconds; openNewPage uses it to drop calls
     * less than a second apart.
     */
    private long clickTime = 0;
    /**
     * Written by the page callbacks on the UI thread and read by getLoginInfo on the bridge
     * thread, hence volatile.
     */
    private volatile String currentPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * Shop page address; when it is empty, isShopPage always returns false.
     */
    public String url = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // A null cloud menu or an empty my_shop_url leaves the address empty.
        if (AppContext.getInstance().getUserInfo().cloudMenu != null
                && !AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().cloudMenu.my_shop_url)) {
            url = AppContext.getInstance().getUserInfo().cloudMenu.my_shop_url;
        } else {
            url = "";
        }

        // 获取WebView设置
        WebSettings settings = mViewBinding.webview.getSettings();
        // 设置支持javascript
        settings.setJavaScriptEnabled(true);
        // 设置是否支持应用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The existing agent string is kept and the app marker is appended, so served pages see
        // both the browser identity and the app suffix.
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + ";android_app/judanbao");
        // Android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置Cookie
        synCookies(getActivity(), AppContext.getInstance().getUserInfo());
        // 添加一个对象，让JS可以访问该对象的方法，该对象中可以调用JS中的方法
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(), "h5CallNative");
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
        mViewBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mViewBinding.webview.setWebChromeClient(new MyWebChromeClient());
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);//设置允许使用localStorage
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        //加载地址
        mViewBinding.webview.loadUrl(url);
        //下来刷新
        mViewBinding.swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        mViewBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before reloading so a successful finish hides the error view again, unless
                // the error callback clears it during this load.
                isLoadSuccess = true;
                mViewBinding.webview.loadUrl(url);
            }
        });
        mViewBinding.swipeLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // Reporting that the child can scroll up while the WebView is scrolled keeps
                // pull-to-refresh for when the page is at its top: scrollY 0 allows a refresh,
                // scrollY 40 scrolls the page instead.
                if (mViewBinding.webview.getScrollY() > 0) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private boolean isShopPage(String pageUrl) {
        if (AbStrUtil.isEmpty(pageUrl) || AbStrUtil.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri shop = Uri.parse(url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(shop.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(shop.getScheme());
    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded at start as well as at finish, so getLoginInfo checks the page being loaded
            // rather than the previous one.
            currentPageUrl = url;
            showWaitDialog(getActivity(), "加载中", false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            currentPageUrl = url;
            stopWaitDialog();
            mViewBinding.swipeLayout.setRefreshing(false);
            mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // After an error, isLoadSuccess stays false, so the error view stays visible even
            // though this callback still runs.
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // Same domain string that synCookies writes to; the literal shown does not contain
            // ".net", so "com" is appended.
            String fullUrl = new StringBuilder()
                    .append(".shopsite.")
                    .append("https://api.shopsite.example/".contains(".net") ? "net" : "com")
                    .toString();
            String cookie = cookieManager.getCookie(fullUrl);
            // only log whether a cookie exists, the value carries the auth token
            LogUtils.d("okhttp:cookes==>" + (cookie != null ? "set" : "null"));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            stopWaitDialog();
            LogUtils.d("error :", errorCode + "");
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The page is hidden and the error view is shown; a swipe refresh resets isLoadSuccess
            // and reloads.
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
            LogUtils.d("H5Avtivity", "onJsAlert:" + message);
            // The dialog is built on the UI thread, but its buttons only dismiss it and send no
            // answer back to the page.
            getActivity().runOnUiThread(() -> new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("取消", null)
                    .show());

            // Confirming at once lets the page script continue without waiting for the dialog;
            // returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }
    }

    /**
     * Replaces session cookies with the store auth token cookie for the shop domain. A null cloud
     * menu gives an empty token value.
     */
    public void synCookies(Context context, User user) {

        // Before Lollipop, the legacy CookieSyncManager has to exist before CookieManager is used
        // and has to be synced afterwards; later versions use flush instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Session cookies are cleared first, so stale ones are dropped before the token is
            // set.
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }

        // Domain key made of ".shopsite." plus "net" or "com", chosen by whether the API base
        // string contains ".net".
        String fullUrl = new StringBuilder()
                .append(".shopsite.")
                .append("https://api.shopsite.example/".contains(".net") ? "net" : "com")
                .toString();
        cookieManager.setCookie(
                fullUrl,
                new StringBuilder()
                        .append("_store_auth_token_=")
                        .append(user.cloudMenu != null ? user.cloudMenu._store_auth_token_ : "")
                        .toString());
        cookieManager.setCookie(
                fullUrl,
                new StringBuilder()
                        .append("domain=.shopsite.")
                        .append("https://api.shopsite.example/".contains(".net") ? "net" : "com")
                        .toString());
        cookieManager.setCookie(fullUrl, "path=/");


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }


    public class h5CallNative {
        /**
         * 使用 JavascriptInterface 注解对 Java 和 JavaScript 都兼容
         * 登录检查由 CheckLogin 切面完成
         *
         * @param url 字符串出參方法參數
         */
        @JavascriptInterface
        @CheckLogin
        public void intentToNewPage(String url) {
            // Not woven in this build: the call goes through the advice of its annotation here.
            Woven.execute(this, "intentToNewPage", new Object[]{url}, () -> openNewPage(url));
        }

        /**
         * Opens H5Activity only when more than 1000 ms have passed since the previous call, and
         * clickTime is updated on every call, including suppressed ones. Since clickTime starts at
         * 0, the first call always opens. With calls at 5000, 5500 and 6200 ms, the first opens,
         * then the 500 and 700 ms gaps suppress the other two.
         */
        private void openNewPage(String url) {
            if (System.currentTimeMillis() - clickTime > 1 * 1000) {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url_path", url);
                intent.putExtra("needSetCook", true);
                intent.putExtra("webview_title", "  ");
                startActivity(intent);
            }
            clickTime = System.currentTimeMillis();
        }

        @JavascriptInterface
        public String getLoginInfo() {
            // Returns null while the current page is not on the shop's scheme and host, so pages
            // the WebView navigates to elsewhere do not receive the token.
            if (!isShopPage(currentPageUrl)) {
                return null;
            }
            // Packs the access token, device id, version name and app type into one JSON string.
            TokenAndDevice tokenAndDevice = new TokenAndDevice();
            tokenAndDevice.token = AppContext.getInstance().getUserInfo().access_token;
            tokenAndDevice.deviceId = AppContext.getDeviceId(getActivity().getApplicationContext());
            tokenAndDevice.versionCode = AppContext.getVersionName(getActivity().getApplicationContext());
            tokenAndDevice.appType = "judanbao";
            return JsonUtil.objToJson(tokenAndDevice);
        }

        @JavascriptInterface
        public void showDialog(int statusCode, String content) {
            // The four session codes share one branch that shows a single re-login prompt; any
            // other code is ignored.
            switch (statusCode) {
                case Constants.NOT_LOGIN:
                case Constants.EDGE_OUT:
                case Constants.AUTHORTY_TIMEOUT:
                case Constants.LOGIN_TIMEOUT:
                    // hasShowDialog is set before posting, so a second call that arrives before
                    // the dialog appears is also dropped.
                    if (mContext != null && !hasShowDialog) {
                        hasShowDialog = true;
                        // Bridge calls arrive off the UI thread, so the dialog is built in a
                        // runnable posted to the WebView.
                        mViewBinding.webview.post(() -> {
                            final NormalDialog dialog = new NormalDialog(mContext);
                            dialog.content(content)
                                    .title("提示")
                                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                                    .btnText("重新登录")
                                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                                    .btnTextColor(
                                            mContext.getResources().getColor(R.color.colorPrimary),
                                            mContext.getResources().getColor(R.color.colorPrimary))
                                    .style(1)
                                    .titleTextSize(18)
                                    .show();
                            // The prompt can't be dismissed by touching outside, so hasShowDialog
                            // is reset only through the button, which also opens LoginActivity
                            // with showHome.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnBtnClickL(() -> {
                                dialog.dismiss();
                                hasShowDialog = false;
                                mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("showHome", true));
                            });
                        });
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 弹出分享
         */
        @JavascriptInterface
        public void showShareDialog(final String url, final String title, final String content, final String icon) {

            // On a share click, the host activity is cast to MainActivity and the page's values
            // are passed through unchanged.
            mViewBinding.webview.post(() -> {
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext());
                shareBottomDialog.show();
                shareBottomDialog.setOnClickShareListener(new ShareBottomDialog.OnClickShareListener() {
                    @Override
                    public void onShareClick(boolean isfriendGroup) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.share(isfriendGroup, url, title, content, icon);
                    }
                });
            });
        }

        /**
         * 弹出分享
         */
        @JavascriptInterface
        public void showShareDialogV120(final String url, final String title, final String content,
                                        final String icon, final String id, final String type) {

            mViewBinding.webview.post(() -> {
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext());
                shareBottomDialog.show();
                shareBottomDialog.setOnClickShareListener(new ShareBottomDialog.OnClickShareListener() {
                    @Override
                    public void onShareClick(boolean isfriendGroup) {
                        // A timestamp segment makes each shared link distinct, e.g. url u at 1700
                        // ms becomes u/type/app/_t/1700; the count is reported with this same link
                        // before sharing.
                        String shareUrl = url + "/type/app/_t/" + System.currentTimeMillis();
                        doSetShareCount(id, type, shareUrl);
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // An image-resize query is appended to the icon as-is, requesting a fixed
                        // 100 by 100 image.
                        mainActivity.share(isfriendGroup, shareUrl, title, content, icon + "?x-oss-process=image/resize,m_fixed,h_100,w_100");
                    }
                });
            });
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Forwards to the presenter, which sends the count request and ignores a successful reply.
     */
    private void doSetShareCount(String goodId, String type, String url) {
        mPresenter.setShareCount(goodId, type, url);
    }

}
