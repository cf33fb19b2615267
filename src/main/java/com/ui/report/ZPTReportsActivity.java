/*
 * Shows the work-report menu and opens a separate report screen for each of its five entries.
 * initView makes this activity the click listener of every entry row, and onClick picks the target
 * screen from the clicked view's id; an unmatched id does nothing.
 */
package com.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptReportsBinding;

/**
 * 工作报表
 */
public class ZPTReportsActivity extends DataBindingActivity<ActivityZptReportsBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_reports;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.rlCustomerReports.setOnClickListener(this);
        mViewBinding.rlOrderReports.setOnClickListener(this);
        mViewBinding.rlReserveReports.setOnClickListener(this);
        mViewBinding.rlSalesReports.setOnClickListener(this);

        mViewBinding.rlGroupReports.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Each case starts its screen with a plain intent carrying no extras, and this activity
        // stays on the back stack beneath it.
        switch (v.getId()) {
            case R.id.rl_order_reports:
                startActivity(new Intent(this, ZPTOrderReportsActivity.class));
                break;
            case R.id.rl_customer_reports:
                startActivity(new Intent(this, ZPTCustomerReportsActivity.class));
                break;
            case R.id.rl_reserve_reports:
                startActivity(new Intent(this, ZPTReserveReportActivity.class));
                break;
            case R.id.rl_sales_reports:
                startActivity(new Intent(this, ZPTSalesReportsActivity.class));
                break;
            case R.id.rl_group_reports:
                startActivity(new Intent(this, ZPTGroupStatisticsReportsActivity.class));
                break;
            default:
                break;
        }
    }

}
