/*
 * Shows the details of one coupon awaiting review and lets the user pass or refuse it. The coupon
 * id comes from the `REBATE_ID` extra. `initView` asks the presenter to load the coupon, and the
 * presenter answers through `showAuditing` or `loadError`. Refuse and pass each open a yes/no
 * dialog; only "yes" calls `dochecked` with the matching flag. The presenter's `successOpt` then
 * posts the id and outcome on `OkBus` and closes the screen, while `showMsg` shows plain feedback
 * toasts.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTAuditingDetailAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponAuditingDetailBinding;
import com.model.coupon.Coupon;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

/**
 * 审核券详情
 */

public class ZPTAuditingDetailActivity extends BaseActivity<ZPTAuditingDetailPresenter, ActivityZptCouponAuditingDetailBinding>
        implements ZPTAuditingDetailContract.View, View.OnClickListener {

    /**
     * Intent extra key under which callers pass the id of the coupon to review.
     */
    public static final String REBATE_ID = "REBATE_ID";
    private String mId;
    private ZPTAuditingDetailAdapter mDataAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refuse:
                // A fresh dialog is built on each click. The first listener belongs to the "yes"
                // button, and it dismisses the dialog and then submits a refusal with `false`.
                final NormalDialog dialog2 = new NormalDialog(mContext);
                dialog2.content("是否拒绝该审核?")
                        .title("提示")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog2.setOnBtnClickL(new OnBtnClickL() {
                                          @Override
                                          public void onBtnClick() {
                                              dialog2.dismiss();
                                              mPresenter.dochecked(mId ,false);
                                          }
                                      },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // "No" only closes the dialog, and nothing is sent.
                                dialog2.dismiss();
                            }
                        }
                );
                break;
            case R.id.passed:
                final NormalDialog dialog1 = new NormalDialog(mContext);
                dialog1.content("是否审核通过?")
                        .title("提示")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("是", "否")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog1.setOnBtnClickL(new OnBtnClickL() {
                                          @Override
                                          public void onBtnClick() {
                                              dialog1.dismiss();
                                              // Approval sends `true`, the counterpart of the
                                              // refuse branch.
                                              mPresenter.dochecked(mId ,true);
                                          }
                                      },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog1.dismiss();
                            }
                        }
                );
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon_auditing_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra(REBATE_ID);
        mViewBinding.refuse.setOnClickListener(this);
        mViewBinding.passed.setOnClickListener(this);

        mDataAdapter = new ZPTAuditingDetailAdapter(this);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The wait dialog stays up until the presenter calls back `showAuditing` or `loadError`,
        // and each of them stops it.
        showWaitDialog(this,"加载中",true);

        mPresenter.getAuditing(mId);

        // The action bar stays hidden until the loaded coupon proves to be pending review, so no
        // pass or refuse can be sent before the data arrives.
        mViewBinding.llBtn.setVisibility(View.GONE);
        mViewBinding.refuse.setOnClickListener(this);
        mViewBinding.passed.setOnClickListener(this);
    }

    @Override
    public void showAuditing(Coupon coupon) {
        stopWaitDialog();
        mDataAdapter.refreshCoupon(coupon);
        // The pass and refuse buttons appear only when the status equals the pending-review text.
        // Any other status also hides the shadow view.
        if(coupon.status.equals("待审核")){
            mViewBinding.llBtn.setVisibility(View.VISIBLE);
        }else{
            mViewBinding.ivShadow.setVisibility(View.GONE);
            mViewBinding.llBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadError() {
        stopWaitDialog();
        // A failed load closes the screen, since there is nothing to show or review.
        finish();
    }

    @Override
    public void successOpt(boolean isSuccess) {
        if(isSuccess){
            Toasty.success(App.getAppContext(), "已审核通过", Toast.LENGTH_LONG,true).show();
        }else{
            Toasty.success(App.getAppContext(), "已拒绝", Toast.LENGTH_LONG,true).show();
        }
        // Uses a raw `Pair` of the coupon id and the pass flag, so receivers must cast both
        // elements.
        Pair pair = new Pair(mId,isSuccess);
        // 事件 12289：审核结果（id, 是否通过）
        OkBus.getInstance().onEvent(12289,pair);
        // Finishes right after posting, because the coupon has been decided and cannot be reviewed
        // again here.
        finish();
    }

    @Override
    public void showMsg(boolean isError, String message) {
        // The error flag only picks the toast style; the message text comes from the presenter.
        if (isError) {
            Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG,true).show();
        }else {
            Toasty.success(App.getAppContext(), message, Toast.LENGTH_LONG,true).show();
        }
    }
}
