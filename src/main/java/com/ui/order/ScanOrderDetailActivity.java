/*
 * Shows the goods, customer and shop of a scanned QR code order and lets the user confirm its
 * write-off. initView takes the QrCode passed in the intent and builds a list with a header of
 * customer and shop details, a footer of prices, and the goods as rows. It then wires the confirm
 * button. Confirming opens a dialog whose "是" button shows a wait dialog and asks
 * ScanOrderDetailPresenter to check the code. The presenter answers through checkQrOrderSuccess or
 * showMsg, and each of these closes the wait dialog.
 */
package com.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.adapter.SacnOrderAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityScanOrderDetailBinding;
import com.model.QrCode;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;

/**
 * Description：扫码核销详情
 */
public class ScanOrderDetailActivity extends BaseActivity<ScanOrderDetailPresenter, ActivityScanOrderDetailBinding> implements ScanOrderDetailContract.View {

    /**
     * Row adapter for the goods list; it is wrapped in an LRecyclerViewAdapter so header and
     * footer views can sit around the rows.
     */
    private SacnOrderAdapter mDataAdapter;
    /**
     * Order being shown, read once in initView and used again for its qrcode_id when the write-off
     * is confirmed.
     */
    public QrCode code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        code = getIntent().getParcelableExtra("SCAN_ORDER_DETAIL_TAG");
        // Without a code or its qrcode_id there is nothing to confirm, so the screen closes before
        // any view is built.
        if (code == null || AbStrUtil.isEmpty(code.qrcode_id)) {
            finish();
            return;
        }
        mDataAdapter = new SacnOrderAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off because every row comes from the intent's
        // QrCode and nothing is fetched.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        //添加头部

        View headView = LayoutInflater.from(this).inflate(R.layout.list_scan_head, (ViewGroup) findViewById(android.R.id.content), false);
        TextView tvName = headView.findViewById(R.id.tv_name);
        tvName.setText(code.customer_name);

        TextView tvPhone = headView.findViewById(R.id.tv_phone);
        tvPhone.setText(code.customer_mobile);

        TextView tvAddr = headView.findViewById(R.id.tv_address);
        // An empty address hides both the text and its icon, so the header shows no blank row.
        if (AbStrUtil.isEmpty(code.customer_address)) {
            tvAddr.setVisibility(View.GONE);
            headView.findViewById(R.id.iv_address).setVisibility(View.GONE);
        }
        tvAddr.setText(code.customer_address);

        TextView tvShopName = headView.findViewById(R.id.tv_storeName);
        tvShopName.setText(code.shop_name);

        ImageView ivHead = headView.findViewById(R.id.iv_store_icon);
        BindingUtils.loadRoundHeadImg(ivHead, code.shop_logo);
        mLRecyclerViewAdapter.addHeaderView(headView);

        //添加尾部
        View footView = LayoutInflater.from(this).inflate(R.layout.list_scan_footer, (ViewGroup) findViewById(android.R.id.content), false);
        TextView tvOldPrice = footView.findViewById(R.id.tv_old_price);
        tvOldPrice.setText(code.totalPrice);

        TextView tvDiscountPrice = footView.findViewById(R.id.tv_discount_price);
        tvDiscountPrice.setText(code.discount);
        // The discount text is filled in but is always hidden.
        tvDiscountPrice.setVisibility(View.GONE);

        TextView tvPay = footView.findViewById(R.id.tv_pay);

        // The pay price is shown with a ￥ prefix, so a pay_price of "30" displays as "￥30".
        tvPay.setText("￥" + code.pay_price);
        mLRecyclerViewAdapter.addFooterView(footView);
        mViewBinding.btnConfirm.setVisibility(View.VISIBLE);

        mViewBinding.btnConfirm.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                showConfirmDialog();
            }
        });
        // A null goods list is replaced with an empty one, so the adapter always receives a list.
        if (code.goods_list == null) {
            code.goods_list = new ArrayList<>();
        }
        mDataAdapter.setDataList(code.goods_list);
    }

    //确认核销
    private void showConfirmDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确认核销此订单？点击是即为核销该二维码")
                .title("确认核销？")
                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                .btnText("否", "是")
                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnTextColor(mContext.getResources().getColor(R.color.black_66), mContext.getResources()
                        .getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();

        // Tapping outside can't close the dialog, so it ends only through one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        // The first listener, for the "否" button, only dismisses. The second, for "是", dismisses,
        // shows the wait dialog and sends the check request with this activity as context.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            showWaitDialog(this, "核销中", false);
            mPresenter.checkQrOrder(code.qrcode_id, this);
        });
    }

    /**
     * 验证核销成功
     */
    @Override
    public void checkQrOrderSuccess() {
        stopWaitDialog();
        // Posts event 16502 with an empty string on OkBus before closing, so other subscribers can
        // react to the write-off.
        OkBus.getInstance().onEvent(16502, "");
        Toasty.success(App.getAppContext(), "核销成功！", Toast.LENGTH_LONG, true).show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Failure path: closes the wait dialog, shows the error and keeps the screen open so the
        // user can confirm again.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
    }
}
