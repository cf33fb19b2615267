/*
 * Displays the signed-in user's dealer details, read from the user info that AppContext holds. The
 * values are filled in locally when the view is set up, not fetched through the presenter.
 */
package com.ui.user;

import android.os.Bundle;

import com.AppContext;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityDealerInfoBinding;
import com.model.DealerInfo;

public class DealerInfoActivity extends BaseActivity<DealerInfoPresenter, ActivityDealerInfoBinding> implements DealerInfoContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires the user info and its dealer info to be loaded already; a null object here
        // would throw.
        DealerInfo info = AppContext.getInstance().getUserInfo().getDealer_info();
        mViewBinding.tvDealer.setText(info.dealer_name);
        mViewBinding.tvPhone.setText(info.mobile_phone);
        mViewBinding.tvContact.setText(info.linkman);
        mViewBinding.tvFactory.setText(info.factory_name);
        mViewBinding.tvShop.setText(info.lineshop_name);

    }

    @Override
    public void showMsg(String msg) {
        // Only closes the wait dialog; the message is not displayed.
        stopWaitDialog();
    }

}
