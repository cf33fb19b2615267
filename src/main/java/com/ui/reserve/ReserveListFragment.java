package com.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ReserveAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentReserveListBinding;
import com.google.gson.Gson;
import com.model.customer.Customer;
import com.model.reserve.CustomerReservation;
import com.ui.customer.CustomerDetailActivity;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * Paged reservation list shown inside a view pager; data loading waits until the fragment is both
 * visible and its view is built, and then runs only once.
 */
public class ReserveListFragment extends BaseFragment<ReserveListPresenter, FragmentReserveListBinding>
        implements ReserveListContract.View, View.OnClickListener {

    /**
     * Bundle keys; they are assigned in the static block below, which runs before any newInstance
     * call can use them.
     */
    private static String TAG_STATUS;
    private static String TAG_SEARCH;
    private static String TAG_CUSTOMER;
    private Integer mStatus = null;
    private String mSearch = null;
    private boolean isVisible = false; //当前Fragment是否可见
    private boolean isOnCreate = false; //是否加载完成
    private boolean isLoad = false; //可见时是否加载过了
    private Customer mCustomer;
    private String cloudBoss = "";

    private ReserveAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Stores the customer as a JSON string; lazyLoad parses it back, and a non-null customer
     * switches the list to that customer's reservations.
     */
    public static ReserveListFragment newInstance(int status, String search, Customer customer) {
        ReserveListFragment fragment = new ReserveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString(TAG_SEARCH, search);
        Gson gson = new Gson();
        String jsonString = gson.toJson(customer);
        bundle.putString(TAG_CUSTOMER, jsonString);

        fragment.setArguments(bundle);
        return fragment;
    }

    public static ReserveListFragment newInstance(int status, String search) {
        ReserveListFragment fragment = new ReserveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString(TAG_SEARCH, search);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Visibility can change before or after initView, so both paths call lazyLoad and the isLoad
     * flag stops a second setup.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = getArguments().getInt(TAG_STATUS);
        mSearch = getArguments().getString(TAG_SEARCH);
    }


    static {
        TAG_STATUS = "TAG_STATUS";
        TAG_SEARCH = "TAG_SEARCH";
        TAG_CUSTOMER = "TAG_CUSTOMER";
    }

    /**
     * Any non-empty cloudBossInfo makes getReserveList send "1" as the last request argument
     * instead of "0".
     */
    public static ReserveListFragment newInstance(String cloudBossInfo, int status) {
        ReserveListFragment fragment = new ReserveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("cloud_boss_info", cloudBossInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reserve_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // All three flags must hold: visible, view created, not yet loaded. Without isOnCreate,
        // mViewBinding could still be unset here.
        if (!isLoad && isVisible && isOnCreate) {
            // 执行数据加载操作
            mStatus = getArguments().getInt(TAG_STATUS);
            mSearch = getArguments().getString(TAG_SEARCH);
            cloudBoss = getArguments().getString("cloud_boss_info");
            String jsonCustomer = getArguments().getString(TAG_CUSTOMER);
            if (!AbStrUtil.isEmpty(jsonCustomer)) {
                Gson gson = new Gson();
                mCustomer = gson.fromJson(jsonCustomer, Customer.class);
            }
            // A status of -1 is stored as null. getReserveList and the presenter apply the same
            // mapping again.
            if (this.mStatus == -1) {
                mStatus = null;
            }
            mDataAdapter = new ReserveAdapter(getContext(), new ReserveAdapter.ReserveAdapterListener() {
                @Override
                public void refuse(CustomerReservation customerReservation) {
                    mPresenter.reject(customerReservation.id);
                }

                @Override
                public void transfarMy(String reserveId) {
                    mPresenter.transfarmy(reserveId);
                }
            });

            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                // A pull-to-refresh drops any key set by searchReserve and goes back to the search
                // text passed in the arguments.
                mSearch = getArguments().getString(TAG_SEARCH);
                getReserveList(mStatus, true);
            });

            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() ->
                    getReserveList(mStatus, false));

            // Triggers the refresh listener above, so the first page is requested through the same
            // path as a pull.
            mViewBinding.lRVRecyclerView.refresh();

            if (mCustomer != null) {
                mViewBinding.addReserve.setVisibility(View.VISIBLE);
            }

            mViewBinding.addReserve.setOnClickListener(this);

            // Set last, so a second lazyLoad call cannot create the adapters again.
            isLoad = true;
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showReserveListView(List<CustomerReservation> reserves, boolean isTopLoad) {
        // A top load replaces the list and a later page appends to it. refreshComplete gets a page
        // size of 10 and the number of rows received.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(reserves);
        mViewBinding.lRVRecyclerView.refreshComplete(10, reserves.size());
        // The empty image depends on the whole list, so an empty later page does not show it.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_reserve:
                if (getActivity() instanceof CustomerDetailActivity) {
                    startActivity(new Intent(getActivity(), AddReserveActivity.class)
                            .putExtra("customer", ((CustomerDetailActivity) getActivity()).customer));
                }
                break;
        }
    }

    @Override
    public void closePullRefresh() {
        mViewBinding.lRVRecyclerView.refresh();
    }

    @Override
    public void closeLoadMore() {
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void refuseReserveSuccess(String reserveId) {
        Toasty.success(App.getAppContext(), "已拒绝", Toast.LENGTH_SHORT, false).show();
        // Stops at the first id match. If the row is gone after a refresh, only the toast and a
        // redraw happen.
        for (CustomerReservation customerReservation : mDataAdapter.getDataList()) {
            if (customerReservation.id.equals(reserveId)) {
                customerReservation.status = 6;
                customerReservation.status_name = "已拒绝";
                break;
            }
        }
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void transferReserveSuccess(String reserveId) {
        Toasty.success(App.getAppContext(), "转为我的预约单成功！", Toast.LENGTH_SHORT, false).show();
        for (CustomerReservation customerReservation : mDataAdapter.getDataList()) {
            if (customerReservation.id.equals(reserveId)) {
                customerReservation.is_my = 0;
                break;
            }
        }
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        // After an error, pull-to-refresh stays on, so the list can be reloaded.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);

        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public void getReserveListByCustomerId(String customerId, boolean isTopLoad) {
        if (isTopLoad) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getReserveListByCustomerId(customerId, isTopLoad);
    }

    /**
     * Requests with a customer ignore status and search and go by customer id. A top load turns
     * load-more back on after closeLoadMore.
     */
    public void getReserveList(Integer status, boolean isTopLoad) {
        if (mCustomer == null) {
            if (isTopLoad) {
                mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            }
            Integer tempStatus = status;
            if (status != null && status == -1) {
                tempStatus = null;
            }
            mPresenter.getReserveList(tempStatus, isTopLoad, mSearch, AbStrUtil.isEmpty(cloudBoss) ? "0" : "1");
        } else {
            getReserveListByCustomerId(mCustomer.id, isTopLoad);
        }
    }

    public void searchReserve(String key) {
        this.mSearch = key;
        getReserveList(mStatus, true);
    }

    /**
     * is_del of -1 patches only status, arrive time and follow count of the matching row. Any
     * other value goes to refreshReservation.
     */
    @Bus(36)
    public void refreshReserve(CustomerReservation customerReservation) {
        // mDataAdapter is null until lazyLoad has run, so bus events before that are ignored.
        if (customerReservation.is_del == -1) {
            if (mDataAdapter != null) {
                CustomerReservation temp = mDataAdapter.getReservation(customerReservation.id);
                if (temp != null) {
                    temp.status = customerReservation.status;
                    temp.arrive_time = customerReservation.arrive_time;
                    temp.follow_number = customerReservation.follow_number;
                    mDataAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (mDataAdapter != null) {
                mDataAdapter.refreshReservation(customerReservation);
            }
        }

    }

    @Bus(57)
    public void addReserveRefresh(int status) {
        if (isLoad) {
            getReserveList(mStatus, true);
        }
    }

    /**
     * Marks the adapter's selected reservation as status 5; this does nothing before the first
     * load or when no row is selected.
     */
    @Bus(54)
    public void addOrder() {
        if (!isLoad || mDataAdapter == null) return;
        CustomerReservation reservation = mDataAdapter.getSelectReservation();
        if (reservation != null) {
            reservation.status = 5;
            mDataAdapter.notifyDataSetChanged();
        }
    }
}
