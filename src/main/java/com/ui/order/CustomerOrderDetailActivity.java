/*
 * Shows one customer order. The screen reads an order id from the launching intent and asks the
 * presenter to load it behind a wait dialog. On success it builds a list: the header holds status,
 * recipient and shop, the body lists items through CustomerOrderDetailAdapter, and the footer
 * holds prices, the guide's contact and order timestamps. The bottom buttons open the
 * logistics-entry dialog, the scan screen or the logistics-info dialog, asking for confirmation
 * first when the action switches the delivery method. After setExpressSuccess or
 * setOrderCancelSuccess the same orderId is reloaded, so the whole list is rebuilt from fresh
 * data.
 */
package com.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.adapter.CustomerOrderDetailAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerOrderDetailBinding;
import com.model.order.CustomerOrder;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;
import com.zxing.ScanActivity;

public class CustomerOrderDetailActivity extends BaseActivity<CustomerOrderDetailPresenter, ActivityCustomerOrderDetailBinding> implements CustomerOrderDetailContract.View {
    /**
     * Item adapter, replaced on every successful load rather than updated in place.
     */
    private CustomerOrderDetailAdapter mDataAdapter;
    /**
     * Id taken from the "id" intent extra; the success callbacks reuse it to reload the same
     * order.
     */
    public String orderId;
    @Override
    public void showMsg(String msg) {
        // Closes any pending wait dialog before the error toast, so a failed request does not
        // leave the screen blocked.
        stopWaitDialog();
        Toasty.error(App.getAppContext(),msg,Toast.LENGTH_LONG,true).show();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("id");
        // A missing or empty id closes the screen at once and no request is sent.
        if (AbStrUtil.isEmpty(orderId)){
            finish();
        }else {
            // The wait dialog stays up until getOrderDetailSuccess, showMsg or showErrorMsg calls
            // stopWaitDialog.
            showWaitDialog(CustomerOrderDetailActivity.this, "加载中", false);
            mPresenter.getOrderDetail(this,orderId);
        }
    }



    /**
     * Hides the divider and the bottom bar for every order, whatever its state.
     */
    private void initBottomBtn(CustomerOrder order) {
        ((ActivityCustomerOrderDetailBinding) mViewBinding).ivLine.setVisibility(View.GONE);
        ((ActivityCustomerOrderDetailBinding) mViewBinding).rlBottom.setVisibility(View.GONE);
    }


