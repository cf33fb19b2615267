/*
 * Click handler for the go-home button on the success panel; it finishes the password-setting
 * activity, which ends the flow.
 */
package com.ui.maker;

import android.view.View;

import com.app.annotation.aspect.SingleClick;

class BackClickListener implements View.OnClickListener {
    final ZPTSettlementPasswordSettingActivity activity;
    BackClickListener(ZPTSettlementPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
