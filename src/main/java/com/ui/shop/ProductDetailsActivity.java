/*
 * Shows a web page inside a WebView, taking its address from the "url_path" intent extra, with a
 * wait dialog during loading and an error panel on failure. The nested WebViewClient controls what
 * is visible: onPageStarted shows the dialog, onReceivedError shows rlError, hides the WebView and
 * clears isLoadSuccess, and onPageFinished reveals the content only while that flag is still true.
 * Tapping the error image sets the flag again and reloads the same address. onDestroy detaches and
 * tears down the WebView before the base class runs its own cleanup.
 */
package com.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityProductDetailsBinding;
import com.view.dialog.widget.NormalDialog;

public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter, ActivityProductDetailsBinding>
        implements ProductDetailsContract.View, View.OnClickListener {
    /**
     * Set from the "url_path" extra in initView and reused by the retry tap; getStringExtra
     * returns null when the extra is absent, which replaces this empty default.
     */
    public String url = "";
    /**
     * onPageFinished still fires after a failed load, so this flag keeps the error panel from
     * being hidden again; only the retry tap sets it back to true.
     */
    private boolean isLoadSuccess = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url_path");

        WebSettings webSettings = mViewBinding.webview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//允许加载混合内容
            mViewBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mViewBinding.webview.loadUrl(url);
        mViewBinding.webview.setWebViewClient(new MessageWebViewClient());
        mViewBinding.ivError.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_error:
                // Reset before reloading so a successful retry shows the content in
                // onPageFinished; a new failure clears it again in onReceivedError first.
                isLoadSuccess = true;
                mViewBinding.webview.loadUrl(url);
                break;
            default:
                break;
        }
    }


    /**
     * Carries bus id 69, and its body only closes this screen.
     */
    @Bus(69)
    public void exchangeSuccess() {
        finish();
    }


    private void showLackOfIntegralDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(getString(R.string.lack_of_integral))
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                .btnText("确定")
                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        // With outside touches disabled, the dialog closes only through its single button, which
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> dialog.dismiss()
        );
    }

    private void showEditAddressDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(getString(R.string.fill_address_information))
                .title("完善收货人信息")
                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                .btnText("确定")
                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnTextColor(mContext.getResources().getColor(R.color.black_66), mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        // The first button only dismisses the dialog; the second also opens EditAddressActivity.
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(), () -> {
                    dialog.dismiss();
                    mContext.startActivity(new Intent(mContext, EditAddressActivity.class));
                }
        );
    }


    /**
     * The body is empty, so a presenter reporting address info changes nothing on this screen.
     */
    @Override
    public void getAddressInfoSuccess() {

    }


    private class MessageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at the start of every page load, including retries; both onPageFinished and
            // onReceivedError stop it.
            showWaitDialog(ProductDetailsActivity.this, "加载中", false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            stopWaitDialog();  //html加载完成之后，取消dialog
            if (isLoadSuccess) {
                mViewBinding.rlError.setVisibility(View.GONE);
                mViewBinding.webview.setVisibility(View.VISIBLE);
                mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            stopWaitDialog();//关闭dialog
            LogUtils.d("error :", "" + errorCode);
            super.onReceivedError(view, errorCode, description, failingUrl);
            mViewBinding.rlError.setVisibility(View.VISIBLE);
            mViewBinding.webview.setVisibility(View.GONE);
            // Cleared last, so that the onPageFinished that follows leaves the WebView hidden and
            // the error panel showing.
            isLoadSuccess = false;
        }
    }


    @Override
    protected void onDestroy() {
        if (mViewBinding.webview != null) {
            // The WebView is detached from its parent before destroy, because Android requires it
            // to be out of the view hierarchy first.
            ViewParent parent = mViewBinding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mViewBinding.webview);
            }
            mViewBinding.webview.stopLoading();
            mViewBinding.webview.getSettings().setJavaScriptEnabled(false);
            mViewBinding.webview.clearHistory();
            mViewBinding.webview.clearView();
            mViewBinding.webview.removeAllViews();

            // Any Throwable is caught so that a failure in destroy cannot stop super.onDestroy
            // from running.
            try {
                mViewBinding.webview.destroy();
            } catch (Throwable ex) {

            }
        }
        super.onDestroy();

    }
}
