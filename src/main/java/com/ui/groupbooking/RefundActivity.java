/*
 * Collects a refund reason for a group-booking order and submits it through RefundPresenter. The
 * three booleans work as a radio group: one is true at a time, starting with the first reason, and
 * each reason tap flips them and swaps the check-mark drawables. On confirm, the chosen reason's
 * text is sent with both ids. For the two fixed reasons this is the label's text; for the last
 * choice it is the free-text field. The presenter then calls refundSuccess or showMsg, and both
 * close the wait dialog shown before the request.
 */
package com.ui.groupbooking;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityRefundBinding;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

/**
 * 申请退款界面
 */
public class RefundActivity extends BaseActivity<RefundPresenter, ActivityRefundBinding> implements RefundContract.View, View.OnClickListener {

    /**
     * Read from the intent in initView; the screen closes at once when this id or groupId is
     * missing or empty.
     */
    private String groupBookId;
    private String groupId;
    /**
     * Reason flags: each click branch sets exactly one of these three true, so confirm always
     * reaches one of the refund calls.
     */
    private boolean isCollageFailure = true;
    private boolean isRevocation = false;
    private boolean isOther = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupBookId = getIntent().getStringExtra("groupBookingId");
        groupId = getIntent().getStringExtra("groupsId");
        String payPrice = getIntent().getStringExtra("pay_price");
        // Both ids go into the refund call, so a missing one finishes the screen before any
        // listener is attached.
        if (AbStrUtil.isEmpty(groupBookId) || AbStrUtil.isEmpty(groupId)) {
            finish();
        } else {
            // The pay price is only displayed, after the yuan sign; it is not sent with the
            // refund.
            mViewBinding.tvAmount.setText(String.format("￥%s", payPrice));
            mViewBinding.btConfirm.setOnClickListener(this);
            mViewBinding.tvCollageFailure.setOnClickListener(this);
            mViewBinding.tvRevocation.setOnClickListener(this);
            mViewBinding.tvOtherReasons.setOnClickListener(this);
            // The free-text field starts locked because the first reason is preselected; only
            // choosing the other-reason option unlocks it.
            mViewBinding.etOtherReasons.setFocusable(false);
            mViewBinding.etOtherReasons.setEnabled(false);
            mViewBinding.etOtherReasons.setFocusableInTouchMode(false);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_confirm:
                // Empty text blocks submission only for the free-text reason; the two fixed
                // reasons always have their label text to send.
                if (isOther && AbStrUtil.isEmpty(mViewBinding.etOtherReasons.getText().toString())) {
                    Toasty.error(App.getAppContext(), "请填写其它原因", Toast.LENGTH_SHORT, false).show();
                } else {
                    // The wait dialog is not cancelable here (false) and stays up until
                    // refundSuccess or showMsg stops it.
                    showWaitDialog(this, "退款中", false);
                    if (isCollageFailure) {
                        mPresenter.refund(this, groupBookId, mViewBinding.tvCollageFailure.getText().toString(), groupId);
                    } else if (isRevocation) {
                        mPresenter.refund(this, groupBookId, mViewBinding.tvRevocation.getText().toString(), groupId);
                    } else if (isOther) {
                        mPresenter.refund(this, groupBookId, mViewBinding.etOtherReasons.getText().toString(), groupId);
                    }
                }
                break;
            case R.id.tv_CollageFailure:
                // Tapping the reason that is already selected does nothing, so repeated taps leave
                // the flags and drawables as they are.
                if (!isCollageFailure) {
                    isCollageFailure = true;
                    isRevocation = false;
                    isOther = false;
                    // Locking keeps any typed text but makes the field uneditable; that text is
                    // not sent because isOther is now false.
                    mViewBinding.etOtherReasons.setFocusable(false);
                    mViewBinding.etOtherReasons.setEnabled(false);
                    mViewBinding.etOtherReasons.setFocusableInTouchMode(false);
                    mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_selected);
                    mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_normal);
                    mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_normal);
                }
                break;
            case R.id.tv_revocation:
                if (!isRevocation) {
                    isCollageFailure = false;
                    isRevocation = true;
                    isOther = false;
                    mViewBinding.etOtherReasons.setFocusable(false);
                    mViewBinding.etOtherReasons.setEnabled(false);
                    mViewBinding.etOtherReasons.setFocusableInTouchMode(false);
                    mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_normal);
                    // ckAmountWrong is the indicator that marks the revocation choice, and
                    // ckReorder marks the first reason.
                    mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_selected);
                    mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_normal);
                }
                break;
            case R.id.tv_other_reasons:
                if (!isOther) {
                    isCollageFailure = false;
                    isRevocation = false;
                    isOther = true;
                    mViewBinding.etOtherReasons.setFocusable(true);
                    mViewBinding.etOtherReasons.setEnabled(true);
                    mViewBinding.etOtherReasons.setFocusableInTouchMode(true);
                    mViewBinding.ckReorder.setBackgroundResource(R.drawable.circle_ck_normal);
                    mViewBinding.ckAmountWrong.setBackgroundResource(R.drawable.circle_ck_normal);
                    mViewBinding.ckOther.setBackgroundResource(R.drawable.circle_ck_selected);
                }
                break;
        }
    }

    @Override
    public void refundSuccess() {
        // The dialog is closed before finishing; other screens learn of the refund only through
        // the bus events the presenter posts before this call.
        stopWaitDialog();
        Toasty.success(App.getAppContext(), "申请退款成功！", Toast.LENGTH_SHORT, false).show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // On error the screen stays open with the same reason selected, so the user can confirm
        // again.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, false).show();
    }
}
