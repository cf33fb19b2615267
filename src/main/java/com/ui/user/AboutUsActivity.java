/*
 * Shows the app version and opens the two agreement pages in WebViewActivity. initView fills the
 * version label from AppContext and registers this activity as the click listener for both
 * agreement labels. onClick picks the page and title by view id and passes them as the url_path
 * and webview_title extras.
 */
package com.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityAboutUsBinding;
import com.ui.main.WebViewActivity;

public class AboutUsActivity extends DataBindingActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // With version name 2.1.0 the label reads 进客通V2.1.0.
        mViewBinding.tvVersion.setText(String.format("进客通V%s", AppContext.getVersionName(getApplicationContext())));

        mViewBinding.tvAgreement.setOnClickListener(this);
        mViewBinding.tvAgreement1.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {

        // Only the two agreement labels are handled; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_agreement:

                startActivity(new Intent(AboutUsActivity.this, WebViewActivity.class)
                        .putExtra("url_path", "https://h5.company.example/H5/Protocol/protocol_jkt.html")
                        .putExtra("webview_title", "用户协议"));
                break;
            case R.id.tv_agreement1:

                startActivity(new Intent(AboutUsActivity.this, WebViewActivity.class)
                        .putExtra("url_path", "https://static.company.example/cdnqrz/pages/security/security_jkt.html")
                        .putExtra("webview_title", "隐私协议"));
                break;
        }
    }
}
