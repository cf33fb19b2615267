/*
 * Union-center menu screen. Four tiles each open the cash prize list with a different prize_type
 * value, one tile opens the store sign-in statistics, and a scan icon opens the scanner. The
 * sign-in tile, the activity data heading and the scan icon appear only when the logged-in user's
 * is_independent_dealer flag equals "1". All clicks go through one handler that switches on the
 * view id.
 */
package com.ui.union;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptUnionBinding;
import com.zxing.ZPTScanActivity;

/**
 * 联盟中心功能选择
 */


public class ZPTUnionActivity extends DataBindingActivity<ActivityZptUnionBinding> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_union;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All six clickable views are wired here, including those that may be hidden just below.
        mViewBinding.rlCjqdj.setOnClickListener(this);
        mViewBinding.rlLddj.setOnClickListener(this);
        mViewBinding.rlHddj.setOnClickListener(this);
        mViewBinding.rlZjddj.setOnClickListener(this);
        mViewBinding.rlQdsj.setOnClickListener(this);
        mViewBinding.ivScan.setOnClickListener(this);
        // Calling equals on the literal "1" avoids a null pointer when the flag is absent. Any
        // other value, including null, hides all three views.
        if("1".equals(AppContext.getInstance().getUserInfo().getUser_info().is_independent_dealer)) {
            mViewBinding.ivScan.setVisibility(View.VISIBLE);
            mViewBinding.tvActivityData.setVisibility(View.VISIBLE);
            mViewBinding.rlQdsj.setVisibility(View.VISIBLE);
        } else{
            mViewBinding.ivScan.setVisibility(View.GONE);
            mViewBinding.tvActivityData.setVisibility(View.GONE);
            mViewBinding.rlQdsj.setVisibility(View.GONE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cjqdj:
                // The four prize tiles open the same list screen. Only the value of the prize_type
                // extra differs between them.
                startActivity(new Intent(this, ZPTCashPrizeListActivity.class).putExtra("prize_type", "3"));
                break;
            case R.id.rl_lddj:
                startActivity(new Intent(this, ZPTCashPrizeListActivity.class).putExtra("prize_type", "2"));
                break;
            case R.id.rl_zjddj:
                startActivity(new Intent(this, ZPTCashPrizeListActivity.class).putExtra("prize_type", "4"));
                break;
            case R.id.rl_hddj:
                startActivity(new Intent(this, ZPTCashPrizeListActivity.class).putExtra("prize_type", "1"));
                break;
            case R.id.rl_qdsj:
                // The sign-in list takes no extras, because its filters come from its own drawer.
                startActivity(new Intent(this, ZPTStoreSignListActivity.class));
                break;
            case R.id.iv_scan:
                startActivity(new Intent(this, ZPTScanActivity.class));
                break;
        }
    }
}
