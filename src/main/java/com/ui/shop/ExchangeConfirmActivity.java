/*
 * Shows the order confirmation for redeeming a product with points and places the exchange. The
 * product id from the intent drives a load through ExchangeConfirmPresenter.
 * getConfirmOrderSuccess stores the returned detail, fills the address, product and points views,
 * and only then wires up the click listeners. The address can be changed in EditAddressActivity,
 * whose result comes back through the @Bus(68) handler. A successful exchange posts event 69 and
 * closes the screen after a confirmation dialog.
 */
package com.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityExchangeConfirmBinding;
import com.model.shop.Address;
import com.model.shop.ConfirmOrderDetail;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

public class ExchangeConfirmActivity extends BaseActivity<ExchangeConfirmPresenter, ActivityExchangeConfirmBinding>
        implements ExchangeConfirmContract.View, View.OnClickListener {

    private String productId;
    /**
     * Null until the confirmation data has loaded; the address handler and both click actions do
     * nothing while it is null.
     */
    private ConfirmOrderDetail confirmDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("productId");
        // Without a product id there is nothing to load, so the screen closes at once.
        if (AbStrUtil.isEmpty(productId)) finish();
        else {
            showWaitDialog(this, "加载中", false);
            mPresenter.getConfirmOrder(this, productId);
        }
    }

    /**
     * Called both from getConfirmOrderSuccess and as the OkBus event-68 receiver, so edits saved
     * in EditAddressActivity replace the stored address that the exchange request later reads. A
     * null address is still stored, but the views keep their previous text.
     */
    @Bus(68)
    public void updateAddressSussess(Address address) {
        if (confirmDetail != null) {
            confirmDetail.address_info = address;
            if (address != null) {
                // Name and phone are separated by four spaces, and the address line joins
                // province, city, region and street with no separator.
                mViewBinding.tvDesc.setText(String.format("%s    %s", address.name, address.phone));
                mViewBinding.tvAddress.setText(String.format("%s%s%s%s", address.province_name, address.city_name, address.region_name, address.address));
            }
        }
    }


    @Override
    public void exchangeSuccess(String orderId) {
        stopWaitDialog();
        // Posted with no payload.
        OkBus.getInstance().onEvent(69);
        Toasty.success(App.getAppContext(), "兑换商品成功", Toast.LENGTH_SHORT, true).show();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(getString(R.string.exchange_success))
                .btnNum(1)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                .btnText("确定")
                .contentTextColor(mContext.getResources()
                        .getColor(R.color.black_66))
                .btnTextColor(
                        mContext.getResources().getColor(R.color.black_66),
                        mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        // The dialog can be closed only with its button, which also finishes this screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    public void getConfirmOrderSuccess(ConfirmOrderDetail confirmOrderDetail) {
        this.confirmDetail = confirmOrderDetail;
        stopWaitDialog();
        // Switches from the empty placeholder to the content once data exists.
        mViewBinding.llContent.setVisibility(View.VISIBLE);
        mViewBinding.ivEmpty.setVisibility(View.GONE);
        updateAddressSussess(confirmOrderDetail.address_info);
        if (confirmOrderDetail.product_info != null) {
            BindingUtils.loadImgCenterCrop(mViewBinding.ivImgUrl, confirmOrderDetail.product_info.image);
            mViewBinding.tvName.setText(confirmOrderDetail.product_info.product_name);
            // The price is wrapped in an HTML font tag so that only the number is coloured, and
            // the points label follows it.
            mViewBinding.tvScore.setText(Html.fromHtml("<font color='#FF9800'>"
                    + confirmOrderDetail.product_info.price
                    + "</font> 积分"));
        }
        if (confirmOrderDetail.integral_info != null) {
            mViewBinding.tvIntegral.setText(confirmOrderDetail.integral_info.user_integral);
            // The cost is shown with a leading minus, so a cost_integral of 500 displays as
            // "-500".
            mViewBinding.tvConsumption.setText(String.format("-%s", confirmOrderDetail.integral_info.cost_integral));
            mViewBinding.tvBalance.setText(String.format("剩余：%s", confirmOrderDetail.integral_info.remaining_integral));
        }
        // Listeners are attached only here, so taps before the data loads have no effect.
        mViewBinding.tvDesc.setOnClickListener(this);
        mViewBinding.tvAddress.setOnClickListener(this);
        mViewBinding.ivGotoEditAddress.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_desc:
            case R.id.tv_address:
            case R.id.iv_gotoEditAddress:
                // The edit screen opens only for an existing address; with no address on the
                // order, nothing happens.
                if (confirmDetail != null && confirmDetail.address_info != null) {
                    startActivity(new Intent(this, EditAddressActivity.class).putExtra("ADDRESS_INFO", confirmDetail.address_info));
                }
                break;
            case R.id.tv_confirm:
                // The exchange needs the address id, so the request is not sent until an address
                // is present.
                if (confirmDetail != null && confirmDetail.address_info != null) {
                    showWaitDialog(this, "兑换中", false);
                    mPresenter.exchange(this, productId, confirmDetail.address_info.id);
                }
                break;
        }
    }
}
