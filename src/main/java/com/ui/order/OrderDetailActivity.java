/*
 * Shows one order passed in through the intent, fetches its full detail through the presenter and
 * lets its owner edit, cancel or settle it. initView reads the order and starts the detail
 * request. showOrder then builds the adapter, which holds the editable amount, deposit, note and
 * the selected-product map. The edit button enters edit mode, back leaves it, and confirm
 * validates the adapter's values before sending the update. The presenter's result callbacks end
 * the screen, and the two @Bus handlers push product selections and note text into the adapter, so
 * they rely on showOrder having already created it.
 */
package com.ui.order;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.OrderProductAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderDetailBinding;
import com.model.Product;
import com.model.order.Order;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.search.KeyboardUtils;
import com.view.toast.Toasty;

import java.util.Map;
import java.util.Set;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, ActivityOrderDetailBinding> implements OrderDetailContract.View, View.OnClickListener {

    /**
     * Starts as the intent's order, used only for its id, and is replaced by the server copy in
     * showOrder. Back in edit mode resets the adapter to this copy.
     */
    private Order mSelectOrder;
    /**
     * Null until showOrder runs; onBackPressed in edit mode, confirm and both bus handlers call it
     * without a null check.
     */
    private OrderProductAdapter mDataAdapter;
    /**
     * True from a tap on the edit button until back is pressed; updateSuccess leaves it set but
     * finishes the screen.
     */
    private boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mSelectOrder = getIntent().getParcelableExtra("orderSelect");
        // Without an order there is no id to load, so the screen closes before any request or
        // listener is set up.
        if (mSelectOrder == null) {
            finish();
        } else {
            mPresenter.orderDetail(mSelectOrder.id);
            // The wait dialog opened here is closed by stopWaitDialog at the start of showOrder.
            showWaitDialog(OrderDetailActivity.this, "加载中", true);
            setOnClick();
        }
    }

    @Override
    public void showOrder(Order order) {
        stopWaitDialog();
        mSelectOrder = order;
        mDataAdapter = new OrderProductAdapter(mSelectOrder, this, mViewBinding.lRVRecyclerView);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        // Both overloads return false, so the list never scrolls by itself to bring a focused
        // child, such as an input field, into view.
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
                return false;
            }

            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
                return false;
            }
        });
        // Status 1 or 2, or an order the user does not own (isMy false), hides the action bar, its
        // shadow and the edit button, leaving a read-only view.
        if (mSelectOrder.getStatus() == 1 || mSelectOrder.getStatus() == 2 || !mSelectOrder.isMy()) {
            mViewBinding.llOpt.setVisibility(View.GONE);
            mViewBinding.ivShadow.setVisibility(View.GONE);
            mViewBinding.ivEditBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves editing: resetOrder with the stored order drops unsaved
        // input, the edit button returns and the keyboard is hidden.
        if (isEdit) {
            mViewBinding.tvTitle.setText("签单详情");
            mViewBinding.ivEditBtn.setVisibility(View.VISIBLE);
            mViewBinding.btnConfirm.setVisibility(View.GONE);
            isEdit = false;
            mDataAdapter.isEdit(isEdit);
            mDataAdapter.resetOrder(mSelectOrder);
            KeyboardUtils.hideSoftInput(mViewBinding.mainContent, this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_btn:
                // If detail has not loaded yet, edit mode is not entered, but the edit button is
                // still hidden.
                if (mDataAdapter != null) {
                    isEdit = true;
                    mDataAdapter.isEdit(true);
                    mViewBinding.tvTitle.setText("签单编辑");
                    mViewBinding.btnConfirm.setVisibility(View.VISIBLE);
                }
                mViewBinding.ivEditBtn.setVisibility(View.GONE);
                break;
            // Checks run in order: an amount is required, a deposit if given must leave a positive
            // rest, and at least one product must be selected. With amount 100, a deposit of 100
            // gives 0 and is rejected, while a deposit of 30 gives 70 and passes.
            case R.id.btn_confirm: {
                String amount = mDataAdapter.getAmount();
                String deposit = mDataAdapter.getDeposit();
                if (AbStrUtil.isEmpty(amount)) {
                    Toasty.error(App.getAppContext(), "请输入签单金额", Toast.LENGTH_LONG, true).show();
                    return;
                }
                if (!AbStrUtil.isEmpty(deposit) && Double.valueOf(amount) - Double.valueOf(deposit) <= 0) {
                    Toasty.error(App.getAppContext(), "请输入正确的订金", Toast.LENGTH_LONG, true).show();
                    return;
                }
                if (mDataAdapter.mSelectProductMap.size() == 0) {
                    Toasty.error(App.getAppContext(), "请选择签单商品！", Toast.LENGTH_LONG, true).show();
                    return;
                }
                // An empty deposit is sent as null rather than zero.
                mPresenter.updateOrder(mSelectOrder.id, Double.valueOf(amount), AbStrUtil.isEmpty(deposit) ? null : Double.valueOf(deposit), getProductStr(), mDataAdapter.getNote());
                break;
            }
            case R.id.cancel: {
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("确定取消签单?")
                        .title("取消签单")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1).titleTextSize(18).show();
                // The first button ("是") dismisses and cancels the order; the second only
                // dismisses.
                dialog.setOnBtnClickL(() -> {
                            dialog.dismiss();
                            mPresenter.cancelOrder(mSelectOrder.id);
                        },
                        () -> dialog.dismiss());
                break;
            }
            case R.id.payment: {
                NormalDialog dialog = new NormalDialog(mContext);
                String tag = "该客户已付清剩余款项\n";
                String money = mSelectOrder.rest_money + "元";
                SpannableString span = new SpannableString(tag + money);
                // The colour span covers just the money part, from tag.length() to the end, so
                // only the remaining amount is highlighted.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFA726")), tag.length(), tag.length() + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.title("全款付清")
                        .btnNum(1)
                        .content(span)
                        .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                        .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("确定")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1).titleTextSize(19).show();
                dialog.setOnBtnClickL(() -> {
                    // The single button confirms; payment is requested before the dialog closes.
                    mPresenter.paymentOrder(mSelectOrder.id);
                    dialog.dismiss();
                });
                break;
            }
            default:
                break;
        }
    }

    private void setOnClick() {
        (findViewById(R.id.iv_edit_btn)).setOnClickListener(this);
        (findViewById(R.id.btn_confirm)).setOnClickListener(this);
        (findViewById(R.id.cancel)).setOnClickListener(this);
        (findViewById(R.id.payment)).setOnClickListener(this);
    }

    @Override
    public void showMsg(boolean isError, String msg) {
        if (isError) {
            Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            Toasty.success(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void paymentSuccess(Order order) {
        // With no returned order or an empty msg, a success toast shows and the screen closes at
        // once. Otherwise the server message is shown in a dialog that cannot be dismissed by
        // touching outside, and its button closes the screen.
        if (null == order || AbStrUtil.isEmpty(order.msg)) {
            showMsg(false, "付款成功！");
            finish();
        } else {
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.content(order.msg)
                    .title("提示")
                    .titleTextColor(getResources().getColor(R.color.black_33))
                    .btnText("我知道了")
                    .btnNum(1)
                    .contentTextColor(getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.blue_txt))
                    .style(1).titleTextSize(18).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(() -> {
                dialog.dismiss();
                OrderDetailActivity.this.finish();
            });
        }
    }

    /**
     * The presenter also calls this when the detail lookup finds no order, so a missing order
     * closes the screen.
     */
    @Override
    public void cancelSuccess(String orderId) {
        // 关闭当前界面
        finish();
    }

    @Override
    public void updateSuccess(String orderId) {
        // Leaves edit mode and hides the keyboard before finishing, so the adapter and input
        // method are not left in edit state.
        if (mDataAdapter != null){
            mDataAdapter.isEdit(false);
            mViewBinding.btnConfirm.setVisibility(View.GONE);
        }
        KeyboardUtils.hideSoftInput(mViewBinding.mainContent, this);
        finish();
    }

    /**
     * Replaces the adapter's product selection with the map sent on bus event 56.
     */
    @Bus(56)
    public void selectProductMap(Map<String, Product> selectProductMap) {
        mDataAdapter.refreshProductMap(selectProductMap);
    }

    /**
     * Encodes each selected product as key:number:price:saler_price, in map iteration order, with
     * a ";" after each. Two entries give "a:2:10:8;b:1:5:5;", and the trailing ";" is then
     * removed. An empty map gives "".
     */
    private String getProductStr() {
        String products = "";
        Set<Map.Entry<String, Product>> enties = mDataAdapter.mSelectProductMap.entrySet();
        for (Map.Entry<String, Product> entry : enties) {
            products = products + entry.getKey() + ":" + entry.getValue().number+":" +
                    entry.getValue().price+":"+ entry.getValue().saler_price +";";
        }
        if (products.length() > 1) {
            products = products.substring(0, products.length() - 1);
        }
        return products;
    }

    /**
     * Sets the adapter's note from the text sent on bus event 66.
     */
    @Bus(66)
    public void orderNote(String content) {
        mDataAdapter.setNote(content);
    }
}
