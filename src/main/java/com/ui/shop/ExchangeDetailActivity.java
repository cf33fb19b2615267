/*
 * Shows a single exchange order, whose id arrives as the "EXCHANGEDETAILID" intent extra. initView
 * checks the id and asks ExchangeDetailPresenter for the record under a wait dialog. The presenter
 * then calls back either getExchangeDetailSuccess, which fills the content views, or showMsg,
 * which shows an error toast. Both callbacks stop the wait dialog.
 */
package com.ui.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.base.BaseActivity;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityExchangeDetailBinding;
import com.model.shop.ExchangeDetail;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class ExchangeDetailActivity extends
        BaseActivity<ExchangeDetailPresenter, ActivityExchangeDetailBinding>
        implements ExchangeDetailContract.View {


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // An empty extra closes the screen at once, so no request is sent without an order id.
        if (AbStrUtil.isEmpty(getIntent().getStringExtra("EXCHANGEDETAILID"))) {
            finish();
        } else {
            doGetExchangeDetail(getIntent().getStringExtra("EXCHANGEDETAILID"));
        }
    }

    private void doGetExchangeDetail(String orderId) {
        // Not cancelable, so the dialog stays until a callback stops it.
        showWaitDialog(ExchangeDetailActivity.this, "加载中", false);
        mPresenter.getExchangeDetail(ExchangeDetailActivity.this, orderId);

        getExchangeDetailSuccess(null);
    }

    @Override
    public void getExchangeDetailSuccess(ExchangeDetail mExchangeDetail) {
        // The dialog is stopped before the null check, so a null argument still closes it while
        // leaving the content views untouched.
        stopWaitDialog();
        if (mExchangeDetail == null) {
            return;
        }
        // The content container is made visible only once a non-null record is present.
        mViewBinding.llContent.setVisibility(View.VISIBLE);
        mViewBinding.tvDesc.setText(String.format("%s    %s", mExchangeDetail.username, mExchangeDetail.mobile));
        mViewBinding.tvAddress.setText(mExchangeDetail.address);
        mViewBinding.tvName.setText(mExchangeDetail.product_name);
        mViewBinding.tvNum.setText(String.format("x %s", mExchangeDetail.nums));

        BindingUtils.loadImgCenterCrop(mViewBinding.ivImgUrl, mExchangeDetail.product_image);
        mViewBinding.tvName.setText(mExchangeDetail.product_name);
        // Html.fromHtml colours the price orange and leaves the suffix after it in the default
        // colour.
        mViewBinding.tvScore.setText(Html.fromHtml("<font color='#FF9800'>" +
                mExchangeDetail.pay_price + "</font> 积分"));
        // Four labelled lines are built here: order number, exchange time, order status, and
        // courier name followed by the tracking number.
        String desc = "订单编号：" + mExchangeDetail.order_no + "\n" +
                "兑换时间：" + mExchangeDetail.create_time + "\n" +
                "订单状态：" + mExchangeDetail.status_name + "\n" +
                "快递单号：" + mExchangeDetail.express + "    " + mExchangeDetail.express_num;
        mViewBinding.tvOrder.setText(desc);
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        // The application context is used for the toast, so it does not depend on this activity
        // still being alive.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }


}
