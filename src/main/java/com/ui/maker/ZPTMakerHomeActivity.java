/*
 * Shows the maker's home dashboard: four counters from the server and, below them, a web page that
 * reads the same data back through a JavaScript bridge. onCreate and getLayoutId run inside
 * TimeLog around advice, and initView wires the tiles and asks the presenter for data. A non-null
 * result fills the counters, stores the model and inflates the web view, whose client closes the
 * wait dialog and switches between the page and the error layout. Each tile opens another screen,
 * three of them with maker_id "all", and onDestroy detaches and destroys the web view.
 */
package com.ui.maker;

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
import android.widget.RelativeLayout;

import com.aop.TimeLogAspect;
import com.app.annotation.aspect.TimeLog;
import com.base.BaseActivity;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMakerHomeBinding;
import com.google.gson.Gson;
import com.model.maker.MakerHome;
import com.model.msg.Message;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.ui.order.ZPTOrderActivity;
import com.ui.reserve.ZPTReserveActivity;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 销售详情
 */
public class ZPTMakerHomeActivity extends BaseActivity<ZPTMakerHomePresenter, ActivityZptMakerHomeBinding> implements ZPTMakerHomeContract.View, View.OnClickListener {
    /**
     * Static parts for onCreate and getLayoutId, created once in the static initializer and used
     * to build a join point on every call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart getLayoutIdJoinPoint = null;
    private int stopDialog = 0;
    private WebView mWebview;
    /**
     * Set before the web view exists, so the bridge has data once the page can call it.
     */
    private MakerHome mMakerHome;
    /**
     * Cleared by onReceivedError and never set back, so after one error onPageFinished leaves the
     * error layout in place.
     */
    private boolean isLoadSuccess = true;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTMakerHomeActivity.java", ZPTMakerHomeActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.ui.maker.ZPTMakerHomeActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 50);
        getLayoutIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLayoutId", "com.ui.maker.ZPTMakerHomeActivity", "", "", "", "int"), 56);
    }

    /**
     * Original onCreate body, reached through superOnCreate because a static method cannot call
     * super.
     */
    static final void onCreateBody(ZPTMakerHomeActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.superOnCreate(savedInstanceState);
    }

    @Override
    @TimeLog
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity and the saved-state bundle as its argument.
            JoinPoint point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TimeLogAspect aspect = TimeLogAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            // The lifecycle call reaches super.onCreate only through the closure handed to the
            // advice.
            aspect.aroundJoinPoint(new ZPTMakerHomeActivityCreateClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Layout id handed back through the advice; getLayoutId returns whatever the advice yields.
     */
    static final int getLayoutIdBody(ZPTMakerHomeActivity activity, JoinPoint point) {
        return R.layout.activity_zpt_maker_home;
    }

    @Override
    @TimeLog
    public int getLayoutId() {
        try {
            JoinPoint point = Factory.makeJP(getLayoutIdJoinPoint, this, this);
            TimeLogAspect aspect = TimeLogAspect.aspectOf();
            Object[] os = {this, point};
            // The advice returns an Object, which Conversions.intValue unboxes to the int layout
            // id.
            return Conversions.intValue(aspect.aroundJoinPoint(new ZPTMakerHomeActivityLayoutIdClosure(os)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setClick();
        // Closed by showView on null data, or by the web view client once the page finishes or
        // fails.
        showWaitDialog(this,"加载中",true);
        mPresenter.home();
    }

    private void setClick() {
        mViewBinding.gotoDetail.setOnClickListener(this);
        mViewBinding.llMakerSetting.setOnClickListener(this);
        mViewBinding.llMakerCommissionMgr.setOnClickListener(this);
        mViewBinding.llMakerMgr.setOnClickListener(this);
        mViewBinding.llReserveOrder.setOnClickListener(this);
        mViewBinding.llTotalCustomer.setOnClickListener(this);
        mViewBinding.llTotalMaker.setOnClickListener(this);
        mViewBinding.llTotalOrder.setOnClickListener(this);
        mViewBinding.llTotalReserve.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_detail:
                startActivity(new Intent(this, ZPTMakerStatisticActivity.class));
                break;
            case R.id.ll_maker_commission_mgr:
                //营业管理
               startActivity(new Intent(this, ZPTSettlementManagerActivity.class));
                break;
            case R.id.ll_maker_mgr:
                //匠人管理
                startActivity(new Intent(this, ZPTMakerManagerActivity.class));
                break;
            case R.id.ll_maker_setting:
                //门店设置
                startActivity(new Intent(this, ZPTMakerShopSettingActivity.class));
                break;
            case R.id.ll_reserve_order:
                //消耗排行
                startActivity(new Intent(this, ZPTBrokerageManagerActivity.class));
                break;
            case R.id.ll_total_customer:
                //客户量
                startActivity(new Intent(this, ZPTMineCustomerListActivity.class).putExtra("maker_id", "all"));
                break;
            case R.id.ll_total_maker:
                //匠人量
                startActivity(new Intent(this, ZPTMakerManagerActivity.class));
                break;
            case R.id.ll_total_order:
                //订单量
                startActivity(new Intent(this, ZPTOrderActivity.class).putExtra("maker_id", "all"));
                break;
            case R.id.ll_total_reserve:
                //预约量
                startActivity(new Intent(this, ZPTReserveActivity.class).putExtra("maker_id", "all"));
                break;
        }
    }

    private void initWebView(MakerHome couponHome) {
        // A ViewStub can be inflated only once, so this must run at most once per activity; here
        // it runs once per non-null home() result.
        final RelativeLayout webviewRl = (RelativeLayout) mViewBinding.stubWebview.getViewStub().inflate();
        mWebview = webviewRl.findViewById(R.id.webview);
        WebSettings webSettings = mWebview.getSettings();
        //让JavaScript可用
        webSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content uses compatibility mode on SDK 21 and above, where the setting exists.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = "https://h5.app.example/H5/DataAnalysis/commissionData.html";
        mWebview.loadUrl(url);
        //暴露一个方法给H5调用
        mWebview.addJavascriptInterface(new h5CallNative(), "h5CallNative");
        mWebview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
    }


    public void TestCallJs(View view) {
        // Needs mWebview, which exists only after showView has received data; before that, this
        // throws a NullPointerException.
        mWebview.loadUrl("javascript:javaCallJsWithArgs('我是从java过来的参数')");
    }


    /**
     * 销毁Webview：先从父容器中移除webview,然后再销毁webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) {
            ViewParent parent = mWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebview);
            }
            mWebview.stopLoading();
            mWebview.getSettings().setJavaScriptEnabled(false);
            mWebview.clearHistory();
            mWebview.clearView();
            mWebview.removeAllViews();
            // A Throwable from destroy is swallowed so it cannot escape onDestroy, which has
            // already called super.
            try {
                mWebview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public void showView(MakerHome couponHome) {
        // The presenter passes null for an empty list or a failed request: only the dialog closes,
        // the counters keep their layout text, and no web view is created.
        if (couponHome == null) {
            stopWaitDialog();
        } else {
            mMakerHome = couponHome;
            mViewBinding.tvCustomerTotal.setText(couponHome.customer_num);
            mViewBinding.tvOrderAmount.setText(couponHome.order_amount);
            mViewBinding.tvMakerTotal.setText(couponHome.distribution_num);
            mViewBinding.tvReserveAmount.setText(couponHome.app_res_num);
            // The wait dialog stays open here; the web view client closes it.
            initWebView(couponHome);
        }
    }

    @Override
    public void showInfo(Message message) {
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //wenivew等待处理
    private class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on success and can also follow an error, which is why the flag guards the
            // visibility switch.
            stopWaitDialog();
            if(isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            stopWaitDialog();
            LogUtils.d("error :",errorCode+"");
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error layout replaces the web view, and the flag stops a later onPageFinished
            // from showing the page again.
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mWebview.setVisibility(View.GONE);
            isLoadSuccess = false;
        }
    }

    // 定义JavaScript方法
    public class h5CallNative {
        //无参数的方法
        @JavascriptInterface
        public String  getAnalysis(){
            // @JavascriptInterface exposes this method to page scripts on API 17 and above. The
            // reply holds code 0, a message and the stored model under data, for example
            // {"code":0,"msg":...,"data":{...}}; HashMap gives no key order.
            Map<String, Object> result = new HashMap<String, Object>();
            result.put("code",0);
            result.put("msg","获取成功");
            result.put("data",mMakerHome);
            Gson gson = new Gson();
            return gson.toJson(result);
        }
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // Lets the static onCreateBody reach the framework's onCreate.
        super.onCreate(savedInstanceState);
    }

}
