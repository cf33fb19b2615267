/*
 * Click handler that opens the in-app web view activity on a fixed service-agreement page. It
 * passes the page address and an empty title as intent extras.
 */
package com.ui.maker;

import android.content.Intent;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.ui.main.WebViewActivity;

class AgreementClickListener implements View.OnClickListener {
    final ZPTSettlementPasswordSettingActivity activity;
    /**
     * Keeps the activity, which serves as the context and launcher for the new screen.
     */
    AgreementClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.activity = activity;
    }
    @SingleClick
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra("url_path", "https://h5.agreement.example/H5/Protocol/serviceAgreement.html")
                .putExtra("webview_title", "")
        );
    }
}
