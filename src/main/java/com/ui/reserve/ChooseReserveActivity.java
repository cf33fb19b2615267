/*
 * Shows a customer's reservations in a pull-to-refresh list that can also load more pages, with
 * the customer id taken from the launching intent. Refresh and load-more gestures both go through
 * getReserveList to the presenter, which answers through showReserveListView or showErrorMsg. In
 * choose mode a tap posts the tapped reservation on OkBus and closes the screen; otherwise taps do
 * nothing.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.Constants;
import com.adapter.ReserveChooseAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveChooseBinding;
import com.model.reserve.CustomerReservation;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ChooseReserveActivity extends BaseActivity<ChooseReservePresenter, ActivityReserveChooseBinding> implements ChooseReserveContract.View, View.OnClickListener {

    /**
     * Choose mode sets the title and decides whether a tapped row is sent back; it defaults to
     * true when the intent carries no flag.
     */
    private boolean isChoose = true;

    private ReserveChooseAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    
    private String mCustomerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_choose;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mCustomerId = getIntent().getStringExtra(Constants.RESERVE_CUSTOMER_TAG);
        // The flag is read only when an extra exists under this key. Otherwise isChoose stays
        // true.
        if (getIntent().hasExtra(Constants.RESERVE_CUSTOMER_CHOOSE_TAG)) { // 处理跳转过来的意图
            isChoose = getIntent().getBooleanExtra(Constants.RESERVE_CUSTOMER_CHOOSE_TAG, true);
        }

        if (isChoose) {
            mViewBinding.tvTitle.setText("选择预约单");
        } else {
            mViewBinding.tvTitle.setText("预约单");
        }

        // In choose mode the tapped reservation is posted as event 33 and the activity finishes,
        // so whoever listens for that event receives the choice.
        mDataAdapter = new ReserveChooseAdapter(this, data -> {
            if (isChoose) {
                OkBus.getInstance().onEvent(33, data);
                finish();
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getReserveList(mCustomerId, true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getReserveList(mCustomerId, false));
        // Nothing else in this activity requests the first page, so the list is filled only
        // through this refresh and the listener set above.
        mViewBinding.lRVRecyclerView.refresh();
    }

    /**
     * A top load turns load-more back on before asking for the first page; a load-more goes
     * straight to the presenter.
     */
    private void getReserveList(String customerId, boolean isTopLoad) {
        if (isTopLoad) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getReserveList(customerId, isTopLoad);
    }

    @Override
    public void showReserveListView(List<CustomerReservation> data, boolean isTopLoad) {
        // A top load replaces the rows and a load-more appends, so 10 rows followed by a load-more
        // of 4 gives 14.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(data);
        mViewBinding.lRVRecyclerView.refreshComplete(10, data.size());
        // The empty image follows the total row count, so an empty load-more after earlier rows
        // keeps it hidden.
        if (mDataAdapter.getDataList().size() == 0) {
            showNoDataView(true);
        } else {
            showNoDataView(false);
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        Toasty.error(getApplicationContext(), errorMsg, Toast.LENGTH_LONG, true).show();
        // Rows already shown are kept and only the list's loading state is ended.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    private void showNoDataView(boolean isShow) {
        if (isShow) {
            mViewBinding.ivNoData.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
