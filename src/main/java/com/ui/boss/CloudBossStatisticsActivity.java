/*
 * Shows headline statistics and an embedded statistics web page. initView shows a wait dialog and
 * asks the presenter for data. The presenter answers through setStatistics or showMsg, and both
 * close the dialog. setStatistics fills the text views, keeps the BossHome, and only then sets up
 * the WebView. The loaded page fetches that same BossHome as JSON through the h5CallNative bridge.
 * MessageWebViewClient switches between the page and an error layout, and onDestroy detaches and
 * destroys the WebView.
 */
package com.ui.boss;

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
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCloudbossHomeBinding;
import com.google.gson.Gson;
import com.model.boss.BossHome;
import com.ui.customer.MineCustomerListActivity;
import com.ui.order.OrderActivity;
import com.ui.reserve.ReserveActivity;
import com.view.toast.Toasty;

import java.util.HashMap;
import java.util.Map;

public class CloudBossStatisticsActivity extends BaseActivity<BossStatisticsPresenter, ActivityCloudbossHomeBinding> implements BossStatisticsContract.View, View.OnClickListener {
    /**
     * Data served to the page by getAnalysis; it is null until setStatistics first runs.
     */
    private BossHome mBossHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloudboss_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.gotoDetail.setOnClickListener(this);
        mViewBinding.llGotoCloudBossManager.setOnClickListener(this);
        mViewBinding.llGotoCloudBossOrder.setOnClickListener(this);
        mViewBinding.llGotoCloudBossReserve.setOnClickListener(this);
        mViewBinding.llGotoCloudBossCustomer.setOnClickListener(this);

        // Closed again by setStatistics, showMsg or onReceivedError.
        showWaitDialog(this, "加载中",false);
        mPresenter.getStatistics(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_detail:
                startActivity(new Intent(this, BossStatisticListActivity.class));
                break;
            case R.id.ll_gotoCloudBossManager:
                // Sends tab index 2 under the manager screen's TAB_NUM key.
                startActivity(new Intent(this, CloudBossManagerActivity.class).putExtra(CloudBossManagerActivity.TAB_NUM, 2));
                break;
            case R.id.ll_gotoCloudBossOrder:
                // The order, reserve and customer screens each get "cloud_boss_info" set to "1".
                startActivity(new Intent(this, OrderActivity.class).putExtra("cloud_boss_info", "1"));
                break;
            case R.id.ll_gotoCloudBossReserve:
                startActivity(new Intent(this, ReserveActivity.class).putExtra("cloud_boss_info", "1"));
                break;
            case R.id.ll_gotoCloudBossCustomer:
                startActivity(new Intent(this, MineCustomerListActivity.class).putExtra("cloud_boss_info", "1"));
                break;
        }
    }

    @Override
    public void setStatistics(BossHome bossHome) {
        stopWaitDialog();
        // Stored before initWebView, so the page's getAnalysis call already has data to return.
        mBossHome = bossHome;
        mViewBinding.tv7Customer.setText(bossHome.customer_num);
        mViewBinding.tvCustomerNumDesc.setText(bossHome.customer_num_desc);
        mViewBinding.tvSent.setText(bossHome.order_amount);
        mViewBinding.tvOrderAmountDesc.setText(bossHome.order_amount_desc);
        mViewBinding.tv7BossCustomer.setText(bossHome.cloud_num);
        mViewBinding.tvCloudNumDesc.setText(bossHome.cloud_num_desc);
        mViewBinding.tvOrder.setText(bossHome.res_count);//预约单
        mViewBinding.tvResCountDesc.setText(bossHome.res_count_desc);

        // The WebView is configured and loaded only after data arrives, once per setStatistics
        // call.
        initWebView();

    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        // Uses the application context for the toast instead of this activity.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, false).show();
    }

    /**
     * Starts true; onReceivedError sets it false, and onPageFinished shows the WebView only while
     * it is still true.
     */
    private boolean isLoadSuccess = true;

    private void initWebView() {

        WebSettings webSettings = mViewBinding.webview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Compatibility mode lets the HTTPS page load some HTTP subresources. The setter
            // exists only from API 21, hence the version check.
            mViewBinding.webview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        //WebView加载一个URL路径
        String url = "https://h5.app-host.example/H5/DataStatistics/commissionData.html";
        mViewBinding.webview.loadUrl(url);

        //WebView JS交互方式
        mViewBinding.webview.addJavascriptInterface(new h5CallNative(), "h5CallNative");
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
    }


    public class h5CallNative {

        /**
         * js调用java方法
         */
        @JavascriptInterface
        public String getAnalysis() {
            // Builds an envelope such as {"code":0,"msg":"获取成功","data":{...}}, where data is
            // mBossHome serialized by Gson; the WebView calls this on a background thread, not the
            // UI thread.
            Map<String, Object> map = new HashMap<>();
            map.put("code", 0);
            map.put("msg", "获取成功");
            map.put("data", mBossHome);
            Gson gson = new Gson();
            return gson.toJson(map);
        }

    }

    private class MessageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Once an error has set the flag false, later page finishes leave the error layout in
            // place.
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Closes any open wait dialog, logs the code, and swaps the WebView for the error
            // layout.
            stopWaitDialog();
            LogUtils.d("error :", "" + errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }

    // js通信接口
    public void TestCallJs(View view) {
        // A javascript: URL runs in the current page, calling the page's javaCallJsWithArgs
        // function with a fixed string argument.
        mViewBinding.webview.loadUrl("javascript:javaCallJsWithArgs('我是从java过来的参数')");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewBinding.webview != null) {
            // Removes the WebView from its parent before stopping, clearing and destroying it.
            ViewParent parent = mViewBinding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewBinding.webview);
            }

            mViewBinding.webview.stopLoading();
            mViewBinding.webview.getSettings().setJavaScriptEnabled(false);
            mViewBinding.webview.clearHistory();
            mViewBinding.webview.clearView();
            mViewBinding.webview.removeAllViews();

            // Any Throwable from destroy is ignored, so teardown never fails the activity's
            // onDestroy.
            try {
                mViewBinding.webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
