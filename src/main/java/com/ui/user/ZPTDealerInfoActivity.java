/*
 * Fills a read-only dealer profile screen from the dealer info cached on the app-wide user object;
 * showMsg only closes the wait dialog.
 */
package com.ui.user;

import android.os.Bundle;

import com.AppContext;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptDealerInfoBinding;
import com.model.DealerInfo;

public class ZPTDealerInfoActivity extends BaseActivity<ZPTDealerInfoPresenter, ActivityZptDealerInfoBinding> implements ZPTDealerInfoContract.View{

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_dealer_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Assumes the user info and its dealer info are already loaded; a null at either step
        // throws before any field is set.
        DealerInfo dealerInfo = AppContext.getInstance().getUserInfo().getDealer_info();
        mViewBinding.tvDealer.setText(dealerInfo.dealer_name);
        mViewBinding.tvPhone.setText(dealerInfo.mobile_phone);
        mViewBinding.tvEndTime.setText(dealerInfo.end_time);
        mViewBinding.tvContact.setText(dealerInfo.linkman);
        mViewBinding.tvFactory.setText(dealerInfo.factory_name);
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
    }
}
