/*
 * Opens the page at the Intent's "url_path" extra in a WebView with JavaScript enabled, under a
 * title from "webview_title". The page can close the screen by calling finishH5 on the script
 * object named h5CallNative. MessageWebViewClient shows a wait dialog while a page loads and
 * switches between the WebView and an error panel. The isLoadSuccess flag, which it shares with
 * the click handler, decides which of the two stays visible. Clicks pass through
 * SingleClickAspect, which gets a closure built from the activity, the view and a join point;
 * tapping the error image resets the flag and reloads the same url.
 */
package com.ui.main;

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

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityWebviewBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebViewActivity extends DataBindingActivity<ActivityWebviewBinding> implements View.OnClickListener {

    /**
     * Describes onClick as a method-execution join point. It is built once in the static block and
     * reused on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    public String url = "";
    public String title = "";
    /**
     * Cleared by onReceivedError and set again only by the retry click. A page that finishes after
     * an error therefore leaves the error panel showing.
     */
    private boolean isLoadSuccess = true;

    static {
        initStaticParts();
    }

    // 为 onClick 建立 AspectJ 连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.main.WebViewActivity", "android.view.View", "v", "",
                "void"), 69);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Either extra may be null when missing. url is also the address that the retry click
        // reloads.
        url = getIntent().getStringExtra("url_path");
        title = getIntent().getStringExtra("webview_title");
        mViewBinding.tvTitle.setText(title);
        //得到webview设置
        WebSettings webSettings = mViewBinding.webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open()，默认为false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Secure pages may not load plain HTTP scripts. The call is guarded because the method
            // exists only from API 21.
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The interface is added before loadUrl. Pages only see h5CallNative on loads that start
        // after this call.
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(),"h5CallNative");
        //设置Web视图
        mViewBinding.webview.loadUrl(url);
        // From here on, page start, page finish and error events drive the wait dialog and the
        // error panel.
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);

    }

    /**
     * Does the click work for the activity it is given. For iv_error it reloads url; other view
     * ids do nothing.
     */
    static final void handleOnClick(WebViewActivity activity, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.iv_error:
                // The flag is reset first so that onPageFinished hides the error panel again if
                // the reload succeeds.
                activity.isLoadSuccess = true;
                activity.mViewBinding.webview.loadUrl(activity.url);
                break;
        }
    }

    // 点击经由 SingleClickAspect 转发到 handleOnClick
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // A new join point is made for each click, with this activity as target and the
            // clicked view as argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure arguments are the activity, the view and the join point, in the order
            // handleOnClick takes them.
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new WebViewActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect leave onClick without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 使用 Java 调用 JavaScript 方法
     * @param view
     */
    public void TestCallJs(View view){
        // Calls the page's javaCallJsWithArgs with a fixed string by loading a javascript: URL. It
        // has an effect only if the loaded page defines that function.
        mViewBinding.webview.loadUrl("javascript:javaCallJsWithArgs('我是从java过来的参数')");
    }

    public class h5CallNative{
        @JavascriptInterface
        public void finishH5(){
            // Bridge calls arrive on a WebView background thread, and finish is called directly
            // from there.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, stopped and cleared before destroy, and all of
        // this runs before super.onDestroy. Any Throwable from destroy is swallowed, so
        // super.onDestroy still runs.
        if (mViewBinding.webview != null) {
            // 先从父布局移除，再销毁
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
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start, including the retry reload, opens a wait dialog. onPageFinished or
            // onReceivedError closes it.
            showWaitDialog(WebViewActivity.this, "加载中", false);
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            stopWaitDialog();
            // After an error the flag is false, so the panel shown by onReceivedError stays up
            // even though the page has finished.
            if(isLoadSuccess){
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            stopWaitDialog();
            LogUtils.d("error :",""+errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }
}
