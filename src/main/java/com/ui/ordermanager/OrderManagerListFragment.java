/*
 * Shows the orders for one status tab and loads them lazily. setUserVisibleHint and initView each
 * set a flag and call lazyLoad, which builds the list only when the view exists and the tab is
 * visible, then sets isLoad so this happens once. Pull-to-refresh calls the presenter with true
 * and load-more with false. The presenter answers with getOrderListSuccess or showMsg, and rows
 * open the detail or refund screens.
 */
package com.ui.ordermanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.OrderManagerAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentOrderManagerListBinding;
import com.model.ordermanager.ManagerOrder;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class OrderManagerListFragment extends BaseFragment<OrderManagerListPresenter, FragmentOrderManagerListBinding> implements OrderManagerListContract.View {

    /**
     * Bundle key under which newInstance stores the status string.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    /**
     * Stays "-1" until lazyLoad reads the arguments.
     */
    private String mStatus = "-1";

    public static OrderManagerListFragment newInstance(String status) {
        OrderManagerListFragment fragment = new OrderManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All three must hold before setup runs, since the visibility hint can come before the view
     * binding exists.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_manager_list;
    }

    private OrderManagerAdapter mDataAdapter = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // isLoad stops a second setup when the tab becomes visible again.
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getString(TAG_STATUS);
            // mDataAdapter is created only here, so getOrderListSuccess relies on lazyLoad having
            // run.
            mDataAdapter = new OrderManagerAdapter(getContext());
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> mPresenter.getOrderList(getContext(), mStatus, true));

            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> mPresenter.getOrderList(getContext(), mStatus, false));

            // This is the only initial load call in the fragment.
            mViewBinding.lRVRecyclerView.refresh();
            mDataAdapter.setOnClickListener(new OrderManagerAdapter.OnClickListener() {
                @Override
                public void gotoDetail(String id) {
                    startActivity(new Intent(getActivity(), OrderManagerDetailActivity.class).putExtra("id", id));
                }

                @Override
                public void reFund(String id, String pay_price) {
                    startActivity(new Intent(getActivity(), OrderRefundActivity.class).putExtra("id", id).putExtra("pay_price", pay_price));
                }
            });

            isLoad = true;
        }
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        // Ends the refresh or load-more indicator on failure too, using page size 10.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    @Override
    public void getOrderListSuccess(List<ManagerOrder> orderList, boolean isTopLoad) {
        // A top load discards old rows; a load-more appends to them.
        if (isTopLoad)
            mDataAdapter.clear();
        mDataAdapter.addAll(orderList);
        // Reports page size 10 together with the number of rows received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, orderList.size());
        // The no-data image is shown only when the adapter holds nothing after the merge.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The argument is ignored; this reloads page 1 for the current status.
     */
    public void searchOrder(String orderString) {
        mPresenter.getOrderList(getContext(), mStatus, true);
    }
}
