/*
 * Shows the order-product breakdown of one commission in a list and, in edit mode, lets the user
 * submit a settlement for it. initView reads the commission id, order id and edit flag stored by
 * newInstance, builds the adapter and asks the presenter for the detail, which comes back through
 * showCommission or getCommissionError. In edit mode the confirm button sends the adapter's settle
 * value through saveZptDistributeCommission; on success two bus events are posted and the hosting
 * activity is finished. In view mode the fragment reloads its detail when the 16387 event that
 * editCommisionSuccess posts arrives.
 */
package com.ui.maker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTCommissionOrderProductAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptCommissionDetailBinding;
import com.model.maker.CommissionDetail;
import com.view.toast.Toasty;

public class ZPTCommissionDetailFragment extends BaseFragment<ZPTCommissionDetailPresenter,
        FragmentZptCommissionDetailBinding> implements ZPTCommissionDetailContract.View, View.OnClickListener {
    // 是否是修改
    private boolean isEdit = false;
    // 分佣详情
    private ZPTCommissionOrderProductAdapter mDataAdapter;
    // 佣金id、订单id
    private String mCommissionId, mOrderId;
    private CommissionDetail mCommission;

    /**
     * The keys "ID", "orderId" and "isEdit" must match the ones initView reads back from the
     * arguments.
     */
    public static ZPTCommissionDetailFragment newInstance(String commissionId, String orderId, boolean isEdit) {
        ZPTCommissionDetailFragment fragment = new ZPTCommissionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", commissionId);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isEdit", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_commission_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCommissionId = getArguments().getString("ID");
        mOrderId = getArguments().getString("orderId");
        isEdit = getArguments().getBoolean("isEdit");
        // The edit flag is read once here and handed to the adapter as well, so switching between
        // view and edit mode needs a new fragment instance.
        mDataAdapter = new ZPTCommissionOrderProductAdapter(getContext(), isEdit);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setRecyclerView(mViewBinding.lRVRecyclerView);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The wait dialog is opened only in edit mode, and showCommission closes it only in edit
        // mode, so these two checks have to change together.
        if (isEdit) // 显示加载中
            showWaitDialog(getContext(), "加载中...", true);
        mPresenter.distributeZptCommissionDetail(mCommissionId, mOrderId);
        // 设置是否可编辑
        if (isEdit) {
            mViewBinding.btnConfirm.setVisibility(View.VISIBLE);
            mViewBinding.btnConfirm.setOnClickListener(this);
        } else {
            mViewBinding.btnConfirm.setVisibility(View.GONE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 结算佣金
                showWaitDialog(getContext(), "结算中...", true);
                // The settle value comes from the adapter, so it reflects the detail loaded by
                // showCommission plus whatever the user changed in the rows.
                mPresenter.saveZptDistributeCommission(mCommissionId, mDataAdapter.getSettle());
                break;
        }
    }

    @Override
    public void showCommission(CommissionDetail commission) {
        this.mCommission = commission;
        mDataAdapter.refreshCommission(commission);
        // The adapter is attached to the recycler view again after its data has been replaced.
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        if (isEdit)
            stopWaitDialog();
    }

    @Override
    public void editCommisionSuccess() {
        // This class's own settingSuccess handler listens for 16387; the second event id has no
        // handler in this class.
        OkBus.getInstance().onEvent(16387, new CommissionDetail());
        OkBus.getInstance().onEvent(262195, new CommissionDetail());
        stopWaitDialog();
        // Only the edit instance closes itself, by casting its context to the hosting Activity,
        // which holds while the fragment is attached.
        if (isEdit)
            ((Activity)getContext()).finish();
    }

    @Bus(16387)
    public void settingSuccess(CommissionDetail commission) {
        // An edit instance ignores the event because it finishes itself; a view instance refetches
        // the detail with its stored ids.
        if (!isEdit)
            mPresenter.distributeZptCommissionDetail(mCommissionId, mOrderId);
    }

    @Override
    public void getCommissionError(String msg) {
        Toasty.error(getContext(), msg).show();
    }

    @Override
    public void setCommissionError(String msg) {
        stopWaitDialog();
        Toasty.error(getContext(), msg).show();
    }


}
