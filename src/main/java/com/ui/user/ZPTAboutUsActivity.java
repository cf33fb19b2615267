/*
 * Shows the about screen: initView fills the version label and wires the agreement link, and a tap
 * on that link opens the in-app web view.
 */
package com.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptAboutUsBinding;
import com.ui.main.WebViewActivity;

public class ZPTAboutUsActivity extends DataBindingActivity<ActivityZptAboutUsBinding> implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The version name is read through the application context and put at the %s placeholder
        // after the fixed prefix.
        mViewBinding.tvVersion.setText(String.format("进客通V%s", AppContext.getVersionName(getApplicationContext())));
        mViewBinding.tvAgreement.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                // WebViewActivity is given the page address in the url_path extra, and the title
                // extra is passed as an empty string.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url_path", "https://h5.appvendor.example/H5/Protocol/protocol.html")
                        .putExtra("webview_title", ""));
                break;
        }
    }
}
