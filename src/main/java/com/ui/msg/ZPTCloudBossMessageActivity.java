/*
 * Shows one Message passed as the "message" parcelable extra: its title, content and creation
 * time. Type "1311" reveals a link to ZPTBillActivity, and "1312" reveals a row for calling the
 * message's mobile number.
 */
package com.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCloudBossMessageBinding;
import com.model.msg.Message;
import com.ui.bill.ZPTBillActivity;
import com.view.screenlay.OnClickListenerWrapper;

public class ZPTCloudBossMessageActivity extends DataBindingActivity<ActivityZptCloudBossMessageBinding> {

    public Message msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_cloud_boss_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        msg = getIntent().getParcelableExtra("message");
        // With no message there is nothing to show, so the screen closes before any view is
        // filled.
        if (msg == null) {
            finish();
        } else {
            if ("1311".equals(msg.getType())) {//账单
                mViewBinding.tvGotoTransactionRecord.setVisibility(View.VISIBLE);
            } else if ("1312".equals(msg.getType())) {//来电
                mViewBinding.rlCallPhone.setVisibility(View.VISIBLE);
            }
            mViewBinding.tvContent.setText(msg.getContent());
            mViewBinding.tvDate.setText(msg.getCreate_time());
            mViewBinding.tvHeadTitle.setText(msg.getTitle());
            // Both click listeners are set for every type. Only the view that matches the message
            // type is made visible here.
            mViewBinding.tvCallPhone.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    showCallPhoneDialog(msg.getMobile());
                }
            });
            mViewBinding.tvGotoTransactionRecord.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    // The bill screen is opened with the int extra "type" set to 3.
                    startActivity(new Intent(ZPTCloudBossMessageActivity.this, ZPTBillActivity.class).putExtra("type", 3));
                }
            });
        }
    }
}
