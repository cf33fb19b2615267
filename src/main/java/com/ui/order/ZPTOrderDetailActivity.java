/*
 * Shows one order's products. The Order passed under "orderSelect" supplies the id, the presenter
 * fetches the full details, and showOrder replaces the held order and refreshes the list. An error
 * or empty result reaches showMsg and then cancelView, which closes the screen.
 */
package com.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTOrderProductAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptOrderDetailBinding;
import com.model.order.Order;
import com.view.toast.Toasty;

public class ZPTOrderDetailActivity extends BaseActivity<ZPTOrderDetailPresenter, ActivityZptOrderDetailBinding> implements ZPTOrderDetailContract.View {

    private ZPTOrderProductAdapter mDataAdapter;
    private Order mSelectOrder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSelectOrder = getIntent().getParcelableExtra("orderSelect");
        // Without an order there is no id to request, so the screen closes before any view is
        // bound.
        if (mSelectOrder == null) {
            finish();
            return;
        }
        mDataAdapter = new ZPTOrderProductAdapter(this);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.zptOrderDetail(mSelectOrder.id);
        // The wait dialog opens after the request starts and is stopped only in showOrder.
        showWaitDialog(this, "加载中", true);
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
    public void showOrder(Order order) {
        stopWaitDialog();
        // The fetched order replaces the one from the intent, so later reads see the server data.
        mSelectOrder = order;
        mDataAdapter.refreshOrder(mSelectOrder);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void cancelView() {
        finish();
    }

}
