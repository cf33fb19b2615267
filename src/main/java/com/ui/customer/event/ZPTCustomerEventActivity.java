/*
 * Shows one customer event in read-only form. It takes the event id from the "id" intent extra and
 * asks the presenter for the detail. It then fills the fields from the CustomerEvent that the
 * presenter sends back, or shows the presenter's error message. The wait dialog opened before the
 * request is closed by both callbacks.
 */
package com.ui.customer.event;

import android.os.Bundle;

import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerEventBinding;
import com.model.customer.CustomerEvent;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.toast.Toasty;

/**
 * 类描述：客户事件详情
 */

public class ZPTCustomerEventActivity extends BaseActivity<ZPTCustomerEventPresenter, ActivityZptCustomerEventBinding>
        implements ZPTCustomerEventContract.View {


    /**
     * Event id from the intent; it is sent once as the detail request key.
     */
    public String id;

    /**
     * Stays null until getCustomerEventSuccess stores the loaded event.
     */
    public CustomerEvent customerEvent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_event;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A missing or empty id closes the screen without any request. The else branch is still
        // needed because finish() does not stop this method.
        if (AbStrUtil.isEmpty(id)) {
            finish();
        } else {
            setDetailView();
            getCustomerEvent(id);
        }
    }

    private void setDetailView() {
        mViewBinding.tvTitle.setText("客户事件详情");

        // Turning off focus, enabled state and touch focus together makes these inputs
        // display-only.
        mViewBinding.etWarnTitle.setFocusable(false);
        mViewBinding.etWarnTitle.setEnabled(false);
        mViewBinding.etWarnTitle.setFocusableInTouchMode(false);

        mViewBinding.etRemark.setFocusable(false);
        mViewBinding.etRemark.setEnabled(false);
        mViewBinding.etRemark.setFocusableInTouchMode(false);
    }

    public void getCustomerEvent(String id) {
        // The dialog is closed again in getCustomerEventSuccess or in showMsg.
        showWaitDialog(this, "加载中", true);
        mPresenter.getCustomerEventDetail(this, id);
    }

    @Override
    public void getCustomerEventSuccess(CustomerEvent cusEvent) {
        stopWaitDialog();
        customerEvent = cusEvent;
        mViewBinding.tvUserName.setText(customerEvent.customer_name);
        mViewBinding.tvPhone.setText(customerEvent.customer_mobile);
        mViewBinding.etWarnTitle.setText(customerEvent.title);

        // Times arrive as strings of seconds and are multiplied to milliseconds, so "1600000000"
        // becomes 1600000000000. A value that is not a number leaves the view as the layout set
        // it.
        if (AbStrUtil.isNumber(customerEvent.start_time)) {
            mViewBinding.tvStartTime.setText(DateUtils.getStringDate(Long.parseLong(customerEvent.start_time) * 1000));
        }

        if (AbStrUtil.isNumber(customerEvent.end_time)) {
            mViewBinding.tvEndTime.setText(DateUtils.getStringDate(Long.parseLong(customerEvent.end_time) * 1000));
        }

        // An empty remark shows the "未填写" hint instead of text.
        if (AbStrUtil.isEmpty(customerEvent.remark)) {
            mViewBinding.etRemark.setHint("未填写");
        } else {
            mViewBinding.etRemark.setText(customerEvent.remark);
        }

        // Both reminder ticks are formatted by DateUtils.getFormatMins.
        mViewBinding.tvWarn.setText(DateUtils.getFormatMins(customerEvent.first_tick));
        mViewBinding.tvSecondWarn.setText(DateUtils.getFormatMins(customerEvent.second_tick));

    }

    @Override
    public void showMsg(String msg) {
        // Shows an error toast for failures or bad responses, then closes the wait dialog.
        Toasty.error(getApplicationContext(), msg).show();
        stopWaitDialog();
    }
}