    @Override
    public void getOrderDetailSuccess(CustomerOrder customerOrder) {
        stopWaitDialog();

        mDataAdapter = new CustomerOrderDetailAdapter(this, customerOrder);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        ((ActivityCustomerOrderDetailBinding) mViewBinding).lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        ((ActivityCustomerOrderDetailBinding) mViewBinding).lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityCustomerOrderDetailBinding) mViewBinding).lRVRecyclerView.setPullRefreshEnabled(false);
        ((ActivityCustomerOrderDetailBinding) mViewBinding).lRVRecyclerView.setLoadMoreEnabled(false);
        //head
        View header = LayoutInflater.from(this).inflate(R.layout.list_order_detail_head, (ViewGroup) findViewById(android.R.id.content), false);


        TextView tvStatus = header.findViewById(R.id.tv_status);
        tvStatus.setText(customerOrder.status_text);
        TextView tvDescMessage = header.findViewById(R.id.tv_desc_message);
        tvDescMessage.setText(customerOrder.countdown);

        TextView tvAddr = header.findViewById(R.id.tv_address);
        // An empty address hides the row, although its text is still set afterwards.
        if (AbStrUtil.isEmpty(customerOrder.address)) {
            tvAddr.setVisibility(View.GONE);
        }
        tvAddr.setText(customerOrder.address);
        TextView tvName = header.findViewById(R.id.tv_name);
        tvName.setText(customerOrder.full_name);

        TextView tvPhone = header.findViewById(R.id.tv_phone);
        tvPhone.setText(customerOrder.mobile);
        // Tapping the customer's number opens the call dialog for customerOrder.mobile.
        tvPhone.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                showCallPhoneDialog(customerOrder.mobile);
            }
        });

        TextView tvStoreName = header.findViewById(R.id.tv_storeName);
        // With no shop name, the label shows only its prefix.
        if (!AbStrUtil.isEmpty(customerOrder.shop_name)) {
            tvStoreName.setText("店铺:"+customerOrder.shop_name);
        } else {
            tvStoreName.setText("店铺:");
        }

        mLRecyclerViewAdapter.addHeaderView(header);

        //footer
        View footer = LayoutInflater.from(this).inflate(R.layout.list_order_detail_footer, (ViewGroup) findViewById(android.R.id.content), false);


        TextView tvOldPrice = footer.findViewById(R.id.tv_old_price);

            // Order types "10" and "11" hide the original total. Any other value, including null,
            // shows it, because "10".equals(null) is false.
            if ("10".equals(customerOrder.order_type) || "11".equals(customerOrder.order_type)) {
                tvOldPrice.setVisibility(View.GONE);

            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("总原价:￥" + customerOrder.origin_price);
            }



        TextView tvPay = footer.findViewById(R.id.tv_pay);
        tvPay.setText("￥" + customerOrder.pay_price);


        // The guide row and its divider appear only when member_info is present; the phone icon
        // then dials member_info.phone.
        if (customerOrder.member_info != null) {
            footer.findViewById(R.id.rl_saler).setVisibility(View.VISIBLE);
            footer.findViewById(R.id.iv_line).setVisibility(View.VISIBLE);
            TextView tv_salerName = footer.findViewById(R.id.tv_salerName);
            tv_salerName.setText("联系导购:"+customerOrder.member_info.new_nickname);
            TextView tv_salerPhone = footer.findViewById(R.id.tv_salerPhone);
            tv_salerPhone.setText("联系电话:"+customerOrder.member_info.phone);
            footer.findViewById(R.id.iv_phone).setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    showCallPhoneDialog(customerOrder.member_info.phone);
                }
            });
            
        }else {
            footer.findViewById(R.id.rl_saler).setVisibility(View.GONE);
            footer.findViewById(R.id.iv_line).setVisibility(View.GONE);
        }


        TextView tvOrder = footer.findViewById(R.id.tv_order);
        // Builds the order number and creation time, then adds the payment time only when it is
        // non-empty and the delivery time only when express exists. For example, a paid, unshipped
        // order gives three lines, each ending in a newline.
        String order = "订单编号："+customerOrder.order_sn+"\n"
                +"创建时间："+customerOrder.create_time+"\n";
        if (!AbStrUtil.isEmpty(customerOrder.payment_time)) {
            order +="支付时间："+customerOrder.payment_time+"\n";
        }
        if (customerOrder.express != null) {
            order +="发货时间："+customerOrder.express.delivery_time;
        }
        tvOrder.setText(order);
        TextView tvCopy = footer.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Copies the raw order_sn and shows the confirmation toast only when the clipboard
                // service was obtained.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(customerOrder.order_sn);
                    Toast.makeText(App.getAppContext(), "复制订单号成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mLRecyclerViewAdapter.addFooterView(footer);


        // A null item list leaves the adapter empty, so only the header and footer show.
        if (customerOrder.order_detail != null)
            mDataAdapter.setDataList(customerOrder.order_detail);

        initBottomBtn(customerOrder);

        ((ActivityCustomerOrderDetailBinding) mViewBinding).btnLogisticsDelivery.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // A non-delivery order first asks to switch from pickup to shipping: confirm opens
                // LogisticsDialogFragment and closes the prompt, cancel only closes it. A delivery
                // order opens the logistics dialog directly. Either way, the entered line_id and
                // line_number go to setExpress with order_sn, line_shop_id and id, and success
                // returns through setExpressSuccess.
                if (!customerOrder.isDelieveryType()) {
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.
                            content("客户选择的收货方式为【到店取货】，确定更改为【物流发货】?")//
                            .title("提示")
                            .titleTextColor(getResources().getColor(R.color.black_33))
                            .btnText("确定", "取消")//
                            .contentTextColor(getResources().getColor(R.color.black_66))
                            .btnTextColor(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimary))
                            .style(NormalDialog.STYLE_TWO)//
                            .titleTextSize(18)//
                            .show();
                    // Outside taps cannot dismiss the prompt, so only its two buttons close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            () -> {
                        LogisticsDialogFragment.showDialog(getFragmentManager(),new LogisticsDialogFragment.OnInputListener() {
                            @Override
                            public void input(String line_id, String line_number) {
                                showWaitDialog(CustomerOrderDetailActivity.this, "加载中", true);
                                mPresenter.setExpress(line_id, line_number, customerOrder.order_sn, customerOrder.line_shop_id,customerOrder.id);
                            }
                        });
                                dialog.dismiss();
                            },
                            dialog::dismiss);
                }  else {
                    LogisticsDialogFragment.showDialog(getFragmentManager(), new LogisticsDialogFragment.OnInputListener() {
                        @Override
                        public void input(String line_id, String line_number) {
                            showWaitDialog(CustomerOrderDetailActivity.this, "加载中", true);
                            mPresenter.setExpress(line_id, line_number, customerOrder.order_sn, customerOrder.line_shop_id,customerOrder.id);
                        }

                    });
                }
            }
        });

        ((ActivityCustomerOrderDetailBinding) mViewBinding).btnCancelQrCode.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Online bills and non-delivery orders go straight to ScanActivity with SCAN_TYPE
                // 2. Delivery orders confirm the switch to pickup first and then open the same
                // scan screen.
                if (customerOrder.isOnlineBill()) {
                    startActivity(new Intent(CustomerOrderDetailActivity.this, ScanActivity.class).putExtra("SCAN_TYPE", 2));
                }else if (customerOrder.isDelieveryType()){
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.
                            content("客户选择的收货方式为【物流发货】，确定更改为【到店取货】?")//
                            .title("提示")
                            .titleTextColor(getResources().getColor(R.color.black_33))
                            .btnText("确定", "取消")//
                            .contentTextColor(getResources().getColor(R.color.black_66))
                            .btnTextColor(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimary))
                            .style(NormalDialog.STYLE_TWO)//
                            .titleTextSize(18)//
                            .show();
                    // As with the shipping prompt, only the buttons can close this dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            () -> {
                                startActivity(new Intent(CustomerOrderDetailActivity.this, ScanActivity.class).putExtra("SCAN_TYPE", 2));
                                dialog.dismiss();
                            },
                            dialog::dismiss);

                }else {
                    startActivity(new Intent(CustomerOrderDetailActivity.this, ScanActivity.class).putExtra("SCAN_TYPE", 2));
                }
            }
        });



        ((ActivityCustomerOrderDetailBinding) mViewBinding).btnLogisticsInfo.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Without express, an error toast is shown. With express but no items, nothing
                // happens. Otherwise product_name, order_time and goods_image are written into the
                // express object before the dialog shows it.
                if (customerOrder.express != null) {
                    if (customerOrder.order_detail != null && customerOrder.order_detail.size() > 0) {
                        if (customerOrder.order_detail.size() > 1) {
                            // For example, three items whose first is "Tea" give "Tea 等3个商品"; a
                            // single item uses its name alone.
                            customerOrder.express.product_name = customerOrder.order_detail.get(0).goods_name+" 等"+customerOrder.order_detail.size()+"个商品";
                        }else {
                            customerOrder.express.product_name = customerOrder.order_detail.get(0).goods_name;
                        }
                        customerOrder.express.order_time = customerOrder.create_time;
                        customerOrder.express.goods_image = customerOrder.order_detail.get(0).goods_image;
                        LogisticsInfoDialogFragment.showDialog(getFragmentManager(),customerOrder.express);
                    }
                } else {
                    Toasty.error(CustomerOrderDetailActivity.this,"暂无物流信息").show();
                }

            }
        });






    }







    @Override
    public void setExpressSuccess() {
        // Stops the submit dialog, then reloads the order so the rebuilt list shows the new
        // shipping state.
        stopWaitDialog();
        Toasty.success(this, "设置成功").show();
        mPresenter.getOrderDetail(this,orderId);
    }

    @Override
    public void setOrderCancelSuccess() {
        stopWaitDialog();
        Toasty.success(this, "取消成功").show();
        // Reloads through the same path as setExpressSuccess, so header, items and footer are
        // built again.
        mPresenter.getOrderDetail(this,orderId);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Uses a short toast shown on the activity, while showMsg uses a long toast shown on the
        // application context.
        stopWaitDialog();
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }
}
