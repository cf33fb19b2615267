/*
 * Shows the outcome of a scan check: a title taken from the mode number or a string, the server
 * message, and an icon chosen by the result code. The back-to-scan button appears only for code 0.
 * Pressing the system back key also posts event 16501, which closes the scanner activity if it is
 * still registered.
 */
package com.zxing;

import android.os.Bundle;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptScanTipBinding;

public class ZPTScanTipActivity extends DataBindingActivity<ActivityZptScanTipBinding> {
    /**
     * Extra keys shared with the screens that start this one.
     */
    public static final String TITLE = "TITLE";
    public static final String RESULT_CODE = "RESULT_CODE";
    public static final String RESULT = "RESULT";
    private int mCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_scan_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Mode number as sent by ZPTScanActivity, or the title itself as the verification screens
        // send it (a String, which reads as -1 here); any other value leaves the title empty.
        int title = getIntent().getIntExtra(TITLE, -1);
        // Example: a String extra "签到" reads as -1 and becomes the title; an int 3 is replaced by
        // its case below.
        String titleStr = title == -1 && getIntent().getStringExtra(TITLE) != null ? getIntent().getStringExtra(TITLE) : "";
        switch (title) {
            case 1:
                titleStr = "现场互动";
                break;
            case 2:
                titleStr = "连单";
                break;
            case 3:
                titleStr = "抽奖券";
                break;
            case 4:
                titleStr = "砸金蛋";
                break;
            case 5:
                titleStr = "签到";
                break;
        }

        String resultStr = getIntent().getStringExtra(RESULT);

        // A missing code reads as -1, so the error icon is shown.
        mCode = getIntent().getIntExtra(RESULT_CODE, -1);

        mViewBinding.tvTitle.setText(titleStr);
        mViewBinding.tvResult.setText(resultStr);
        // Only 0 counts as success; every other code, including -1, hides the button.
        if (mCode == 0) {
            //code等于0，显示返回扫码
            mViewBinding.btnBackScan.setVisibility(View.VISIBLE);
            mViewBinding.icon.setBackgroundResource(R.mipmap.icon_yes);
        } else {
            //其余按钮隐藏
            mViewBinding.btnBackScan.setVisibility(View.GONE);
            mViewBinding.icon.setBackgroundResource(R.mipmap.icon_error);
        }
        mViewBinding.btnBackScan.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Returns to the still-open scanner without posting the finish event.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super, so this screen closes and the registered scanner finishes too.
        OkBus.getInstance().onEvent(16501, "finish");

    }
}
