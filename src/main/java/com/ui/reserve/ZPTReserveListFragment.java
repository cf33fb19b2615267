/*
 * Shows a paged, pull-to-refresh list of reservations that loads lazily. The list is built and
 * refreshed only once the fragment is both visible and initialised, and only once per instance.
 * Refresh and load-more call getReserveList, which passes the current status, shop, saler, search,
 * customer and maker filters to the presenter. The presenter answers through showReserveListView
 * or showErrorMsg. searchReserve and filterReserve change the filters and reload from the top.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTReserveAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptReserveListBinding;
import com.model.reserve.CustomerReservation;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTReserveListFragment extends BaseFragment<ZPTReserveListPresenter, FragmentZptReserveListBinding> implements ZPTReserveListContract.View, View.OnClickListener {


    /**
     * null means no status filter; a -1 read from the arguments is turned into null.
     */
    private Integer mStatus = null;
    private String mSearch = null;
    private String mShopId = null;
    private String mSealerId = null;
    private String mCustomerId = null;
    /**
     * Read only in lazyLoad, unlike the other argument values that onCreate also reads.
     */
    private String mMakerId;

    /**
     * Set from setUserVisibleHint; one of the two conditions lazyLoad waits for.
     */
    private boolean isVisible = false;
    /**
     * Set once initView has run, so the view binding can be used.
     */
    private boolean isOnCreate = false;
    /**
     * Set after the first setup so that later calls to lazyLoad return at once instead of
     * rebuilding the adapters.
     */
    private boolean isLoad = false;

    /**
     * Created in lazyLoad; showReserveListView relies on it being set before any response arrives.
     */
    private ZPTReserveAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    /**
     * Argument keys shared by both newInstance overloads and by onCreate and lazyLoad.
     */
    private static String TAG_STATUS;
    private static String TAG_SEARCH;
    private static String TAG_CUSTOMER;

    static {
        TAG_STATUS = "TAG_STATUS";
        TAG_SEARCH = "TAG_SEARCH";
        TAG_CUSTOMER = "TAG_CUSTOMER";
    }

    /**
     * The customer id is stored under TAG_CUSTOMER, which onCreate and lazyLoad both read as
     * the customer.
     */
    public static ZPTReserveListFragment newInstance(int status, String search, String customerId, String makerId) {
        ZPTReserveListFragment fragment = new ZPTReserveListFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_STATUS, status);
        args.putString(TAG_SEARCH, search);
        args.putString(TAG_CUSTOMER, customerId);
        // The maker id uses a literal key, which lazyLoad reads back with the same literal.
        args.putString("maker_id", makerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This can run before initView, and the isOnCreate check in lazyLoad keeps it from
        // touching the views then.
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = getArguments().getInt(TAG_STATUS);
        mSearch = getArguments().getString(TAG_SEARCH);
        mCustomerId = getArguments().getString(TAG_CUSTOMER);
    }

    /**
     * Sets only the status and maker id, so getString returns null for the search text and the
     * customer.
     */
    public static ZPTReserveListFragment newInstance(int status, String makerId) {
        ZPTReserveListFragment fragment = new ZPTReserveListFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_STATUS, status);
        args.putString("maker_id", makerId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reserve_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Marks the view as ready; if the page is already visible, this call performs the first
        // load.
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (isLoad == true) {
            return;
        }
        if (isVisible == true && isOnCreate == true) {
            mStatus = getArguments().getInt(TAG_STATUS);
            mSearch = getArguments().getString(TAG_SEARCH);
            mCustomerId = getArguments().getString(TAG_CUSTOMER);
            mMakerId = getArguments().getString("maker_id");
            // An argument of -1 means all statuses and becomes null, so no status filter is sent;
            // for example, 2 stays 2 but -1 becomes null.
            if (mStatus == -1) {
                mStatus = null;
            }
            mDataAdapter = new ZPTReserveAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                // Pull-to-refresh clears any search text, so a refresh reloads the list without
                // it.
                mSearch = null;
                getReserveList(mStatus, true);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                getReserveList(mStatus, false);
            });
            mViewBinding.lRVRecyclerView.refresh();
            // Set only inside the visible-and-created branch, so an early call leaves setup for a
            // later one.
            isLoad = true;
        }
    }

    /**
     * 获取列表成功
     *
     * @param mData
     * @param isTopLoad
     */
    @Override
    public void showReserveListView(List<CustomerReservation> mData, boolean isTopLoad) {
        // A top load replaces the rows; otherwise the new page is appended.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(mData);
        // Passes 10 as the page size together with the number of items just received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, mData.size());
        // The empty image depends on all rows held, not on this page; a load-more that returns no
        // items after 10 rows keeps it hidden.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 各种点击事件
     *
     * @param v
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showErrorMsg(String msg) {
        // After an error pull to refresh stays enabled so the user can reload the list.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 获取列表
     *
     * @param status 状态，-1 表示全部
     * @param isTop  刷新
     */
    public void getReserveList(Integer status, boolean isTop) {
        // A top load turns load-more back on before requesting page 1.
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        // The null check comes first because comparing a null Integer with -1 would unbox it and
        // throw.
        if (status != null && status == -1) {
            status = null;
        }
        // The search text is sent as the presenter's user_info filter.
        mPresenter.getReserveList(isTop, status, mShopId, mSealerId, mSearch, mCustomerId, mMakerId);

    }

    /**
     * 搜索预约
     *
     * @param key
     */
    public void searchReserve(String key) {
        mSearch = key;
        // A new search restarts from the first page with the current status.
        getReserveList(mStatus, true);
    }

    /**
     * 筛选预约
     *
     * @param shopId   门店id
     * @param sealerId 销售id
     */
    public void filterReserve(String shopId, String sealerId) {
        mShopId = shopId;
        mSealerId = sealerId;
        // New shop and saler filters also reload from the first page.
        getReserveList(mStatus, true);
    }

}
