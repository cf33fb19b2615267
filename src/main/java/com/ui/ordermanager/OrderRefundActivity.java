/*
 * Collects a refund reason for one order and submits it through the presenter. The order id and
 * the shown amount come from the launching intent. Three tappable options (revocation, amount
 * error, other) are tracked by three booleans, and exactly one of them is true at any time,
 * starting with revocation. Clicks go through SingleClickAspect's around advice by way of a
 * closure, while onClickAround holds the actual handling. Confirm opens a wait dialog, and
 * refundSuccess or showMsg closes it when the presenter reports back.
 */
package com.ui.ordermanager;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderRefundBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderRefundActivity extends BaseActivity<OrderRefundPresenter, ActivityOrderRefundBinding>
        implements OrderRefundContract.View, View.OnClickListener {

    /**
     * Built once in the static initializer and reused on every click; each onClick creates a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private String orderId;
    /**
     * Defaults to true, so revocation is the chosen reason before any tap. The three flags only
     * change together in onClickAround, which keeps exactly one of them set.
     */
    private boolean isRevocation = true;
    private boolean isAmountErrors = false;
    private boolean isOther = false;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("OrderRefundActivity.java", OrderRefundActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.ordermanager.OrderRefundActivity", "android.view.View",
                        "v", "", "void"), 70);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Without an order id there is nothing to refund, so the screen closes at once.
        orderId = getIntent().getStringExtra("id");
        String payPrice = getIntent().getStringExtra("pay_price");
        if (AbStrUtil.isEmpty(orderId)) {

            finish();
        } else {

            mViewBinding.tvAmount.setText(String.format("￥%s", payPrice));

            mViewBinding.btConfirm.setOnClickListener(this);
            mViewBinding.tvAmountErrors.setOnClickListener(this);
            mViewBinding.tvRevocation.setOnClickListener(this);
            mViewBinding.tvOtherReasons.setOnClickListener(this);

            // The free-text box starts locked because the default reason is revocation. Only
            // tapping the other-reasons option unlocks it.
            mViewBinding.etOtherReasons.setFocusable(false);
            mViewBinding.etOtherReasons.setEnabled(false);
            mViewBinding.etOtherReasons.setFocusableInTouchMode(false);
        }
    }

    /**
     * Takes the same activity, view and join point that onClick packs into args, in that order.
     * Because it is static, it reaches every field through activity.
     */
    static final void onClickAround(OrderRefundActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Submission is blocked only when "other" is chosen and its box is empty. The
                // preset reasons send their label text as it is.
                if (activity.isOther && AbStrUtil.isEmpty(activity.mViewBinding.etOtherReasons.getText().toString())) {
                    Toasty.error(App.getAppContext(),
                            "请填写其它原因", Toast.LENGTH_SHORT, false).show();
                } else {

                    activity.showWaitDialog(activity, "退款中", false);
                    // Since only one flag is set at a time, exactly one branch runs. The reason
                    // sent is the label text or typed text of the highlighted option.
                    if (activity.isAmountErrors) {
                        activity.mPresenter.refund(activity, activity.orderId, activity.mViewBinding.tvAmountErrors.getText().toString());
                    } else if (activity.isRevocation) {
                        activity.mPresenter.refund(activity, activity.orderId, activity.mViewBinding.tvRevocation.getText().toString());
                    } else if (activity.isOther) {
                        activity.mPresenter.refund(activity, activity.orderId, activity.mViewBinding.etOtherReasons.getText().toString());
                    }
                }
                break;

            case R.id.tv_amount_errors:
                // Tapping the option that is already selected does nothing. Otherwise the flags,
                // the edit box state and the three circle backgrounds all switch together; letting
                // them drift apart would submit a different reason from the one highlighted.
                if (activity.isAmountErrors == false) {
                    activity.isAmountErrors = true;
                    activity.isRevocation = false;
                    activity.isOther = false;
                    activity.mViewBinding.etOtherReasons.setFocusable(false);
                    activity.mViewBinding.etOtherReasons.setEnabled(false);
                    activity.mViewBinding.etOtherReasons.setFocusableInTouchMode(false);

                    activity.mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_normal);
                    activity.mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_selected);
                    activity.mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_normal);
                }
                break;

            case R.id.tv_other_reasons:
                // This is the only option that enables the edit box. Its text is kept, not
                // cleared, when another option is chosen later.
                if (activity.isOther == false) {

                    activity.isAmountErrors = false;
                    activity.isRevocation = false;
                    activity.isOther = true;
                    activity.mViewBinding.etOtherReasons.setFocusable(true);
                    activity.mViewBinding.etOtherReasons.setEnabled(true);
                    activity.mViewBinding.etOtherReasons.setFocusableInTouchMode(true);

                    activity.mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_normal);
                    activity.mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_normal);
                    activity.mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_selected);
                }
                break;

            case R.id.tv_revocation:
                if (activity.isRevocation == false) {
                    activity.isAmountErrors = false;
                    activity.isRevocation = true;
                    activity.isOther = false;
                    activity.mViewBinding.etOtherReasons.setFocusable(false);
                    activity.mViewBinding.etOtherReasons.setEnabled(false);
                    activity.mViewBinding.etOtherReasons.setFocusableInTouchMode(false);

                    activity.mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_selected);
                    activity.mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_normal);
                    activity.mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_normal);
                }
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The join point carries this as both this and target, plus the clicked view, and args
            // follows onClickAround's parameter order. Anything thrown goes through rethrow
            // unchanged.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new OrderRefundActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void refundSuccess() {
        // Both callbacks close the dialog that confirm opened. Success also closes the screen,
        // while an error leaves it open so the user can try again.
        stopWaitDialog();
        Toasty.success(App.getAppContext(), "申请退款成功！", Toast.LENGTH_SHORT, false).show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, false).show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so checked exceptions pass without
        // a throws clause. The method never returns; its return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
