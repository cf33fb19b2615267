/*
 * Shows one group-booking order, fetched using two intent extras: groupBookingId and groupsId. If
 * either extra is empty, the screen closes at once. Otherwise initView opens a wait dialog and
 * asks the presenter for the order. The presenter answers through getGroupBookingOrderSuccess or
 * showMsg, and both close the dialog. A successful load stores the order, fills the layout and
 * only then attaches the copy and refund clicks, so onClick always works on a loaded order. A bus
 * event numbered 97 finishes the screen.
 */
package com.ui.groupbooking;

import android.content.ClipboardManager;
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
import com.cydador.judanbao.databinding.ActivityGroupBookingOrderDetailBinding;
import com.model.groupbooking.GroupBookingOrder;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class GroupBookingOrderDetailActivity extends BaseActivity<GroupBookingOrderDetailPresenter, ActivityGroupBookingOrderDetailBinding> implements GroupBookingOrderDetailContract.View, View.OnClickListener {
    private String groupBookId;
    private String groupId;
    /**
     * Stays null until a non-null order arrives in getGroupBookingOrderSuccess. Both click
     * handlers depend on it being set.
     */
    private GroupBookingOrder order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupBookId = getIntent().getStringExtra("groupBookingId");
        groupId = getIntent().getStringExtra("groupsId");
        // There is no early return, but the request sits in the else branch, so a missing id only
        // finishes the activity and nothing is loaded.
        if (AbStrUtil.isEmpty(groupBookId) || AbStrUtil.isEmpty(groupId)) finish();
        else {
            showWaitDialog(this, "加载中", false);
            mPresenter.getGroupBookingOrder(this, groupBookId, groupId);
        }
    }


    @Override
    public void refundSuccess() {
    }

    @Override
    public void getGroupBookingOrderSuccess(GroupBookingOrder groupBookingOrder) {
        stopWaitDialog();
        // On a null order the wait dialog is still dismissed, but no view is filled and no click
        // listener is attached.
        if (groupBookingOrder != null) {
            order = groupBookingOrder;
            mViewBinding.ivEmpty.setVisibility(View.GONE);
            mViewBinding.llContent.setVisibility(View.VISIBLE);
            mViewBinding.tvStatus.setText(groupBookingOrder.order_status_name);
            // The refund link is visible only when the order status code is "3". Every other code
            // hides it.
            mViewBinding.tvRefund.setVisibility("3".equals(order.order_status_code) ? View.VISIBLE : View.GONE);
            mViewBinding.tvUserInfo.setText(String.format("姓名:%s\n手机号:%s", groupBookingOrder.full_name, groupBookingOrder.mobile));
            // The set-meal badge is shown only for goods_type "2".
            mViewBinding.ivSetMeal.setVisibility("2".equals(groupBookingOrder.goods_type) ? View.VISIBLE : View.GONE);
            BindingUtils.loadImgCenterCrop(mViewBinding.ivImgUrl, groupBookingOrder.goods_image);
            mViewBinding.tvGoodsDesc.setText(groupBookingOrder.goods_desc);
            mViewBinding.tvGroupNum.setText(String.format("%s人团", groupBookingOrder.group_nums));
            mViewBinding.tvOldPrice.setText(String.format("¥%s", groupBookingOrder.origin_price));
            mViewBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewBinding.tvGroupStatus.setText(groupBookingOrder.group_status_name);

            // Show the price digits enlarged and darker than the currency sign and unit
            String value = "¥" + groupBookingOrder.group_price + "/" + groupBookingOrder.unit;
            // Every occurrence of the price text is first replaced by a KEY placeholder wrapped in
            // colour and double-big tags, then KEY is swapped back. For example, price "99" and
            // unit "份" give ¥<font color='#333333'><big><big>99</big></big></font>/份.
            mViewBinding.tvPrice.setText(Html.fromHtml(value.replace(groupBookingOrder.group_price, "<font color= '#333333'><big><big>KEY</big></big></font>").replace("KEY", groupBookingOrder.group_price)));
            // The same placeholder trick shrinks only the currency sign. For example, "¥12.5"
            // becomes <font ><small><small>¥</small></small></font>12.5, so the amount keeps its
            // normal size.
            mViewBinding.tvPayAmount.setText(Html.fromHtml(("¥" + groupBookingOrder.pay_price).replace("¥", "<font ><small><small>KEY</small></small></font>").replace("KEY", "¥")));

            // The trade number and payment time lines are added only when non-empty. An unpaid
            // order therefore lists just the order number and the creation time.
            String orderDesc = "订单编号：" + groupBookingOrder.order_sn + "\n";
            if (!AbStrUtil.isEmpty(groupBookingOrder.trade_sn)) {
                orderDesc += "交易单号：" + groupBookingOrder.trade_sn + "\n";
            }
            orderDesc += "创建时间：" + groupBookingOrder.create_time + "\n";
            if (!AbStrUtil.isEmpty(groupBookingOrder.payment_time)) {
                orderDesc += "付款时间：" + groupBookingOrder.payment_time + "\n";
            }
            mViewBinding.tvOrderDesc.setText(orderDesc);
            // The listeners are attached here, after order is set. This is why the refund click
            // can read this.order without its own null check.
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
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Puts the order number on the system clipboard. The success toast appears
                    // only when an order is loaded.
                    cm.setText(order.order_sn);
                    Toasty.success(App.getAppContext(), "订单编号复制成功", Toast.LENGTH_SHORT, true).show();
                }
                break;
            case R.id.tv_refund:
                // Passes on the same two ids the screen was opened with, plus the paid amount,
                // which RefundActivity receives as the pay_price extra.
                startActivity(new Intent(this, RefundActivity.class).putExtra("groupBookingId", groupBookId).putExtra("groupsId", groupId).putExtra("pay_price", this.order.pay_price));
                break;
        }
    }

    /**
     * Runs when the bus delivers event 97 and simply closes this detail screen.
     */
    @Bus(97)
    public void reTrunSuccess() {
        finish();
    }
}
