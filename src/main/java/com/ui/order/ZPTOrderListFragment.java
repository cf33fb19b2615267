/*
 * Shows a paged list of orders for one status, built lazily once the view exists and the fragment
 * is marked visible to the user. lazyLoad reads the status, search, customer id and maker id from
 * the arguments, wires the adapter and listeners, and starts the first refresh. Refresh and
 * load-more go through getOrderList to the presenter, which answers with showOrderListView or
 * showErrorMsg. searchOrder and filterOrder replace stored keys and reload from page one, and each
 * request sends every key.
 */
package com.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTOrderAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptOrderListBinding;
import com.model.order.Order;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTOrderListFragment extends BaseFragment<ZPTOrderListPresenter, FragmentZptOrderListBinding>
        implements ZPTOrderListContract.View, View.OnClickListener {

    /**
     * Stays null until lazyLoad reads the arguments; getStatus and getOrderList turn the value -1
     * into null so the request carries no status.
     */
    private Integer mStatus = null;//-1表示全部
    private String mSearch = null;
    private String mShopId = null;
    /**
     * Shop and sealer ids are only set by filterOrder and are sent with every request, null until
     * then.
     */
    private String mSealerId = null;
    private String mCustomerId = null;
    private static String TAG_STATUS = "TAG_STATUS";
    private static String TAG_SEARCH = "TAG_SEARCH";
    private static String TAG_CUSTOMER = "TAG_CUSTOMER";
    /**
     * The three flags gate lazyLoad: it runs only when visible and created, and isLoad keeps it
     * from running twice.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    private String mMakerId;

    /**
     * A non-empty customer id makes the presenter load by customer only, so status and search are
     * ignored; the maker id stays unset.
     */
    public static ZPTOrderListFragment newInstance(int status, String search, String customerId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString(TAG_SEARCH, search);
        bundle.putString(TAG_CUSTOMER, customerId);
        ZPTOrderListFragment fragment = new ZPTOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
        Fragment Lifecycle:
        onAttach -> onCreate -> onCreateView -> onActivityCreated -> onStart -> onResume -> onPause -> onStop -> onDestroyView -> onDestroy -> onDetach
    */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The hint can arrive before initView, in which case lazyLoad does nothing and initView
        // runs it later.
        lazyLoad();
    }

    /**
     * Stores the maker id under the literal key that lazyLoad reads back; search and customer stay
     * null.
     */
    public static ZPTOrderListFragment newInstance(int status, String makerId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("maker_id", makerId);

        ZPTOrderListFragment fragment = new ZPTOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_order_list;
    }

    private Integer getStatus() {
        // For example a status of 2 is returned as 2, while -1 becomes null.
        return mStatus == -1 ? null : mStatus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        // If the fragment was already visible, the list is built here; otherwise the next visible
        // hint builds it.
        lazyLoad();
    }

    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getInt(TAG_STATUS);
            mSearch = getArguments().getString(TAG_SEARCH);
            mCustomerId = getArguments().getString(TAG_CUSTOMER);
            mMakerId = getArguments().getString("maker_id");

            // The adapter is created here, not at declaration, so mDataAdapter is null until the
            // first lazyLoad.
            mDataAdapter = new ZPTOrderAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                // A pull-to-refresh drops any search key set later and goes back to the search
                // passed in the arguments.
                mSearch = getArguments().getString(TAG_SEARCH);
                getOrderList(getStatus(), true);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // Load-more asks the presenter for the next page, keeping the current search and
            // filters.
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getOrderList(getStatus(), false));
            // Starts the initial refresh once the refresh listener has been registered.
            mViewBinding.lRVRecyclerView.refresh();
            mDataAdapter.setOrderListener(new ZPTOrderAdapter.OrderListener() {
                @Override
                public void gotoOrderDetail(Order order) {
                    startActivity(new Intent(getActivity(), ZPTOrderDetailActivity.class).putExtra("orderSelect", order));
                }
            });
            // Set last, so a second visible hint or initView call does not rebuild the adapter or
            // add listeners again.
            isLoad = true;
        }
    }

    private void getOrderList(Integer status, boolean isTopLoad) {
        // searchOrder and filterOrder pass mStatus unconverted, so -1 is also mapped to null here.
        if (status != null && status == -1) {//这里在筛选状态选择全部
            status = null;
        }
        if (isTopLoad) {
            // Each new first page turns load-more back on for the list.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getOrderList(isTopLoad, status, mSearch, mShopId, mSealerId, mCustomerId, mMakerId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void showMsg(String msg) {
        Toasty.normal(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrderListView(List<Order> list, boolean isTopLoad) {
        if (isTopLoad) {
            // A top load replaces the list; a load-more page is appended after the existing
            // orders.
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        // The empty image shows only when the adapter holds no orders at all, e.g. a top load that
        // returns zero orders.
        mViewBinding.ivNoData.setVisibility((mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE));
    }

    @Override
    public void showErrorMsg(String msg) {
        // After a failure pull-to-refresh stays on, so the list can be reloaded.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        // This error toast uses the application context, while showMsg uses the activity.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Replaces the search key and reloads from page one with the current status and filters.
     */
    public void searchOrder(String key) {
        mSearch = key;
        getOrderList(mStatus, true);
    }

    public void filterOrder(String shopId, String sealerId) {
        // Both ids are stored as given, so passing null clears that filter on the next request.
        mShopId = shopId;
        mSealerId = sealerId;
        getOrderList(mStatus, true);
    }

    private ZPTOrderAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
}
