/*
 * Shows one message received in the launching intent under the key "message" by filling the
 * content, date and title views, and wires a link to the brokerage manager screen. If no message
 * arrives, the activity finishes and touches no views. A message of type "1102" also passes its
 * customer id to that screen as "makerId".
 */
package com.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptReminderCommissionBinding;
import com.model.msg.Message;
import com.ui.maker.ZPTBrokerageManagerActivity;
import com.view.screenlay.OnClickListenerWrapper;

/**
 * 拎代宝到账提醒
 */
public class ZPTReminderCommissionActivity extends DataBindingActivity<ActivityZptReminderCommissionBinding> {


    public Message msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reminder_commission;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        msg = getIntent().getParcelableExtra("message");
        // The else branch is needed because finish() does not return, so the binding calls would
        // otherwise still run with a null message.
        if (msg == null)
            finish();
        else {
            mViewBinding.tvContent.setText(msg.getDescription());
            mViewBinding.tvDate.setText(msg.getCreate_time());
            mViewBinding.tvHeadTitle.setText(msg.getTitle());
            mViewBinding.tvGotoTransactionRecord.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    // The type is read when the link is clicked, from the msg field set above.
                    if("1102".equals(msg.getType())){
                        startActivity(new Intent(ZPTReminderCommissionActivity.this, ZPTBrokerageManagerActivity.class).putExtra("makerId", msg.getCustomer_id()));
                    }else {
                        startActivity(new Intent(ZPTReminderCommissionActivity.this, ZPTBrokerageManagerActivity.class));
                    }
                }
            });
        }
    }


}
