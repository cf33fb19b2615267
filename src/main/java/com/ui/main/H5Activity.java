/*
 * Hosts one web page in a WebView and lets its scripts call into the app. initView reads the
 * address, product id, cookie flag, title and location flag from the intent, sets up the WebView,
 * writes the login cookie when asked, and only then loads the page. Page scripts reach the inner
 * h5CallNative bridge, which opens new pages, hands out login details, shows share and system
 * dialogs, saves images and starts the exchange check. MessageWebViewClient records the current
 * page address that getLoginInfo checks, and it switches between the page and the error panel.
 * Presenter results come back through the H5Contract.View methods.
 */
package com.ui.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.Constants;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.util.LogUtils;
import com.bumptech.glide.Glide;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityH5ViewBinding;
import com.im.ui.customview.DialogActivity;
import com.model.TokenAndDevice;
import com.model.User;
import com.ui.shop.EditAddressActivity;
import com.ui.shop.ExchangeConfirmActivity;
import com.utils.AbStrUtil;
import com.utils.JsonUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.share.ShareBottomDialog;
import com.view.toast.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements H5Contract.View so the presenter can report back through showMsg,
 * checkExchangeSuccess and the dialog methods. The click listener serves only the error image.
 */
public class H5Activity extends BaseActivity<H5Presenter, ActivityH5ViewBinding> implements H5Contract.View, View
        .OnClickListener {
    /**
     * Address taken from the "url_path" extra. Pull-to-refresh and the error image both reload it,
     * and isTrustedPage compares the current page's host and scheme against it.
     */
    public String url = "";
    /**
     * Starts as the "productId" extra, which can be null. confirmExchange overwrites it, and
     * checkExchangeSuccess forwards whatever value it holds last.
     */
    public String productId = "";
    /**
     * The initializer's true never takes effect, because initView always replaces it with the
     * "needSetCook" extra, which defaults to false.
     */
    public boolean neeSetCookie = true;
    /**
     * Time of the last intentToNewPage call in milliseconds, updated even when a call is dropped.
     * With calls at 5000, 5600, 6500 and 7600, the first opens a page. The call at 5600 is
     * dropped, and so is 6500, since it is only 900 after 5600. The call at 7600 opens again.
     */
    private long clickTime = 0;
    /**
     * onRequestPermissionsResult matches the literal 127 instead of this field, so both values
     * must change together.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private boolean needGetLocation = false;
    public String title = "";
    /**
     * onReceivedError sets this to false, and only a tap on the error image sets it back to true.
     * Until then onPageFinished leaves the error panel in place, even after a swipe refresh.
     */
    private boolean isLoadSuccess = true;
    /**
     * Written on the UI thread in onPageStarted and read by bridge methods, which run on a WebView
     * background thread. volatile makes the latest page address visible to that thread.
     */
    private volatile String currentPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_view;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Each getStringExtra returns null when the extra is missing, so url, productId and title
        // may all be null here.
        url = getIntent().getStringExtra("url_path");
        productId = getIntent().getStringExtra("productId");
        neeSetCookie = getIntent().getBooleanExtra("needSetCook", false);
        title = getIntent().getStringExtra("webview_title");
        // The toolbar is made visible, with the title, only when the title is non-empty by
        // isEmpty2.
        if (!AbStrUtil.isEmpty2(title)) {
            mViewBinding.toolbar.setVisibility(View.VISIBLE);
            mViewBinding.tvTitle.setText(title);
        }
        //处理h5
        WebSettings settings = mViewBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Normal loads skip the cache. Back navigation switches to cache-else-network, and
        // onPageFinished puts this mode back.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存，只从网络获取数据
        settings.setGeolocationEnabled(true);
        // Adds an app marker to the user agent so the page can tell it runs inside the app.
        settings.setUserAgentString(settings.getUserAgentString() + ";android_app/judanbao");
        // Mixed content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cookie must be written before loadUrl so the very first request carries the login
        // token.
        if (neeSetCookie) {
            synCookies(this, AppContext.getInstance().getUserInfo());
        }
        mViewBinding.webview.loadUrl(url);
        mViewBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to the address the activity opened with, not to the
                // page currently shown after in-page navigation.
                mViewBinding.webview.loadUrl(url);
            }
        });
        // Page scripts reach the bridge as window.h5CallNative. Only methods marked
        // @JavascriptInterface are visible to them.
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(), "h5CallNative");
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
        mViewBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mViewBinding.webview.setWebChromeClient(new MyWebChromeClient());
        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断网页有没有历史记录
                if (mViewBinding.webview.canGoBack()) {
                    //若有返回上一页面
                    mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);   //无网络时加载本地缓存
                    // The cache mode is relaxed first so the previous page can come from cache.
                    // onPageFinished restores no-cache once that page loads.
                    mViewBinding.webview.goBack();
                } else {
                    // With no web history left, the toolbar's back button closes the activity.
                    finish();
                }
            }
        });
        // Location permission is requested only when the "needLocation" extra is true.
        needGetLocation = getIntent().getBooleanExtra("needLocation", false);
        if (needGetLocation) {
            getPersimmions();
        }
    }

    @Override
    public void showLackOfIntegralDialog(String msg) {
        // Closes the wait dialog that confirmExchange opened before this single-button notice
        // appears.
        stopWaitDialog();
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(msg)
                .title("提示")
                .btnNum(1)
                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                .btnText("确定")
                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        // The only button just dismisses, and outside touches are disabled, so the notice must be
        // acknowledged.
        dialog.setOnBtnClickL(() -> dialog.dismiss());
    }

    @Override
    public void showEditAddressDialog(String msg) {
        stopWaitDialog();
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(msg)
                .title("完善收货人信息")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.black_66), mContext.getResources().getColor(R.color
                        .colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        // The first listener belongs to the first button ("取消") and only dismisses. The second
        // dismisses and then opens EditAddressActivity.
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    mContext.startActivity(new Intent(this, EditAddressActivity.class));
                }
        );
    }

    /**
     * 网页设置cookies用来保存登录状态
     *
     * @param context
     */
    public void synCookies(Context context, User user) {
        // Before API 21, CookieSyncManager must exist before CookieManager is used, and sync()
        // below persists the cookies. From 21 on, flush() does this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared before the auth cookie is set. On API 21 and later the
        // removal runs asynchronously, with no callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) cookieManager.removeSessionCookie();
        else cookieManager.removeSessionCookies(null);
        // The host suffix is net when the fixed base address contains ".net" and com otherwise.
        // The same expression picks one host for all three setCookie calls and for the read in
        // onPageFinished. A user without cloudMenu gets the cookie with an empty token.
        cookieManager.setCookie(".shopweb." + ("https://api.shopweb.example/".contains(".net") ? "net" : "com"), "_store_auth_token_=" +
                (user.cloudMenu != null ? user.cloudMenu._store_auth_token_ : ""));
        cookieManager.setCookie(".shopweb." + ("https://api.shopweb.example/".contains(".net") ? "net" : "com"), "domain=.shopweb." +
                ("https://api.shopweb.example/".contains(".net") ? "net" : "com"));
        cookieManager.setCookie(".shopweb." + ("https://api.shopweb.example/".contains(".net") ? "net" : "com"), "path=/");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    @Override
    public void setShareCountSuccess() {
    }

    /*********************
     *               JSBRIDGE
     *************************/
    public class h5CallNative {
        /**
         * Opens the given address in a new instance of this activity, with the cookie flag on and
         * a two-space title. Calls that come within 1000 ms of the previous call are dropped.
         */
        @JavascriptInterface
        @CheckLogin
        public void intentToNewPage(String url) {
            if (System.currentTimeMillis() - getOuterActivity().clickTime > 1000) {
                Intent intent = new Intent(getOuterActivity(), H5Activity.class);
                intent.putExtra("url_path", url);
                intent.putExtra("needSetCook", true);
                intent.putExtra("webview_title", "  ");
                getOuterActivity().startActivity(intent);
            }
            getOuterActivity().clickTime = System.currentTimeMillis();
        }

        @JavascriptInterface
        public String getLoginInfo() {
            // Login details go out only while the page being shown has the same host and scheme as
            // the opened address. Otherwise the page gets an empty string.
            if (!isTrustedPage(currentPageUrl)) {
                return "";
            }
            TokenAndDevice tokenAndDevice = new TokenAndDevice();
            tokenAndDevice.token = AppContext.getInstance().getUserInfo().access_token;
            tokenAndDevice.deviceId = AppContext.getDeviceId(getApplicationContext());
            tokenAndDevice.versionCode = AppContext.getVersionName(getApplicationContext());
            tokenAndDevice.appType = "judanbao";
            // Returns the access token, device id, version name and a fixed app type, serialized
            // as JSON by JsonUtil.
            return JsonUtil.objToJson(tokenAndDevice);
        }

        @JavascriptInterface
        public void showDialog(int code, String message) {//跳转到更换设备的页面
            // Only the four login and authority codes open DialogActivity with force set. Any
            // other code is ignored.
            switch (code) {
                case Constants.NOT_LOGIN:
                case Constants.EDGE_OUT:
                case Constants.AUTHORTY_TIMEOUT:
                case Constants.LOGIN_TIMEOUT:
                    if (mContext != null)
                        mContext.startActivity(new Intent(mContext, DialogActivity.class).putExtra("force", true));
                    break;
            }
        }

        @JavascriptInterface
        public void showShareDialog(final String url, final String title, final String content, final String icon) {
            // Bridge calls arrive off the main thread, so the dialog is built inside
            // runOnUiThread.
            runOnUiThread(() -> {
                ShareBottomDialog dialog = new ShareBottomDialog(H5Activity.this);
                dialog.show();
                dialog.setOnClickShareListener(isfriendGroup -> share(isfriendGroup, url, title, content, icon));
            });
        }

        @JavascriptInterface
        public void showShareDialogV120(final String url, final String title, final String content, final String icon, final String id, final String type) {
            runOnUiThread(() -> {
                ShareBottomDialog dialog = new ShareBottomDialog(H5Activity.this);
                dialog.show();
                dialog.setOnClickShareListener(isfriendGroup -> {
                    // Every share gets its own address, made by appending "/type/app/_t/" and the
                    // current milliseconds. The same address goes to doSetShareCount and to the
                    // share itself.
                    String shareUrl = url + "/type/app/_t/" + System.currentTimeMillis();
                    doSetShareCount(id, type, shareUrl);
                    // The appended query asks the image service for a fixed 100 by 100 resize of
                    // the icon.
                    share(isfriendGroup, shareUrl, title, content, icon + "?x-oss-process=image/resize,m_fixed,h_100,w_100");
                });
            });
        }

        @JavascriptInterface
        public void finishH5() {
            finish();
        }

        @JavascriptInterface
        public void saveImg(String url) {
            // Read permission is checked, but verifyStoragePermissions looks at write permission.
            // When read is missing, this call only requests permissions and saves nothing, so the
            // page has to call again after the grant.
            if (ContextCompat.checkSelfPermission(H5Activity.this,
                    "android.permission.READ_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED) {
                verifyStoragePermissions(H5Activity.this);
            } else
                savePic(url);
        }

        @JavascriptInterface
        public String getProductId() {
            // Gives the page the current productId, which may be null when no extra was passed.
            return productId;
        }

        @JavascriptInterface
        public void confirmExchange(String productId) {//验证之后跳转兑换确认页
            H5Activity.this.productId = productId;   // the page's product goes on to the confirmation (shop pages come without the extra)
            // The wait dialog is not cancelable. The view callbacks the presenter reports to
            // (checkExchangeSuccess, showMsg and the two dialog methods) each begin with
            // stopWaitDialog.
            showWaitDialog(H5Activity.this, "验证中", false);
            mPresenter.checkExchange(productId, H5Activity.this);
        }

        @JavascriptInterface
        public void setH5PageTitle(String title) {
            // Empty titles by isEmpty2 are ignored, so the current title stays.
            if (!AbStrUtil.isEmpty2(title))
                mViewBinding.tvTitle.setText(title);
        }

        private H5Activity getOuterActivity() {
            // Gives the bridge the enclosing activity, so clickTime is shared per activity
            // instance.
            return H5Activity.this;
        }

        private boolean isTrustedPage(String pageUrl) {
            // Fails when either address is empty. Host and scheme are compared ignoring case, and
            // the port and path are not checked. For example, opened https with host h and page
            // http with host h gives false.
            if (AbStrUtil.isEmpty(pageUrl) || AbStrUtil.isEmpty(url)) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri opened = Uri.parse(url);
            return page.getHost() != null && page.getHost().equalsIgnoreCase(opened.getHost())
                    && page.getScheme() != null && page.getScheme().equalsIgnoreCase(opened.getScheme());
        }
    }

    private void doSetShareCount(String id, String type, String urlUid) {
        // Reports the share to the presenter. Its success comes back to setShareCountSuccess,
        // which does nothing.
        mPresenter.setShareCount(id, type, urlUid);
    }

    @Override
    public void checkExchangeSuccess() {
        stopWaitDialog();
        // Opens the confirmation page with the productId that confirmExchange stored just before
        // the check.
        startActivity(new Intent(this, ExchangeConfirmActivity.class).putExtra("productId", productId));
    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded at the very start of a load so getLoginInfo judges the page now loading,
            // not the one before it.
            currentPageUrl = url;
            showWaitDialog(H5Activity.this, "加载中", false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            stopWaitDialog();
            // Ends the swipe spinner for pull-to-refresh and for every other load alike.
            mViewBinding.swipeLayout.setRefreshing(false);
            mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The web view is shown again only if no error was recorded. See isLoadSuccess.
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            CookieManager cookieManager = CookieManager.getInstance();   //认证cookie
            String coo = cookieManager.getCookie(".shopweb." + ("https://api.shopweb.example/".contains(".net") ? "net" : "com"));
            // Logs only whether a cookie exists for the host, never its value.
            LogUtils.d("okhttp:cookes==>" + (coo != null ? "set" : "none"));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            stopWaitDialog();
            LogUtils.d("error :", "" + errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any reported load error hides the page behind the error panel, whose image reloads
            // the address.
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }

    //alert警告文本弹框
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
            // The alert text is logged before the native dialog is shown.
            LogUtils.d("H5Avtivity", "onJsAlert:" + message);
            //构建一个Builder来显示网页中的alert对话框
            runOnUiThread(() -> {
                new AlertDialog.Builder(H5Activity.this).setTitle("提示").setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).setNegativeButton("取消", null)
                        .show();
            });

            // Confirms at once, so the page script continues without waiting for the dialog. Both
            // of its buttons only close it.
            result.confirm();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The page gets the location only once the user allows it; the answer is not remembered.
            new AlertDialog.Builder(H5Activity.this).setTitle("提示").setMessage(origin + " 请求获取您的位置")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .setCancelable(false).show();
            // The dialog shown above remains the user's way to answer the request.
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
    }

    /**
     * Both storage permissions are asked for together. verifyStoragePermissions checks only the
     * write permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * 如果没有执行权限，提示用户获取执行权限
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1, which onRequestPermissionsResult sends to its default branch,
            // so no message follows a denial.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }

    private void savePic(String url) {
        // Glide's get() blocks until the bitmap is ready, so the download runs on a new thread and
        // the result is reported on the UI thread.
        new Thread(() -> {
            try {
                // The image is center-cropped to 500 by 500. A download failure is only printed,
                // with no toast.
                Bitmap myBitmap = Glide.with(getApplicationContext())
                        .load(url)
                        .asBitmap() //必须
                        .centerCrop()
                        .into(500, 500)
                        .get();
                runOnUiThread(() -> {
                    if (saveImageToGallery(getApplicationContext(), myBitmap)) {
                        Toasty.success(getApplicationContext(), "保存成功").show();
                    } else {
                        Toasty.error(getApplicationContext(), "保存失败").show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "imgsave";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names the file after the current milliseconds, with the .jpg extension.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        boolean saved = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast lets the gallery index the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        return saved;
    }

    @Bus(69)
    public void exchangeSuccess() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_error:
                // The flag is reset before reloading so onPageFinished can show the page again
                // unless another error arrives.
                isLoadSuccess = true;
                mViewBinding.webview.loadUrl(url);
                break;
        }
    }

    public void TestCallJs(View view) {
        //java调用js，并且传参
        //1.必须在主线程中才能做这件事
        //2.参数如果有中文、空格等特殊字符需要用单引号''括起来
        mViewBinding.webview.loadUrl("javascript:javaCallJsWithArgs('我是从java过来的参数')");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history first, under the same cache rule as the toolbar's back
        // button. Without history the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mViewBinding.webview.canGoBack()) {
            mViewBinding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);   //无网络时加载本地缓存
            mViewBinding.webview.goBack();   //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mViewBinding.webview != null) {
            // Clients are cleared first so no callbacks reach the closing activity. The WebView is
            // detached from its parent before destroy(), and any throw from destroy() is only
            // logged.
            mViewBinding.webview.setWebViewClient(null);
            mViewBinding.webview.setWebChromeClient(null);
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
            } catch (Throwable e) {
                LogUtils.d("H5Activity",e.getMessage());
            }
        }
        super.onDestroy();
    }

    /**
     * 动态申请权限
     */
    @TargetApi(23)
    private boolean getPersimmions() {
        // Runtime permissions exist only from API 23. Below that the method returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager
                    .PERMISSION_GRANTED) {
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                        .PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                if (permissions.size() > 0) {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
                }
                return false;
            }


        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches SDK_PERMISSION_REQUEST from getPersimmions.
            case 127: {
                boolean isGrant = true;
                // A single denied result shows the toast. An empty result array, which comes from
                // a cancelled request, leaves isGrant true and shows nothing.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        isGrant = false;
                    }
                }
                if (!isGrant) {
                    Toasty.error(getApplicationContext(),"暂无定位权限").show();
                }
            }
            break;
            default:
                break;
        }
    }
}
