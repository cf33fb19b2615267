/*
 * Shows one order's detail. It reads "id" from the intent, closes at once if the id is empty, and
 * otherwise shows a wait dialog and asks the presenter to load the order. The presenter answers
 * through getOrderSuccess or showMsg, and both dismiss the dialog. The loaded order is kept for
 * the copy and refund clicks, and bus event 97 closes the screen.
 */
package com.ui.ordermanager;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderManagerDetailBinding;
import com.model.ordermanager.ManagerOrder;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class OrderManagerDetailActivity extends BaseActivity<OrderManagerDetailPresenter, ActivityOrderManagerDetailBinding> implements OrderManagerDetailContract.View, View.OnClickListener {

    private String orderId;
    /**
     * Null until getOrderSuccess receives a non-null order.
     */
    private ManagerOrder order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("id");
        if (AbStrUtil.isEmpty(orderId)) {
            finish();
        } else {
            showWaitDialog(this, "加载中", false);
            mPresenter.getOrder(this, orderId);
        }
    }

    @Override
    public void refundSuccess() {

    }

    @Override
    public void getOrderSuccess(ManagerOrder groupBookingOrder) {
        stopWaitDialog();
        // A null order leaves the empty view showing and attaches no click listeners.
        if (groupBookingOrder != null) {
            order = groupBookingOrder;
            mViewBinding.ivEmpty.setVisibility(View.GONE);
            mViewBinding.llContent.setVisibility(View.VISIBLE);
            mViewBinding.tvStatus.setText(groupBookingOrder.status_name);
            // The refund button is shown only when status is "1".
            mViewBinding.tvRefund.setVisibility("1".equals(order.status) ? View.VISIBLE : View.GONE);
            mViewBinding.tvUserInfo.setText(String.format("姓名:%s\n手机号:%s", groupBookingOrder.full_name, groupBookingOrder.mobile));

            BindingUtils.loadImgCenterCrop(mViewBinding.ivImgUrl, groupBookingOrder.goods_image);
            mViewBinding.tvGoodsDesc.setText(groupBookingOrder.goods_desc);

            mViewBinding.tvOldPrice.setText(String.format("¥%s", groupBookingOrder.origin_price));
            mViewBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Builds "¥price/unit", wraps every occurrence of the price text in font markup around
            // the placeholder KEY, then puts the price back; for price "9.9" and unit "kg",
            // "¥9.9/kg" becomes markup around 9.9 followed by "/kg".
            mViewBinding.tvPrice.setText(Html.fromHtml(("¥" + groupBookingOrder.pay_price + "/" + groupBookingOrder.unit).replace(groupBookingOrder.pay_price, "<font color= '#333333'><big><big>KEY</big><big></font>").replace("KEY", groupBookingOrder.pay_price)));
            // Replaces only the currency sign with small-text markup, so the amount keeps its
            // normal size.
            mViewBinding.tvPayAmount.setText(Html.fromHtml(("¥" + groupBookingOrder.pay_price).replace("¥", "<font ><small><small>KEY</small></small></font>").replace("KEY", "¥")));
            String orderDesc = "订单编号：" + groupBookingOrder.order_sn + "\n";
            if (!AbStrUtil.isEmpty(groupBookingOrder.trade_sn)) {
                orderDesc += "交易单号：" + groupBookingOrder.trade_sn + "\n";
            }
            orderDesc += "创建时间：" + groupBookingOrder.create_time + "\n";

            // A payment time of "0" or empty means no payment, so the line is omitted.
            if (!"0".equals(groupBookingOrder.payment_time) && !AbStrUtil.isEmpty(groupBookingOrder.payment_time)) {
                orderDesc += "付款时间：" + groupBookingOrder.payment_time + "\n";

            }

            mViewBinding.tvOrderDesc.setText(orderDesc);
            // Listeners are attached only once an order is loaded, which is why the refund case
            // can read order.pay_price without a null check.
            mViewBinding.tvCopy.setOnClickListener(this);
            mViewBinding.tvRefund.setOnClickListener(this);
        }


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

            case R.id.tv_copy:
                if (order != null) {
                    ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(order.order_sn);
                    Toasty.success(App.getAppContext(), "订单编号复制成功", Toast.LENGTH_SHORT, true).show();
                }
                break;

            case R.id.tv_refund:
                // Passes the same "id" and "pay_price" extras that the list fragment sends for a
                // refund.
                startActivity(new Intent(this, OrderRefundActivity.class).putExtra("id", orderId).putExtra("pay_price", order.pay_price));
                break;
        }
    }

    /**
     * Bus event 97 closes this detail screen.
     */
    @Bus(97)
    public void reTrunSuccess() {
        finish();
    }
}
