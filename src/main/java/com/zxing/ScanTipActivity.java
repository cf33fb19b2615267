/*
 * Shows the outcome of a failed scan or verification, chosen by the RESULT_TYPE extra. TIP_TYPE
 * shows only the scanned text and hides the error view and icon. The codes 5603 and 5602 and any
 * other value fill the error view from RESULT_STRING, and 5603 builds a three-part styled message
 * from it.
 */
package com.zxing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityScanTipBinding;

public class ScanTipActivity extends DataBindingActivity<ActivityScanTipBinding> {

    // 扫描结果的类型
    public static final String RESULT_TYPE = "RESULT_TYPE";
    // 扫描结果的字符串
    public static final String RESULT_STRING = "RESULT_STRING";

    // 提示文字的类型：扫码无结果，此二维码不可用...
    public static final int TIP_TYPE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra defaults to TIP_TYPE; since ScanActivity passes server failure codes
        // here, a server code of 1 would also take this branch.
        int type = getIntent().getIntExtra(RESULT_TYPE, TIP_TYPE);
        if (type == TIP_TYPE) {
            mViewBinding.tvErrorResult.setVisibility(View.GONE);
            mViewBinding.icon.setVisibility(View.GONE);
            mViewBinding.tvScanResult.setText(getIntent().getStringExtra(RESULT_STRING));
        } else if(type == 5603){
            String text_do_ = "您的二维码归属于经销商\n";
            String text_name = getIntent().getStringExtra(RESULT_STRING)+"\n";
            String text = "当前经销商下的导购无法核销\n请前往" + getIntent().getStringExtra(RESULT_STRING) + "下的门店进行核销";
            SpannableString spannableString = new SpannableString(text_do_ +text_name+text);
            //设置文字的前景色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), 0, text_do_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, text_do_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")), text_do_.length(), (text_do_ +text_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(22, true), text_do_.length(), (text_do_ +text_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), (text_do_ +text_name).length(), (text_do_ +text_name).length()+text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), (text_do_ +text_name).length(), (text_do_ +text_name).length()+text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvErrorResult.setText(spannableString);
        }else if(type == 5602){
            // Same display as the final branch: the RESULT_STRING extra as error text.
            mViewBinding.tvErrorResult.setText(getIntent().getStringExtra(RESULT_STRING));
        } else {
            // 如果非此类的返回，会根据后台返回的说明来显示提示信息
            mViewBinding.tvErrorResult.setText(getIntent().getStringExtra(RESULT_STRING));
        }
    }
}
